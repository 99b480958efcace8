package com.zero.you.vip.fragments;

import android.view.View;

class SubCategorySalesSortClickListener implements View.OnClickListener {

    final SubCategoryFragment fragment;

    SubCategorySalesSortClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the sales order. When saleSortEnabled is false, the sort is descending.
        // updateSortIcon gets 1 with the asc event and 0 with the des event.
        this.fragment.highlightTab(0);
        if (this.fragment.saleSortEnabled) {
            this.fragment.saleSortEnabled = false;
            this.fragment.setSortOrder("total_sales_asc");
            this.fragment.updateSortIcon(this.fragment.saleView, 1);
        } else {
            this.fragment.saleSortEnabled = true;
            this.fragment.setSortOrder("total_sales_des");
            this.fragment.updateSortIcon(this.fragment.saleView, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
