package com.zero.you.vip.fragments;

import android.view.View;

class CategoryTabPriceSortClickListener implements View.OnClickListener {

    final CategoryTabFragment fragment;

    CategoryTabPriceSortClickListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each tap flips the price order. When priceDesc is false, the sort is descending.
        // Afterwards the list scrolls to the top and reloads.
        CategoryTabFragment.markSortTab(this.fragment, 2);
        if (this.fragment.priceDesc) {
            this.fragment.priceDesc = false;
            this.fragment.trackSort("price_asc");
            CategoryTabFragment.sortGoods(this.fragment, this.fragment.priceView, 1);
        } else {
            this.fragment.priceDesc = true;
            this.fragment.trackSort("price_des");
            CategoryTabFragment.sortGoods(this.fragment, this.fragment.priceView, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
