package com.zero.you.vip.fragments;

import android.view.View;

class CategoryTabSalesSortClickListener implements View.OnClickListener {

    final CategoryTabFragment fragment;

    CategoryTabSalesSortClickListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CategoryTabFragment.markSortTab(this.fragment, 0);
        // Here isVisibleToUser acts as the sales-descending toggle: it is true after a descending
        // sort. The list then scrolls to the top and reloads.
        if (this.fragment.isVisibleToUser) {
            this.fragment.isVisibleToUser = false;
            this.fragment.trackSort("total_sales_asc");
            CategoryTabFragment.sortGoods(this.fragment, this.fragment.saleView, 1);
        } else {
            this.fragment.isVisibleToUser = true;
            this.fragment.trackSort("total_sales_des");
            CategoryTabFragment.sortGoods(this.fragment, this.fragment.saleView, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
