package com.zero.you.vip.fragments;

import android.view.View;

class CategoryTabPriceSortClickListener implements View.OnClickListener {

    final CategoryTabFragment fragment;

    CategoryTabPriceSortClickListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each tap flips the price order. When refreshable is false, the sort is descending.
        // Afterwards the list scrolls to the top and reloads.
        this.fragment.highlightTab(2);
        if (this.fragment.refreshable) {
            this.fragment.refreshable = false;
            this.fragment.setSortOrder("price_asc");
            this.fragment.updateSortIcon(this.fragment.priceView, 1);
        } else {
            this.fragment.refreshable = true;
            this.fragment.setSortOrder("price_des");
            this.fragment.updateSortIcon(this.fragment.priceView, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
