/*
 * ButterKnife's base class calls doClick only for the clicks that its debounce lets through; each
 * of those passes the clicked view straight to HomeFragment.onClick.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeBindingClickListenerB extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;
    final HomeFragment fragment;

    HomeBindingClickListenerB(HomeFragment_ViewBinding homeFragment_ViewBinding, HomeFragment homeFragment) {
        this.binding = homeFragment_ViewBinding;
        this.fragment = homeFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
