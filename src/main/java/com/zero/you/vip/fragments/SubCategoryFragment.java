/*
 * Extends the goods list fragment with an optional sort banner at the top of the list header. When
 * sortKey is "Y" at header creation, the banner is inflated into the header, its four sort views
 * are bound into tabViews, and each view gets its own click listener. highlightTab and
 * updateSortIcon restyle those views afterwards. setSortKey must be called before initHeader runs,
 * or no banner is added.
 */
package com.zero.you.vip.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.utils.DrawableCenterTextView;

/**
 * 二级商品列表页
 */
public class SubCategoryFragment<T extends GoodsListFragment> extends GoodsListFragment {

    /**
     * Only the exact value "Y" turns the sort banner on; null or any other value leaves the header
     * as the superclass built it.
     */
    private String sortKey;

    LinearLayout sortBanner;
    DrawableCenterTextView saleView, rebateView, priceView, discountView;
    Boolean saleSortEnabled = true,
            rebateSortEnabled = true,
            priceSortEnabled = true;
    boolean sortBannerShown = false;

    /**
     * Indexes follow the tabViews order set in bindSortViews: 0 sale, 1 rebate, 2 price, 3
     * discount. All tabs are first reset to normal weight in the lighter grey, then the chosen tab
     * is made bold and darker.
     */
    void highlightTab(int index) {
        for (TextView tabView : tabViews) {
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabView.setTextColor(Color.argb(0xff, 0x55, 0x55, 0x55));
        }
        tabViews[index].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabViews[index].setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
    }

    /**
     * Scrolls to the first item, resets the load state, then requests data again, in that order.
     */
    final void scrollToTopAndReload() {
        mRecyclerView.smoothScrollToPosition(0);
        resetLoadState();
        refreshData(true);
    }

    private void setClickListeners() {
        saleView.setOnClickListener(new SubCategorySalesSortClickListener(this));
        rebateView.setOnClickListener(new SubCategoryCommissionSortClickListener(this));
        priceView.setOnClickListener(new SubCategoryPriceSortClickListener(this));
        discountView.setOnClickListener(new SubCategoryFilterClickListener(this));
    }

    public void setSortKey(String sortkey) {
        sortKey = sortkey;
    }

    @Override
    public void initData() {
        super.initData();
        mRefreshLayout.setPrimaryColors(-1);
    }

    @Override
    public void initHeader(ViewGroup header) {
        super.initHeader(header);
        // Clears any no-more-data state so that the list can load further pages again.
        mRefreshLayout.setNoMoreData(false);
        if ("Y".equals(sortKey)) {
            View view = getLayoutInflater().inflate(R.layout.sort_banner, header, false);
            // Index 0 places the banner above whatever the superclass header added.
            header.addView(view, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            sortBanner = view.findViewById(R.id.ll_sort_banner);
            initSortBanner(header, sortBanner);
        }
    }

    private void initSortBanner(View view, LinearLayout sortBanner) {
        sortBanner.setVisibility(View.VISIBLE);
        // Views must be bound before listeners are set, because setClickListeners dereferences all
        // four fields.
        bindSortViews(view);
        setClickListeners();
    }

    private void bindSortViews(View view) {
        saleView = view.findViewById(R.id.tv_sale);
        rebateView = view.findViewById(R.id.tv_rebate);
        discountView = view.findViewById(R.id.tv_discount);
        priceView = view.findViewById(R.id.tv_price);
        tabViews = new TextView[]{saleView, rebateView, priceView, discountView};
    }

    /**
     * Resets the price, rebate and sale icons to the neutral sort icon, then gives tabView a
     * descending icon for tabIndex 0 or an ascending one for 1. Any other index leaves all three
     * neutral, and the discount view is not changed. Example: updateSortIcon(priceView, 1) shows
     * ascending on price and neutral on sale and rebate.
     */
    void updateSortIcon(DrawableCenterTextView tabView, int tabIndex) {
        Drawable drawable = getResources().getDrawable(R.mipmap.sort_normal);
        // setCompoundDrawables uses the drawable's bounds as they are, so bounds are set before
        // each drawable is attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        priceView.setCompoundDrawables(null, null, drawable, null);
        rebateView.setCompoundDrawables(null, null, drawable, null);
        saleView.setCompoundDrawables(null, null, drawable, null);
        if (tabIndex == 0) {
            drawable = getResources().getDrawable(R.mipmap.icon_desc_order);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tabView.setCompoundDrawables(null, null, drawable, null);
        } else if (tabIndex == 1) {
            drawable = getResources().getDrawable(R.mipmap.icon_asc_order);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tabView.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
