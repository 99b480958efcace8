/*
 * Sends clicks from a view bound for the search fragment to onViewClicked with that view; the
 * debouncing base class ignores repeat clicks that arrive before it re-enables itself.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchViewTapListener extends DebouncingOnClickListener {
    final MultiPlaformSeachFragment_ViewBinding binding;
    final MultiPlaformSeachFragment searchFragment;
    SearchViewTapListener(MultiPlaformSeachFragment_ViewBinding binding, MultiPlaformSeachFragment searchFragment) {
        this.binding = binding;
        this.searchFragment = searchFragment;
    }
    @Override
    public void doClick(View view) {
        searchFragment.onViewClicked(view);
    }
}
