/*
 * Butter Knife binding for ZeroGoodsListFragment: the constructor finds the recycler view and the
 * refresh layout in the inflated view and assigns them to the fragment. unbind, which the fragment
 * calls from onDestroyView, nulls both fields, and a second call throws IllegalStateException
 * because target is already cleared.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zero.you.pin.R;

public class ZeroGoodsListFragment_ViewBinding implements Unbinder {
    private ZeroGoodsListFragment target;

    @UiThread
    public ZeroGoodsListFragment_ViewBinding(ZeroGoodsListFragment zeroGoodsListFragment, View view) {
        this.target = zeroGoodsListFragment;
        zeroGoodsListFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_main, "field 'mRecyclerView'", RecyclerView.class);
        // The view at refresh_layout must implement the RefreshLayout interface, or the typed
        // lookup throws.
        zeroGoodsListFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZeroGoodsListFragment zeroGoodsListFragment = this.target;
        if (zeroGoodsListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        zeroGoodsListFragment.mRecyclerView = null;
        zeroGoodsListFragment.mRefreshLayout = null;
    }
}
