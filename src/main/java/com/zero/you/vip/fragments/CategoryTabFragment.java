/*
 * Shows one home category tab as a goods list, with optional header rows above the goods.
 * setupRecyclerView builds a five-column grid of the tab's sub tabs, and initHeader inflates a
 * sort banner. Both go through addHeaderView, which wraps the list's current adapter in a
 * MyHeaderAndFooterWrapper on first use and installs that wrapper as the list's adapter. After
 * that, onDataLoaded sends change notifications to the wrapper, whose positions include the header
 * rows. setTabBean, setIsSortBox and setTabData only store values, so they must run before the
 * view setup that reads them.
 */
package com.zero.you.vip.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.adapter.MoreNavAdapter;
import com.zero.you.vip.adapter.MyHeaderAndFooterWrapper;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.net.bean.HomeDataRespBean;
import com.zero.you.vip.net.bean.HomeTabBean;
import com.zero.you.vip.presenter.GoodsListPresenter;
import com.zero.you.vip.utils.DrawableCenterTextView;
import com.zero.you.vip.widget.decoration.GridSpaceDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import ad.fullvideo.AdReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * The header can hold a grid of sub tabs and a sort banner. The banner appears only when
 * isSortBox is "Y".
 */
public class CategoryTabFragment<T extends GoodsListPresenter<? extends GoodsListFragment>> extends GoodsListFragment<T> {

    /**
     * Created by the first addHeaderView call and reused for later headers. While it is null,
     * onDataLoaded sends no notifications of its own.
     */
    private MyHeaderAndFooterWrapper headerWrapper;
    private String isSortBox;
    private HomeDataRespBean tabData;
    private int tabIndex;
    List<HomeTabBean> subTabs;
    boolean isEnabled = false;

    boolean refreshable = true;

    boolean canLoadMore = true;
    boolean isVisibleToUser = true;
    /**
     * Static, so every instance shares one listener, and each addAnimationListener call replaces
     * the previous one.
     */
    static HomeFragment.NavMenuListener animationListener;

    LinearLayout sortBanner;
    DrawableCenterTextView saleView;
    DrawableCenterTextView priceView;
    DrawableCenterTextView rebateView;
    DrawableCenterTextView discountView;
    HomeTabBean tabBean;


    public static void addAnimationListener(HomeFragment.NavMenuListener listener) {
        animationListener = listener;
    }

    /**
     * Clears the load state before refreshing, so the reload does not carry over the previous
     * paging state.
     */
    final void scrollToTopAndReload() {
        this.mRecyclerView.smoothScrollToPosition(0);
        resetLoadState();
        refreshData(true);
    }


    /**
     * Wraps whatever adapter the list holds at this moment. Only a GoodsListAdapter learns about
     * the wrapper and gets the goods click listener; any other adapter is wrapped without either.
     */
    private void initHeaderWrapper() {
        this.headerWrapper = new MyHeaderAndFooterWrapper(this.mRecyclerView.getAdapter());
        if (this.mRecyclerView.getAdapter() instanceof GoodsListAdapter) {
            ((GoodsListAdapter) this.mRecyclerView.getAdapter()).setHeaderFooterWrapper(this.headerWrapper);
            ((GoodsListAdapter) this.mRecyclerView.getAdapter()).addOnItemClickListener(new CategoryTabGoodsClickListener(this));
        }
    }


    /**
     * bindSortViews must run first, because these four views are null until then.
     */
    private void setClickListeners() {
        this.saleView.setOnClickListener(new CategoryTabSalesSortClickListener(this));
        this.rebateView.setOnClickListener(new CategoryTabCommissionSortClickListener(this));
        this.priceView.setOnClickListener(new CategoryTabPriceSortClickListener(this));
        this.discountView.setOnClickListener(new CategoryTabToggleListener(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mRecyclerView.addOnScrollListener(new CategoryTabScrollListener(this));
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // With no tab bean there is no ad id or sub tab list to read, so the list keeps the
        // adapter set by super.
        HomeTabBean homeTabBean = this.tabBean;
        if (homeTabBean == null) {
            return;
        }
        // A non-empty ad entry id registers its entry name with AdReporter and turns on native ads
        // in the adapter under that id.
        if (!StringUtils.isEmpty(homeTabBean.getAdEntryId())) {
            AdReporter.getInstance().getEntranceNames().put(this.tabBean.getAdEntryId(), this.tabBean.getAdEntryName());
            this.adapter.setNativeAds(true, HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW, this.tabBean.getAdEntryId());
        }
        this.subTabs = this.tabBean.getSubList();
        if (this.subTabs != null && this.subTabs.size() > 0) {
            // Without an attached context the grid cannot be built, so the sub tab header is
            // skipped.
            if (getContext() == null) {
                return;
            }
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recyclerView.setBackgroundResource(R.drawable.shape_rect_solid_fff_radius_bttom_9);
            // Show at most nine sub tabs followed by a "more" entry
            if (this.subTabs.size() >= 9) {
                // The copy matters because subList is a view, and the add below would otherwise
                // insert into the bean's own list. Example: 12 sub tabs become the first 9 plus
                // the more entry, ten cells; exactly 9 also gains the entry.
                this.subTabs = new ArrayList<>(this.subTabs.subList(0, 9));
                HomeTabBean moreTab = new HomeTabBean();
                moreTab.setIconRes(R.mipmap.shop_icon_more);
                moreTab.setName("更多");
                this.subTabs.add(moreTab);
            }
            MultiItemTypeAdapter<HomeTabBean> adapter = new MoreNavAdapter(getContext(), this.subTabs);
            adapter.setOnItemClickListener(new CategoryTabItemClickListener(this));
            // Five columns, so the ten entries of a trimmed list fill two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
            recyclerView.setHasFixedSize(true);
            int space12 = getResources().getDimensionPixelSize(R.dimen.dp_12);
            int space15 = getResources().getDimensionPixelSize(R.dimen.dp_15);
            int space21 = getResources().getDimensionPixelSize(R.dimen.dp_21_6);
            recyclerView.addItemDecoration(new GridSpaceDecoration(0, space15, space12, space12, 0, space21));
            recyclerView.setAdapter(adapter);
            addHeaderView(recyclerView, true);
        }

    }

    @Override
    protected void notifyShow()  {
        super.notifyShow();
        HomeDataRespBean homeDataRespBean = this.tabData;
        if (homeDataRespBean != null) {
            // tabIndex must be a valid index into data's tab list, or get throws.
            PageEvents.HomeEvents.viewHomeSection(homeDataRespBean.getTab().get(this.tabIndex).getName());
        }
    }

    private void bindSortViews(ViewGroup header) {
        this.saleView = (DrawableCenterTextView) header.findViewById(R.id.tv_sale);
        this.rebateView = (DrawableCenterTextView) header.findViewById(R.id.tv_rebate);
        this.discountView = (DrawableCenterTextView) header.findViewById(R.id.tv_discount);
        this.priceView = (DrawableCenterTextView) header.findViewById(R.id.tv_price);
        // This order fixes the indices highlightTab takes: 0 sale, 1 rebate, 2 price, 3 discount.
        this.tabViews = new TextView[]{this.saleView, this.rebateView, this.priceView, this.discountView};
    }

    /**
     * Resets all four sort views to normal weight and grey 85,85,85, then makes the chosen one
     * bold and darker 51,51,51. selectedIndex must be 0 to 3, and the views must already be bound.
     */
    void highlightTab(int selectedIndex) {
        for (TextView tab : this.tabViews) {
            tab.setTypeface(Typeface.defaultFromStyle(0));
            tab.setTextColor(Color.argb(255, 85, 85, 85));
        }
        this.tabViews[selectedIndex].setTypeface(Typeface.defaultFromStyle(1));
        this.tabViews[selectedIndex].setTextColor(Color.argb(255, 51, 51, 51));
    }

    public void setIsSortBox(String isSortBox) {
        this.isSortBox = isSortBox;
    }

    public void setTabBean(HomeTabBean bean) {
        this.tabBean = bean;
    }

    @Override
    public void initHeader(ViewGroup header) {
        super.initHeader(header);
        // The refresh layout's no-more-data state is reset every time the header is built.
        this.mRefreshLayout.setNoMoreData(false);
        // Only the exact string "Y" adds the banner, and null adds none. setIsSortBox must run
        // before initHeader.
        if ("Y".equals(this.isSortBox)) {
            View bannerView = getLayoutInflater().inflate(R.layout.sort_banner, header, false);
            // Passing true sets the wrapper as the list's adapter, for tabs without sub tabs too.
            addHeaderView(bannerView, true);
            this.sortBanner = bannerView.findViewById(R.id.ll_sort_banner);
            // The sort views live in the banner, which sits in the list rather than in header.
            initSortBanner((ViewGroup) bannerView, this.sortBanner);
        }
    }

    /**
     * Adding any header also removes the list's itemDecoration. With notifyData true, the wrapper
     * becomes the list's adapter.
     */
    private void addHeaderView(View headerView, boolean notifyData) {
        if (this.headerWrapper == null) {
            initHeaderWrapper();
        }
        this.headerWrapper.addHeaderView(headerView);
        this.mRecyclerView.removeItemDecoration(this.itemDecoration);
        if (notifyData) {
            this.mRecyclerView.setAdapter(this.headerWrapper);
        }
    }

    @Override
    public void onDataLoaded(boolean success, List<MultiPlatformGoods> goodsList, boolean isRefresh) {
        super.onDataLoaded(success, goodsList, isRefresh);
        if (this.headerWrapper == null) {
            return;
        }
        // The count includes header rows, so new goods fill the last goodsList.size() positions.
        // Example: 2 headers and 20 goods give 22 after loading 10, so positions 12 to 21 are
        // inserted.
        int position = this.headerWrapper.getItemCount();
        if (isRefresh) {
            // On refresh the whole list changed, so everything is redrawn.
            this.headerWrapper.notifyDataSetChanged();
        } else {
            this.headerWrapper.notifyItemRangeInserted(position - goodsList.size(), goodsList.size());
        }
    }

    private void initSortBanner(ViewGroup header, LinearLayout sortBanner) {
        sortBanner.setVisibility(View.VISIBLE);
        bindSortViews(header);
        setClickListeners();
    }

    /**
     * Price, rebate and sale are first reset to the neutral icon, so only sortTextView shows a
     * direction: 0 descending, 1 ascending, and any other value leaves it neutral. The discount
     * view is not reset here.
     */
    void updateSortIcon(DrawableCenterTextView sortTextView, int sortOrder) {
        Drawable sortNormal = getResources().getDrawable(R.mipmap.sort_normal);
        // setCompoundDrawables draws nothing unless bounds are set, unlike its WithIntrinsicBounds
        // variant.
        sortNormal.setBounds(0, 0, sortNormal.getMinimumWidth(), sortNormal.getMinimumHeight());
        this.priceView.setCompoundDrawables(null, null, sortNormal, null);
        this.rebateView.setCompoundDrawables(null, null, sortNormal, null);
        this.saleView.setCompoundDrawables(null, null, sortNormal, null);
        if (sortOrder == 0) {
            Drawable sortDesc = getResources().getDrawable(R.mipmap.icon_desc_order);
            sortDesc.setBounds(0, 0, sortDesc.getMinimumWidth(), sortDesc.getMinimumHeight());
            sortTextView.setCompoundDrawables(null, null, sortDesc, null);
        } else if (sortOrder == 1) {
            Drawable sortAsc = getResources().getDrawable(R.mipmap.icon_asc_order);
            sortAsc.setBounds(0, 0, sortAsc.getMinimumWidth(), sortAsc.getMinimumHeight());
            sortTextView.setCompoundDrawables(null, null, sortAsc, null);
        }
    }

    /**
     * Stored for notifyShow, which reads the name of the tab at index from data.
     */
    public void setTabData(HomeDataRespBean data, int index) {
        this.tabData = data;
        this.tabIndex = index;
    }
}
