package com.zero.you.vip.fragments;

import android.view.View;

class SubCategoryPriceSortClickListener implements View.OnClickListener {

    final SubCategoryFragment fragment;

    SubCategoryPriceSortClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the price order. When priceDesc is false, the sort is descending.
        // sortGoods gets 1 with asc and 0 with des.
        SubCategoryFragment.markSortTab(this.fragment, 2);
        if (this.fragment.priceDesc) {
            this.fragment.priceDesc = false;
            this.fragment.trackSort("price_asc");
            SubCategoryFragment.sortGoods(this.fragment, this.fragment.priceList, 1);
        } else {
            this.fragment.priceDesc = true;
            this.fragment.trackSort("price_des");
            SubCategoryFragment.sortGoods(this.fragment, this.fragment.priceList, 0);
        }
        this.fragment.reloadGoods();
    }
}
