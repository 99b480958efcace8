/*
 * Second debounced listener from the search view binding; like its sibling it forwards the clicked
 * view to onViewClicked, so the views they are set on all end up in one fragment method.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TaobaoSearchBindingClickListenerAlt extends DebouncingOnClickListener {
    final TaobaoSearchFragment_ViewBinding binding;
    final TaobaoSearchFragment fragment;

    TaobaoSearchBindingClickListenerAlt(TaobaoSearchFragment_ViewBinding taobaoSearchFragment_ViewBinding, TaobaoSearchFragment taobaoSearchFragment) {
        this.binding = taobaoSearchFragment_ViewBinding;
        this.fragment = taobaoSearchFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
