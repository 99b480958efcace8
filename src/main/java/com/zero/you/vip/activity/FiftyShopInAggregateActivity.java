/*
 * Shows a goods list under an inflated header, loaded page by page through FiftyShopPresenter.
 * initView finds the views and sets the refresh layout to manual load-more only. initData then
 * wires the title, search and scroll listeners, and initListener sets the title texts, builds the
 * header-wrapped list and asks the presenter for the page data. The presenter answers in
 * onTabsLoaded, which picks the first bottom tab and requests its goods. onGoodsLoaded then
 * appends each page to goodsList. tabId survives recreation through the saved-instance bundle.
 */
package com.zero.you.vip.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralradex.base.common.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.you.pin.R;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.adapter.MyHeaderAndFooterWrapper;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.bean.FiftyShopRespBean;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.presenter.FiftyShopPresenter;
import com.zero.you.vip.utils.StatusBarHelper;
import com.zero.you.vip.widget.popup.BottomPopup;

import java.util.ArrayList;
import java.util.List;

public class FiftyShopInAggregateActivity extends BaseActivity<FiftyShopPresenter> {

    /* ===== 标题栏 ===== */
    private TextView leftView;    private TextView rightView;    private TextView titleView;
    /**
     * listStyle is read once, when ensureAdapter builds the goods adapter, so changing it later
     * does not restyle an existing list.
     */
    private GoodsListAdapter goodsAdapter;    MyHeaderAndFooterWrapper headerWrapper;    private GoodsListAdapter.LayoutType listStyle = GoodsListAdapter.LayoutType.LINEAR;
    LinearLayout headerLayout;    private ImageView searchIcon;

    /* ===== 列表数据 ===== */
    private RecyclerView recyclerView;
    /**
     * Holds every page received so far; the goods adapter is built from this list on the first
     * non-null page.
     */
    private List<MultiPlatformGoods> goodsList = new ArrayList<>();    private SmartRefreshLayout refreshLayout;
    /**
     * Set from the saved bundle in onCreate or from the first bottom tab in onTabsLoaded, and
     * written back under the key "id" when state is saved.
     */
    String tabId;
    /* ===== 状态 ===== */
    boolean loadMore = true;
    ConstraintLayout searchLayout;

    @Override
    public FiftyShopPresenter createPresenter() {
        return new FiftyShopPresenter(this);
    }


    /* =============================  BaseActivity 模板方法  ============================= */
    @Override protected void initView() {
        // Must come before the init helpers, since each looks up its views in this layout.
        setContentView(R.layout.activity_fiftyshop_aggregate_page);
        initHeader();
        initTitleViews();
        initSearchViews();
        initRecyclerView();
        initRefresh();
    }

    private void initHeader() {
        headerLayout = findViewById(R.id.bg_head);
        headerLayout.setBackgroundColor(Color.parseColor("#FFF0E3"));
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#FFF0E3"));
    }
    private void initTitleViews() {
        leftView = findViewById(R.id.tv_left);
        titleView = findViewById(R.id.tv_title);
        rightView = findViewById(R.id.tv_right);
    }
    private void initSearchViews() {
        searchLayout = findViewById(R.id.cl_search);
        searchIcon = findViewById(R.id.im_search);
    }
    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview);
    }
    private void initRefresh() {
        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh is off; only the load-more gesture is on, and auto load-more is off, so
        // more goods load only when the user pulls up at the end.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new RefreshListener(this));
    }

    @Override protected void onCreate(Bundle saveInstance) {
        // Runs before super.onCreate so that any code reached from the base class's creation
        // already sees the restored tabId.
        restoreTabId(saveInstance);
        super.onCreate(saveInstance);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in restoreTabId.
        outState.putString("id", tabId);
    }

    private void restoreTabId(Bundle bundle) {
        if (bundle == null) return;
        String id = bundle.getString("id", null);
        // A missing key keeps the current field value instead of clearing it.
        if (id != null) tabId = id;
    }

    @Override protected void initData() {
        setTitleClickListeners();
        bindSearchClick();
        addScrollListener();
    }

    @Override protected void initListener() {
        setTitleTexts();
        initRecycler();
        loadFirstPage();
    }

    /* ====================  基础初始化辅助  ==================== */
    private void setTitleClickListeners() {
        leftView.setOnClickListener(new CloseClickListener(this));
        rightView.setOnClickListener(new ShopOpenClickListener(this));
    }

    private void setTitleTexts() {
        leftView.setVisibility(View.VISIBLE);
        titleView.setText("新人会员50元红包");
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("规则");
    }

    private void bindSearchClick() {
        searchIcon.setOnClickListener(new SearchBarClickListener(this));
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new ToolbarScrollListener(this));
    }

    /**
     * Only asks for the page data; the goods request follows from onTabsLoaded once the tabs
     * arrive.
     */
    private void loadFirstPage() {
        getPresenter().loadFiftyShop();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        
        // No adapter has been set on the list before this point, so the wrapper starts with none;
        // ensureAdapter gives it the goods adapter when the first page arrives.
        headerWrapper = new MyHeaderAndFooterWrapper(recyclerView.getAdapter());
        // Inflated against the content view for its layout params but not attached (false),
        // because the header wrapper places it in the list.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_header_fifity,
                (ViewGroup) findViewById(android.R.id.content), false);
        bindHeaderView(headerView);
        headerWrapper.addHeaderView(headerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(headerWrapper);
        recyclerView.setHasFixedSize(true);
    }

    private void bindHeaderView(View headerView) {
        ImageView search = headerView.findViewById(R.id.im_search);
        TextView listTextView3 = headerView.findViewById(R.id.tv_list_3);
        search.setOnClickListener(new SearchEntryClickListener(this));
        // The header's third list label gets its text with the hb_list_3 icon drawn in front.
        setIconText(listTextView3, getResources().getString(R.string.str_list_3),
                R.mipmap.hb_list_3);
                
    }

    /**
     * Builds a bottom popup from the FAQ layout; FaqPopupInitializer fills its list once the
     * content view is created.
     */
    final void showFaqPopup() {
        BottomPopup.Builder builder = BottomPopup.builder(this);
        builder.setContentLayout(this, R.layout.popup_zero_activity_faq);
        builder.setCreatedListener(new FaqPopupInitializer(this));
        builder.build().show();
    }

    final void requestGoodsByTab(String tabId) {
        // An empty tab id is dropped without a request.
        if (StringUtils.isEmpty(tabId)) return;
        getPresenter().loadGoods(tabId);
    }

    /* ---------- 设置带图标的文字 ---------- */
    private void setIconText(TextView textView, String text, int iconResId) {
        // Two leading spaces: the span on index 0 draws the icon over the first space and the
        // second stays as a gap. For "abc" the string is "  abc", icon at 0, space at 1, text from
        // 2.
        SpannableString spannableString = new SpannableString("  " + text);
        Drawable drawable = getResources().getDrawable(iconResId);
        // Bounds are set to the drawable's own size because an ImageSpan draws its drawable within
        // those bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /* =============================  数据回调  ============================= */
    public void onTabsLoaded(FiftyShopRespBean fiftyShopRespBean) {
        if (fiftyShopRespBean != null) {
            // Only the first bottom tab is used, so the list must hold at least one entry; its id
            // becomes tabId and its goods are requested.
            FiftyShopRespBean.BottomTab bottomTab = (FiftyShopRespBean.BottomTab) fiftyShopRespBean.getBottomTabList().get(0);
            tabId = bottomTab.getTabId();
            getPresenter().loadGoods(tabId);
        }
        
    }

    public void onGoodsLoaded(boolean success, List<MultiPlatformGoods> records) {
        if (success) {
            // success is true on this path, so appendGoods reports the load as successful whenever
            // the page holds at least one record.
            appendGoods(success, records);
        }
    }

    private void appendGoods(boolean loadMore, List<MultiPlatformGoods> records) {
        if (records != null) {
            // The wrapper's row count before the append is where the new rows start. If it reports
            // 21 rows, the list scrolls to row 20 and rows 21 onward are announced as inserted.
            int footViewCount = headerWrapper.getItemCount();
            recyclerView.scrollToPosition(footViewCount - 1);
            goodsList.addAll(records);
            ensureAdapter(goodsList);
            headerWrapper.notifyItemRangeInserted(footViewCount, records.size());
            if (refreshLayout != null) {
                // Ends the load-more animation; passes true only for a non-empty page, so an empty
                // page ends it as unsuccessful.
                refreshLayout.finishLoadMore(loadMore && records.size() > 0);
            }
        }
    }

    private void ensureAdapter(List<MultiPlatformGoods> dataSet) {
        // Built once; later pages only add to goodsList and notify the wrapper. Native ads are
        // switched on for this feed with the main-flow style and the fifty_goods_flow placement.
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsListAdapter(dataSet, listStyle);
            goodsAdapter.setNativeAds(true, HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW, "fifty_goods_flow");
            headerWrapper.setWrappedAdapter(goodsAdapter);
        }
    }
}
