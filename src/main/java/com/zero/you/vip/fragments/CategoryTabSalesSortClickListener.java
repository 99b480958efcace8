/*
 * Click handler for the sales sort tab. It highlights tab 0, flips the fragment's isVisibleToUser
 * flag, sets the matching sales order and reloads the list from the top.
 */
package com.zero.you.vip.fragments;

import android.view.View;

class CategoryTabSalesSortClickListener implements View.OnClickListener {

    final CategoryTabFragment fragment;

    CategoryTabSalesSortClickListener(CategoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.highlightTab(0);
        // When the flag is true, this tap picks ascending order with icon state 1. When it is
        // false, the tap picks descending with icon state 0, so taps alternate.
        if (this.fragment.isVisibleToUser) {
            this.fragment.isVisibleToUser = false;
            this.fragment.setSortOrder("total_sales_asc");
            this.fragment.updateSortIcon(this.fragment.saleView, 1);
        } else {
            this.fragment.isVisibleToUser = true;
            this.fragment.setSortOrder("total_sales_des");
            this.fragment.updateSortIcon(this.fragment.saleView, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
