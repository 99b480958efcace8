/*
 * Shows one platform's search results for a keyword as a paged, pull-to-refresh list with five
 * sort tabs. The keyword and filters come from the host activity's intent extras. The number given
 * to setPlatformType picks which presenter search requestGoods calls and which sort fields it
 * sends. Tab clicks rewrite those fields and call autoRefresh, while refresh and load-more
 * gestures go to a SearchRefreshListener holding this fragment. Results come back through
 * onGoodsLoaded or onLoadFinished, which fill goodsList according to pageIndex and close the
 * refresh state.
 */
package com.zero.you.vip.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.you.pin.R;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.base.RNDialogFragment;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.SearchHistoryBean;
import com.zero.you.vip.callback.ResultCallback;
import com.zero.you.vip.net.bean.TaobaoShopSearchReqBean;
import com.zero.you.vip.presenter.SearchPresenter;
import com.zero.you.vip.utils.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.List;

public class MultiPlaformSeachFragment extends RNDialogFragment<SearchPresenter> implements ResultCallback {

    /**
     * Bound in onCreateView and set back to null by unbind in onDestroyView, which is why
     * callbacks that can arrive later check it for null.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_shop)
    TextView tvNoShop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comprehensive)
    DrawableCenterTextView tvComprehensive;
    @BindView(R.id.tv_sale)
    DrawableCenterTextView tvSale;
    @BindView(R.id.tv_rebate)
    DrawableCenterTextView tvRebate;
    @BindView(R.id.tv_price)
    DrawableCenterTextView tvPrice;
    @BindView(R.id.tv_discount)
    DrawableCenterTextView tvDiscount;



    Unbinder unbinder;

    /**
     * Declared as a plain adapter but holds the GoodsListAdapter built in initViews over
     * goodsList, so notifyDataSetChanged shows whatever was added to that list.
     */
    RecyclerView.Adapter goodsAdapter;
    /**
     * Filled from the "content" extra only while still null, so a keyword already delivered
     * through onResult is not overwritten when the view is rebuilt.
     */
    String searchKeyword;
    String minPrice;
    String maxPrice;
    String shareParamOne;
    String shareParamTwo;
    int tmallFilter;
    int sourceType;
    /**
     * Keyword of the last successful load; onFragmentVisible reloads only when searchKeyword
     * differs from it.
     */
    private String loadedKeyword;
    List<SearchHistoryBean> searchHistory = new ArrayList<>();
    /**
     * Used by the comprehensive tab; sortKey itself starts empty, so until a tab is clicked
     * platform 1 requests with "" rather than this key.
     */
    private String defaultSortKey = "total_sales_des";
    private LinearLayoutManager layoutManager;
    /**
     * Page 1 means onGoodsLoaded replaces goodsList and closes the refresh rather than load-more;
     * any other value appends.
     */
    int pageIndex = 1;
    int pageOffset = 0;
    /**
     * The order fixes the indices highlightTab takes: 0 comprehensive, 1 sale, 2 rebate, 3 price,
     * 4 discount.
     */
    private TextView[] sortViews;
    Boolean priceAscending = true; // 为true时下次点击按价格升序排序
    Boolean rebateAscending = true; // 为true时下次点击按返利升序排序
    Boolean saleAscending = true; // 为true时下次点击按销量升序排序
    private boolean discountSelected = false;
    List<MultiPlatformGoods> goodsList = new ArrayList<>();
    boolean logFlagOne;
    boolean logFlagTwo;
    TaobaoShopSearchReqBean searchRequest = new TaobaoShopSearchReqBean();
    String sortKey = "";//淘宝排序

    @NonNull
    @Override
    protected String getPageName() {
        return "MultiPlaformSeachPage";
    }

    /**
     * Puts every platform's sort argument in its unsorted state and sets tmallFilter to -1, which
     * stays unless the intent carries a "tmall" extra.
     */
    public MultiPlaformSeachFragment() {
        sortKey = "";
        sortArgOne = "";
        sortArgTwo = "";
        tmallFilter = -1;
        sortCode = 0;
    }

    /**
     * Needs the views bound in onCreateView. Extras come from the host activity's intent, not from
     * fragment arguments; apart from the keyword, each extra that is present overwrites its field
     * whenever the view is created.
     */
    private void initViews() {

        sortViews = new TextView[]{tvComprehensive, tvSale, tvRebate, tvPrice, tvDiscount};

        Bundle bundle = getActivity().getIntent().getExtras();

        if (bundle != null) {
            if (bundle.containsKey("content")) {
                if (searchKeyword == null) {
                    searchKeyword = bundle.getString("content");
                }
            }
            if (bundle.containsKey("stMoney")) {
                minPrice = bundle.getString("stMoney");
            }

            if (bundle.containsKey("enMoney")) {
                maxPrice = bundle.getString("enMoney");
            }

            if (bundle.containsKey("shareOne")) {
                shareParamOne = bundle.getString("shareOne");
            }

            if (bundle.containsKey("shareTwo")) {
                shareParamTwo = bundle.getString("shareTwo");
            }

            if (bundle.containsKey("tmall")) {
                tmallFilter = bundle.getInt("tmall");
            }

            if (bundle.containsKey("type")) {
                sourceType = bundle.getInt("type");
            }

        }

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsListAdapter(goodsList, GoodsListAdapter.LayoutType.LINEAR);
        ((GoodsListAdapter) goodsAdapter).addOnItemClickListener(
                goods -> {
                    PageEvents.SearchEvents.clickSearchResult(searchKeyword, goodsList.indexOf(goods), goods.getLogPlatform(), goods.getGoodsName(), goods.getGoodsId(), logFlagOne, logFlagTwo);
                }
        );
        recyclerView.setAdapter(goodsAdapter);

        // With auto load-more off, the next page loads only on the user's pull-up gesture, not on
        // reaching the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setPrimaryColors(0xffffffff);
        refreshLayout.autoRefresh();
    }

    private void initRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new SearchRefreshListener(this));
    }

    /**
     * Values 1, 2 and 3 select searchTaobao, searchJd and searchPdd in requestGoods; any other
     * value sends no request.
     */
    private int platformType = 1;

    /**
     * Returns this so the call can be chained at creation; requestGoods reads the value on each
     * call.
     */
    public MultiPlaformSeachFragment setPlatformType(int paramPlatformType) {
        platformType = paramPlatformType;
        return this;
    }
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Reloads on becoming visible only when the keyword has changed since the last successful
        // load, so switching back keeps the current results.
        if (searchKeyword != null && refreshLayout!=null &&!searchKeyword.equals(loadedKeyword)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void lazyLoad() {
        // Fetches only when nothing is loaded yet and the view exists.
        if(goodsList.size() == 0 && refreshLayout != null){
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_taobao_shop, container, false);

        unbinder = ButterKnife.bind(this, view);

        initViews();

        initRefreshListener();

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each sort tab flips only its own direction flag, so its clicks alternate between ascending
     * and descending. A first sale click, for example, sets sortKey "total_sales_asc", sortArgOne
     * "asc", sortArgTwo "inOrderCount30Days", sortCode 5 and the ascending arrow; the next sale
     * click gives "total_sales_des", "desc" and 6. Comprehensive resets the sort fields but leaves
     * the three flags as they are.
     */
    @OnClick({R.id.tv_comprehensive, R.id.tv_sale, R.id.tv_rebate, R.id.tv_price, R.id.tv_discount})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_comprehensive) {
            highlightTab(0);
            // Taobao returns to its default key; the other platforms' sort arguments return to
            // their initial, unsorted values.
            sortKey = defaultSortKey;
            sortArgOne = "";
            sortArgTwo = "";
            sortCode = 0;
            refreshLayout.autoRefresh();
        } else if (id == R.id.tv_sale) {
            highlightTab(1);
            if(saleAscending) {
                saleAscending = false;
                sortKey = "total_sales_asc";
                sortArgOne = "asc";
                sortArgTwo = "inOrderCount30Days";
                sortCode = 5;
                setSortArrow(tvSale, 1);
            } else {
                saleAscending = true;
                sortKey = "total_sales_des";
                sortArgOne = "desc";
                sortArgTwo = "inOrderCount30Days";
                sortCode = 6;
                setSortArrow(tvSale, 0);
            }
            refreshLayout.autoRefresh();
        } else if (id == R.id.tv_price) {
            highlightTab(3);
            if(priceAscending) {
                priceAscending = false;
                sortKey = "price_asc";
                // For price, sortArgOne carries the field and sortArgTwo the direction, the
                // reverse of the sale and rebate branches.
                sortArgOne = "price";
                sortArgTwo = "asc";
                sortCode = 9;
                setSortArrow(tvPrice, 1);
            } else {
                priceAscending = true;
                sortKey = "price_des";
                sortArgOne = "price";
                sortArgTwo = "desc";
                sortCode = 10;
                setSortArrow(tvPrice, 0);
            }
            refreshLayout.autoRefresh();
        } else if (id == R.id.tv_rebate) {
            highlightTab(2);
            if(rebateAscending) {
                rebateAscending = false;
                sortKey = "tk_rate_asc";
                sortArgOne = "asc";
                sortArgTwo = "commission";
                sortCode = 13;
                setSortArrow(tvRebate, 1);
            } else {
                rebateAscending = true;
                sortKey = "tk_rate_des";
                sortArgOne = "desc";
                sortArgTwo = "commission";
                sortCode = 14;
                setSortArrow(tvRebate, 0);
            }
            refreshLayout.autoRefresh();
        } else if (id == R.id.tv_discount) {
            highlightTab(4);
            // Discount is an on/off filter. It leaves every sort field alone and swaps only
            // discountOnly and the tab's left-hand icon.
            if (discountSelected) {
                discountSelected = false;
                discountOnly = false;
                Drawable nav_up = getResources().getDrawable(R.mipmap.normal);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvDiscount.setCompoundDrawables(nav_up, null, null, null);
            } else {
                discountSelected = true;
                discountOnly = true;
                Drawable nav_up = getResources().getDrawable(R.mipmap.selected);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvDiscount.setCompoundDrawables(nav_up, null, null, null);
            }
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Makes the five tabs clickable again. Like disableTabs, it does nothing before initViews has
     * built sortViews.
     */
    public void resetState() {
        if (sortViews == null) {
            return;
        }
        for (int i = 0; i < sortViews.length; i++) {
            sortViews[i].setClickable(true);
        }
    }

    public void disableTabs() {
        if (sortViews == null) {
            return;
        }
        for (int i = 0; i < sortViews.length; i++) {
            sortViews[i].setClickable(false);
        }
    }

    /**
     * onGoodsLoaded posts message 1 to this handler 500 ms after each load finishes, provided the
     * view still exists.
     */
    Handler delayHandler = new SearchHandler(this);

    /**
     * Reports only the first page's count, and only while the fragment is visible.
     */
    private void trackResultCount(int nCount) {
        if (pageIndex == 1) {
            if (isFragmentVisible()) {
                AppEvents.PlaceholderEvents.ignore(nCount);
            }
        }
    }

    /**
     * Sets all five tabs to normal weight in grey (85, 85, 85), then makes the chosen tab bold in
     * a darker grey (51, 51, 51); tabIndex must be 0 to 4.
     */
    private void highlightTab(int tabIndex) {
        for (TextView tabView : sortViews) {
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabView.setTextColor(Color.argb(255, 85, 85, 85));
        }
        sortViews[tabIndex].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        sortViews[tabIndex].setTextColor(Color.argb(255, 51, 51, 51));
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    /**
     * A true clean marks a new search: it is passed to the presenter, and only then is the search
     * input logged with the platform's label. Every platform gets discountOnly, but each gets its
     * own form of sort argument.
     */
    void requestGoods(boolean clean, boolean rebateFlag, boolean financeFlag) {
        this.logFlagOne = rebateFlag;
        this.logFlagTwo = financeFlag;
        switch (platformType) {
            case 1:
                getPresenter().searchTaobao(searchKeyword, clean, discountOnly, sortKey);
                if (clean) {
                    PageEvents.SearchEvents.trackSearchInput(searchKeyword, "淘宝");
                }
                break;
            case 2:
                getPresenter().searchJd(searchKeyword, clean, discountOnly, sortArgOne, sortArgTwo);
                if (clean) {
                    PageEvents.SearchEvents.trackSearchInput(searchKeyword, "京东");
                }
                break;
            case 3:
                getPresenter().searchPdd(searchKeyword, clean, discountOnly, sortCode);
                if (clean) {
                    PageEvents.SearchEvents.trackSearchInput(searchKeyword, "拼多多");
                }
                break;
        }
    }

    /**
     * Declared here, but these initializers run before the constructor body, which then sets the
     * three sort fields to the same starting values again.
     */
    private boolean discountOnly = false;
    int sortCode = 0;
    String sortArgOne = "";
    String sortArgTwo = "";

    /**
     * Shows the given text as a toast and closes both refresh and load-more as failed, without
     * touching goodsList.
     */
    public void onLoadFinished(String keyword) {
        showToast(keyword);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Resets the sale, rebate and price tabs to the neutral arrow, then gives tableMenuView the
     * descending arrow for order 0 or the ascending one for 1; any other order leaves all three
     * neutral.
     */
    private void setSortArrow(DrawableCenterTextView tableMenuView, int order) {
        Drawable unordered = getResources().getDrawable(R.mipmap.sort_normal);
        unordered.setBounds(0, 0, unordered.getMinimumWidth(), unordered.getMinimumHeight());
        tvPrice.setCompoundDrawables(null, null, unordered, null);
        tvRebate.setCompoundDrawables(null, null, unordered, null);
        tvSale.setCompoundDrawables(null, null, unordered, null);

        if (0 == order) {
            Drawable desc = getResources().getDrawable(R.mipmap.icon_desc_order);
            desc.setBounds(0, 0, desc.getMinimumWidth(), desc.getMinimumHeight());
            tableMenuView.setCompoundDrawables(null, null, desc, null);
        } else if (1 == order) {
            Drawable asc = getResources().getDrawable(R.mipmap.icon_asc_order);
            asc.setBounds(0, 0, asc.getMinimumWidth(), asc.getMinimumHeight());
            tableMenuView.setCompoundDrawables(null, null, asc, null);
        }
    }

    /**
     * Success needs errCode 0 and a non-null list. Page 1 replaces goodsList and shows either the
     * list or the empty view depending on its size, while later pages append. A later page counts
     * as a successful load-more only if it brought goods, so a page with 0 items calls
     * finishLoadMore(false).
     */
    public void onGoodsLoaded(String keyword, List<MultiPlatformGoods> goods, int errCode) {

        if (errCode == 0 && goods != null) {
            loadedKeyword = keyword;
            trackResultCount(goods.size());
            if (pageIndex == 1) {
                goodsList.clear();
            }
            goodsList.addAll(goods);
            goodsAdapter.notifyDataSetChanged();
            if (recyclerView != null && tvNoShop != null) {
                if (goodsList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tvNoShop.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tvNoShop.setVisibility(View.VISIBLE);
                }
            }

        } else {
            // On error or a null list for the first page, the empty view shows but goodsList keeps
            // its old contents. A failed later page leaves the loaded goods visible.
            if (pageIndex == 1 && recyclerView != null && tvNoShop != null) {
                recyclerView.setVisibility(View.GONE);
                tvNoShop.setVisibility(View.VISIBLE);
            }
        }
        if (refreshLayout != null) {
            if (pageIndex == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore(goods != null && goods.size() > 0);
            }
            delayHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Stores the new keyword and flags. While the fragment is hidden nothing loads, but
     * onFragmentVisible later sees that the keyword differs from loadedKeyword and refreshes then.
     */
    @Override
    public void onResult(String keyword, boolean rebateFlag, boolean financeFlag) {

        searchKeyword = keyword;
        this.logFlagOne = rebateFlag;
        this.logFlagTwo = financeFlag;

        if (isFragmentVisible() && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
