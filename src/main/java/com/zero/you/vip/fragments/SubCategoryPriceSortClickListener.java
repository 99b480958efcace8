package com.zero.you.vip.fragments;

import android.view.View;

class SubCategoryPriceSortClickListener implements View.OnClickListener {

    final SubCategoryFragment fragment;

    SubCategoryPriceSortClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the price order. When priceSortEnabled is false, the sort is descending.
        // updateSortIcon gets 1 with asc and 0 with des.
        this.fragment.highlightTab(2);
        if (this.fragment.priceSortEnabled) {
            this.fragment.priceSortEnabled = false;
            this.fragment.setSortOrder("price_asc");
            this.fragment.updateSortIcon(this.fragment.priceView, 1);
        } else {
            this.fragment.priceSortEnabled = true;
            this.fragment.setSortOrder("price_des");
            this.fragment.updateSortIcon(this.fragment.priceView, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
