/*
 * Click handler for the commission sort tab. It highlights tab 1, flips the fragment's canLoadMore
 * flag, sets the matching commission order and reloads the list from the top.
 */
package com.zero.you.vip.fragments;

import android.view.View;

class CategoryTabCommissionSortClickListener implements View.OnClickListener {

    final CategoryTabFragment fragment;

    CategoryTabCommissionSortClickListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        this.fragment.highlightTab(1);
        // When the flag is true, this tap picks ascending order with icon state 1. When it is
        // false, the tap picks descending with icon state 0, so taps alternate.
        if (this.fragment.canLoadMore) {
            this.fragment.canLoadMore = false;
            this.fragment.setSortOrder("tk_rate_asc");
            this.fragment.updateSortIcon(this.fragment.rebateView, 1);
        } else {
            this.fragment.canLoadMore = true;
            this.fragment.setSortOrder("tk_rate_des");
            this.fragment.updateSortIcon(this.fragment.rebateView, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
