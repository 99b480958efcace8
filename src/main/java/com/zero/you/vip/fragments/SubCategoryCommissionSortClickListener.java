package com.zero.you.vip.fragments;

import android.view.View;

class SubCategoryCommissionSortClickListener implements View.OnClickListener {

    final SubCategoryFragment fragment;

    SubCategoryCommissionSortClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the commission order. When rebateSortEnabled is false, the sort is descending.
        // updateSortIcon gets 1 with asc and 0 with des.
        this.fragment.highlightTab(1);
        if (this.fragment.rebateSortEnabled) {
            this.fragment.rebateSortEnabled = false;
            this.fragment.setSortOrder("tk_rate_asc");
            this.fragment.updateSortIcon(this.fragment.rebateView, 1);
        } else {
            this.fragment.rebateSortEnabled = true;
            this.fragment.setSortOrder("tk_rate_des");
            this.fragment.updateSortIcon(this.fragment.rebateView, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
