/*
 * Inflates the order layout and binds it with Butter Knife when the view is created. lazyLoad does
 * nothing, so this page requests no data.
 */
package com.zero.you.vip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zero.you.pin.R;
import com.zero.you.vip.base.BaseLazyFragment;

public class OrderFragment extends BaseLazyFragment {

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this call needs that view to have been created.
        // A second unbind on the same binding throws.
        unbinder.unbind();
    }

}
