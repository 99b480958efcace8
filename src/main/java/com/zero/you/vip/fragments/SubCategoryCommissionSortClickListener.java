package com.zero.you.vip.fragments;

import android.view.View;

class SubCategoryCommissionSortClickListener implements View.OnClickListener {

    final SubCategoryFragment fragment;

    SubCategoryCommissionSortClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the commission order. When tkRateDesc is false, the sort is descending.
        // sortGoods gets 1 with asc and 0 with des.
        SubCategoryFragment.markSortTab(this.fragment, 1);
        if (this.fragment.tkRateDesc) {
            this.fragment.tkRateDesc = false;
            this.fragment.trackSort("tk_rate_asc");
            SubCategoryFragment.sortGoods(this.fragment, this.fragment.tkRateList, 1);
        } else {
            this.fragment.tkRateDesc = true;
            this.fragment.trackSort("tk_rate_des");
            SubCategoryFragment.sortGoods(this.fragment, this.fragment.tkRateList, 0);
        }
        this.fragment.reloadGoods();
    }
}
