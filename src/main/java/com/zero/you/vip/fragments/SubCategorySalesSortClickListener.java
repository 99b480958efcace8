package com.zero.you.vip.fragments;

import android.view.View;

class SubCategorySalesSortClickListener implements View.OnClickListener {

    final SubCategoryFragment fragment;

    SubCategorySalesSortClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the sales order. When salesDesc is false, the sort is descending.
        // sortGoods gets 1 with the asc event and 0 with the des event.
        SubCategoryFragment.markSortTab(this.fragment, 0);
        if (this.fragment.salesDesc) {
            this.fragment.salesDesc = false;
            this.fragment.trackSort("total_sales_asc");
            SubCategoryFragment.sortGoods(this.fragment, this.fragment.salesList, 1);
        } else {
            this.fragment.salesDesc = true;
            this.fragment.trackSort("total_sales_des");
            SubCategoryFragment.sortGoods(this.fragment, this.fragment.salesList, 0);
        }
        this.fragment.reloadGoods();
    }
}
