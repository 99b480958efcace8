/*
 * Builds the home tab screen: a header view (tabView) holding banners, an icon pager, activity and
 * shopping lists and a float icon is placed above the goods list through a header/footer wrapper
 * that becomes the RecyclerView's adapter. A pull-to-refresh either rebinds data handed in through
 * setTabData or asks the presenter for fresh home data. The presenter's result then reaches
 * bindHomeData, which shows, hides and fills each header section. Goods pages arrive through
 * onDataLoaded, and every list change is announced on the wrapper rather than the inner adapter.
 * Clicks from the helper listener classes come back into onBannerClick, onIconClick and
 * openBannerLink, which choose between a deep link, a web view or a third-party link opener. When
 * the online parameter disables ads, several sections are skipped or hidden, and setRightIcon must
 * be called before any data is bound because bindFloatIcon uses rightIcon directly.
 */
package com.zero.you.vip.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.youth.banner.Banner;
import com.zero.you.pin.R;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.adapter.CenterActivityListAdapter;
import com.zero.you.vip.adapter.CenterNavShopAdapter;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.adapter.HomeIconAdapter;
import com.zero.you.vip.adapter.MyHeaderAndFooterWrapper;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.PeriodicTicker;
import com.zero.you.vip.ad.ThirdAppLinkManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.ads.PlaceHolderAdStrategy;
import com.zero.you.vip.bean.BannerBean;
import com.zero.you.vip.bean.ImgLinkBean;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.SetBean;
import com.zero.you.vip.config.HostConfig.DialogStyle;
import com.zero.you.vip.net.bean.CenterNav;
import com.zero.you.vip.net.bean.HomeDataRespBean;
import com.zero.you.vip.presenter.HomeGoodsPresenter;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;
import com.zero.you.vip.utils.ApiUrls;
import com.zero.you.vip.utils.TextStyleUtils;
import com.zero.you.vip.widget.HeiNiuRefreshHeader;
import com.zero.you.vip.widget.Placeholder;
import com.zero.you.vip.widget.decoration.GridSpaceDecoration;
import com.zero.you.vip.widget.decoration.LinearSpaceDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses mRecyclerView, adapter, goodsList, context and mRefreshLayout, which are not declared in
 * this class and come from CategoryTabFragment.
 */
public class HomeFirstSubFragment extends CategoryTabFragment<HomeGoodsPresenter> {
    /**
     * Holds the ButterKnife binding made on rootView2; onDestroyView releases it.
     */
    Unbinder unbinder2;

    @BindView(R.id.refresh_header)
    HeiNiuRefreshHeader refreshHeader;

    Banner mainBanner;
    Banner centerBanner;
    RecyclerView activityList;
    Banner shoppingBanner;
    RecyclerView shoppingList;
    CenterNavShopAdapter shopAdapter;
    /**
     * Set by setTabData and cleared by the next pull-to-refresh in requestData, which then rebinds
     * the cached homeData instead of calling the network once.
     */
    private boolean dataStale = false;

    private View rootView2;
    private View tabView;
    private List<BannerBean> mainBannerList;
    /**
     * Wraps the goods adapter so tabView is shown as a header; after initTabView this wrapper is
     * the RecyclerView's adapter, so all change notifications must go to it.
     */
    private MyHeaderAndFooterWrapper headerWrapper2;
    private RecyclerView gridList;
    ImageView topBannerImage;
    private List<String> mainBannerUrls;
    private HomeDataRespBean homeData;
    private RecyclerView excitationList;
    private List<BannerBean> shoppingBannerList;
    private CenterActivityListAdapter activityAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The tab id is restored from saved state before checkTabId runs, so the check sees the
        // restored value.
        restoreTabId(savedInstanceState);
        checkTabId();

        rootView2 = inflater.inflate(R.layout.fragment_home_first_sub, container, false);
        unbinder2 = ButterKnife.bind(this, rootView2);

        // initTabView wraps whatever adapter mRecyclerView has at that moment, so
        // setupRecyclerView is called first.
        setupRecyclerView();
        initTabView();
        setupRefreshLayout();

        return rootView2;
    }

    private void initTabView() {
        // Inflated with no parent because the view is added as a wrapper header, not to a
        // container.
        tabView = LayoutInflater.from(getContext()).inflate(R.layout.home_tab_layout, null, false);
        mainBanner = tabView.findViewById(R.id.main_banner);

        headerWrapper2 = new MyHeaderAndFooterWrapper(mRecyclerView.getAdapter());
        gridList = tabView.findViewById(R.id.recyclerview);
        excitationList = tabView.findViewById(R.id.home_excitation);
        topBannerImage = tabView.findViewById(R.id.im_topbanner);
        centerBanner = tabView.findViewById(R.id.center_banner);
        activityList = tabView.findViewById(R.id.home_activity);
        shoppingBanner = tabView.findViewById(R.id.banner_shopping_list);
        shoppingList = tabView.findViewById(R.id.recycler_shopping_list);
        // Only a GoodsListAdapter receives the wrapper reference and the goods click listener; any
        // other adapter is wrapped without them.
        if (mRecyclerView.getAdapter() instanceof GoodsListAdapter) {
            ((GoodsListAdapter) mRecyclerView.getAdapter()).setHeaderFooterWrapper(headerWrapper2);
            ((GoodsListAdapter) mRecyclerView.getAdapter()).addOnItemClickListener(new HomeGoodsClickListener(this));
        }

        DialogStyle style = DialogStyle.STYLE_EXCITATION_MAIN_FLOW;
        // The placeholder ad strategy receives the same wrapper and goodsList as the visible list,
        // plus the STYLE_EXCITATION_MAIN_FLOW style, and becomes the adapter's ad provider.
        PlaceHolderAdStrategy strategy = new PlaceHolderAdStrategy(context, headerWrapper2, goodsList, style);
        adapter.setAdProvider(strategy);
        headerWrapper2.addHeaderView(tabView);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(manager);
        // From here on the wrapper, not the original adapter, is attached to the RecyclerView.
        mRecyclerView.setAdapter(headerWrapper2);
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected GoodsListAdapter.LayoutType defaultLayoutType() {
        return GoodsListAdapter.LayoutType.LINEAR;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the views exist or before loadMainBanner has run, so the
        // banner is refreshed only when both the wrapper and the stored URL list are present.
        if (isVisibleToUser && headerWrapper2 != null && mainBannerUrls != null) {
            mainBanner.update(mainBannerUrls);
            headerWrapper2.notifyDataSetChanged();
        }
    }

    private final int pageSize = 15;

    /**
     * Uses only the first nav entry. It preloads a goods page of 10 for that entry's tab id, and
     * on click prefers clientUrl over activityUrl; if both are empty, the click only logs the
     * event.
     */
    private void bindCenterNav(View view, List<CenterNav> centerNav) {
        View layout = view.findViewById(R.id.ll_layout_centerNav);
        if (centerNav == null || centerNav.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        ImageView headerImg = view.findViewById(R.id.im_get_zero_dialog);
        Glide.with(context).load(R.mipmap.yuangou_btn).dontAnimate().into(headerImg);

        getPresenter().loadGoodsPage(true, centerNav.get(0).getTabId(), 10);
        layout.setOnClickListener(v -> {
            PageEvents.HomeEvents.clickHomeMarketingPanel(centerNav.get(0).getContext(),
                UserManager.getInstance().getToken());
            if (!TextStyleUtils.isEmptyString(centerNav.get(0).getClientUrl())) {
                String data = centerNav.get(0).getClientUrl();
                DeepLinkRouter.getInstance().openLink(getContext(), data);
                return;
            }
            if (!TextStyleUtils.isEmptyString(centerNav.get(0).getActivityUrl())) {
                String data = centerNav.get(0).getActivityUrl();
                DeepLinkRouter.getInstance().openLink(getContext(), data);
            }

        });
    }

    /**
     * The shopping banner and list are shown together only when both the carousel list and the
     * right-banner list are non-null and non-empty; any other case hides both.
     */
    private void bindBanners(HomeDataRespBean tabBeans) {
        if (tabBeans.getRightBanner() == null || tabBeans.getLeftCarouselBanner() == null) {
            shoppingBanner.setVisibility(View.GONE);
            shoppingList.setVisibility(View.GONE);
            return;
        }
        if (tabBeans.getLeftCarouselBanner() != null && tabBeans.getLeftCarouselBanner().size() == 0) {
            shoppingBanner.setVisibility(View.GONE);
            shoppingList.setVisibility(View.GONE);
            return;
        }
        if (tabBeans.getRightBanner() != null && tabBeans.getRightBanner().size() == 0) {
            shoppingBanner.setVisibility(View.GONE);
            shoppingList.setVisibility(View.GONE);
            return;
        }
        shoppingBanner.setVisibility(View.VISIBLE);
        shoppingList.setVisibility(View.VISIBLE);
        loadShoppingBanner(tabBeans.getLeftCarouselBanner());
        loadShoppingList(tabBeans.getRightBanner());
    }

    /**
     * The adapter is rebuilt on every bind, while the spacing decoration is added only when there
     * is no adapter yet, so repeated binds do not stack spacing.
     */
    private void bindExcitationList(List<BannerBean> excitationNav) {
        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            excitationList.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        excitationList.setLayoutManager(manager);
        if (excitationList.getAdapter() == null) {
            int spaceDecoration = getResources().getDimensionPixelSize(R.dimen.dp_10);
            excitationList.addItemDecoration(new LinearSpaceDecoration(0, 0, spaceDecoration, 0, 0, 0));
        }
        activityAdapter = new CenterActivityListAdapter(context,
            R.layout.item_home_excitation, excitationNav);
        activityAdapter.setItemListener(new HomeBannerItemExposureListener(this, excitationNav));
        excitationList.setAdapter(activityAdapter);
    }

    /**
     * An empty type_value opens the href in a plain web view. Otherwise type_value is parsed as
     * JSON, and a missing or null "title" or "back" becomes "". For example, {"title":"A"} gives
     * title "A" and back "". Malformed JSON is caught and printed, and nothing opens.
     */
    void openBannerLink(List<BannerBean> imgLinkBeans, int position) {
        try {
            if (StringUtils.isEmpty((imgLinkBeans.get(position)).getType_value())) {
                BaseWebViewActivity.start(context, (imgLinkBeans.get(position)).getHref());
            } else {
                JSONObject object = new JSONObject((imgLinkBeans.get(position)).getType_value());
                String title = object.isNull("title") ? "" : object.getString("title");
                String back = object.isNull("back") ? "" : object.getString("back");

                BaseWebViewActivity.start((imgLinkBeans.get(position)).getHref(), title, back, context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first item is shown. If that item is null, the view stays visible but gets no image
     * and no click listener.
     */
    private void bindSingleBanner(View view, List<ImgLinkBean> imgLinkBeans) {
        if(OnlineParamsManager.getInstance().isAdDisabled()){
            return;
        }
        ImageView singleBanner = view.findViewById(R.id.iv_center_single_banner);
        if (imgLinkBeans == null || imgLinkBeans.isEmpty()) {
            singleBanner.setVisibility(View.GONE);
            return;
        }
        singleBanner.setVisibility(View.VISIBLE);
        ImgLinkBean imgLinkBean = imgLinkBeans.get(0);
        if (imgLinkBean == null) {
            return;
        }
        Glide.with(context).load(imgLinkBean.getImg()).into(singleBanner);
        singleBanner.setOnClickListener(v -> {
            PageEvents.HomeEvents.clickHomeMarketingBanner(imgLinkBeans.get(0).getContext(),
                UserManager.getInstance().getToken());
            if (!TextStyleUtils.isEmptyString(imgLinkBean.getClientUrl())) {
                String data = imgLinkBean.getClientUrl();
                DeepLinkRouter.getInstance().openLink(context, data);
                return;
            }
            if (!TextStyleUtils.isEmptyString(imgLinkBean.getHref())) {
                String href = imgLinkBean.getHref();
                DeepLinkRouter.getInstance().openLink(context, href);
            }
        });

    }

    private void loadTopBanner(List<BannerBean> bannerBeans) {
        topBannerImage.setVisibility(View.VISIBLE);
        String url = bannerBeans.get(0).getImg();
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        Glide.with(context).load(url).dontAnimate().into(topBannerImage);
        topBannerImage.setOnClickListener(new HomeBannerClickListener2(this, bannerBeans));
    }

    private void loadActivityList(List<BannerBean> bannerBeans) {
        // Activity entries are laid out as a two-column vertical grid.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityList.setLayoutManager(layoutManager);
        activityAdapter = new CenterActivityListAdapter(context, R.layout.item_center_activity_list,
            bannerBeans);
        activityAdapter.setItemListener(new HomeBannerItemListener(this, bannerBeans));
        activityList.setAdapter(activityAdapter);

    }

    /**
     * Returns without touching the pager when the list is null or empty or ads are disabled.
     * Otherwise the pager adapter builds its pages through createIconPage, and two pages on each
     * side are kept alive.
     */
    private void loadIconGrid(List<SetBean.Item> enterList) {
        if (enterList == null || enterList.isEmpty()) {
            return;
        }

        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            return;
        }
        HomeFirstPagerAdapter adapter = new HomeFirstPagerAdapter(this, enterList);
        ViewPager gridIconPager = tabView.findViewById(R.id.vp_grid);
        gridIconPager.setOffscreenPageLimit(2);
        gridIconPager.setAdapter(adapter);
        setupIconTabs(gridIconPager, adapter.getCount());
    }

    private void loadShoppingBanner(List<BannerBean> shoppingListBanner) {
        // The URL list is built in the same order as the bean list, so a banner position clicked
        // maps back to the same BannerBean.
        List<String> bannerUrls = new ArrayList<>();
        for (BannerBean b : shoppingListBanner) {
            bannerUrls.add(ApiUrls.Companion.buildUrl(b.getImg()));
        }
        shoppingBannerList = shoppingListBanner;
        // The flags (not main, not center, shopping) are passed on to the click listener, which
        // uses them to tell this banner apart.
        initBanner(shoppingBanner, shoppingBannerList, false, false, true);
        shoppingBanner.update(bannerUrls);
    }

    /**
     * 加载购物清单列表
     *
     * @param bannerBeans 购物清单列表数据
     */
    private void loadShoppingList(List<BannerBean> bannerBeans) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shoppingList.setLayoutManager(layoutManager);
        activityAdapter = new CenterActivityListAdapter(context, R.layout.item_shopping_banner_list,
            bannerBeans);
        activityAdapter.setItemListener(new HomeBannerItemStatListener(this, bannerBeans));
        // The spacing decoration is added only before the first adapter is set, so rebinding does
        // not add it twice.
        if (shoppingList.getAdapter() == null) {
            shoppingList.addItemDecoration(new LinearSpaceDecoration(6));
        }
        shoppingList.setAdapter(activityAdapter);
    }

    /**
     * The URL list is kept in mainBannerUrls so setUserVisibleHint can push it to the banner again
     * when the tab becomes visible.
     */
    private void loadMainBanner(List<BannerBean> bannerBeans) {
        if(OnlineParamsManager.getInstance().isAdDisabled()){
            return;
        }
        mainBannerUrls = new ArrayList<>();
        for (BannerBean b : bannerBeans) {
            mainBannerUrls.add(ApiUrls.Companion.buildUrl(b.getImg()));
        }
        mainBannerList = bannerBeans;
        initBanner(mainBanner, mainBannerList, true, false, false);
        mainBanner.update(mainBannerUrls);
    }

    private void loadCenterBanner(List<BannerBean> bannerBeans) {
        List<String> bannerUrls = new ArrayList<>();
        for (BannerBean b : bannerBeans) {
            bannerUrls.add(ApiUrls.Companion.buildUrl(b.getImg()));
        }
        shoppingBannerList = bannerBeans;
        initBanner(centerBanner, shoppingBannerList, false, true, false);
        // The banner is clipped to the outline that CenterBannerOutlineProvider supplies.
        centerBanner.setOutlineProvider(new CenterBannerOutlineProvider(this));
        centerBanner.setClipToOutline(true);
        centerBanner.update(bannerUrls);

    }

    /**
     * Index of the float icon currently shown and of the next one; bindFloatIcon resets both to 0
     * and pollRightIcon advances them.
     */
    int pollIndex;
    int nextPollIndex;


    /**
     * Must be called before bindHomeData, since bindFloatIcon calls methods on rightIcon without a
     * null check.
     */
    public void setRightIcon(ImageView iconView) {
        this.rightIcon = iconView;
    }

    ImageView rightIcon;
    private Placeholder pendingTask = null;

    /**
     * Hides the icon when ads are disabled or there are no float icons. Otherwise it builds two
     * arrays aligned by index, one Glide request and one display duration per icon, and restarts
     * the shared ticker with them. The ticker's callback then shows the icons in turn through
     * pollRightIcon.
     */
    private void bindFloatIcon(HomeDataRespBean tabBeans) {
        pollIndex = 0;
        nextPollIndex = 0;
        if (OnlineParamsManager.getInstance().isAdDisabled() || tabBeans.getFloatIcon() == null
            || tabBeans.getFloatIcon().size() <= 0) {
            rightIcon.setVisibility(View.GONE);
            return;
        } else {
            LogUtil.error("HomeFirstSubFragment",
                "tabBeans.getFloatIcon().size() is:" + tabBeans.getFloatIcon().size());
        }
        int[] durationDisplay = new int[tabBeans.getFloatIcon().size()];
        // Java cannot create generic arrays, so a raw RequestBuilder array is created and assigned
        // to the typed variable.
        RequestBuilder<Drawable>[] builders = new RequestBuilder[tabBeans.getFloatIcon().size()];
        for (int i = 0; i < tabBeans.getFloatIcon().size(); i++) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(ApiUrls.Companion.buildUrl(tabBeans.getFloatIcon().get(i).getImg())).skipMemoryCache(false);
            builders[i] = requestBuilder;
            durationDisplay[i] = tabBeans.getFloatIcon().get(i).getDisplaySeconds();
        }

        PeriodicTicker periodicTicker = PeriodicTicker.Companion.getInstance();
        boolean reset = true;
        periodicTicker.start(reset, new BannerAutoSwitchCallback(this, durationDisplay, builders));
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setOnClickListener(new HomeBannerClickListener(this, tabBeans));
        addAnimationListener(new HomeSlideAnimationListener(this));
    }

    /**
     * The lookbehind captures the shortest text after "platform=" up to the next "&" or the end.
     * For example, "id=1&platform=abc&k=2" gives "abc". When there is no match, or any exception
     * occurs, it returns "".
     */
    String extractPlatform(String param) {
        String platform = "";
        try {
            Pattern pattern = Pattern.compile("(?<=platform=)(.*?)(&|$)");
            Matcher matcher = pattern.matcher(param);
            if (matcher.find()) {
                platform = matcher.group(1);
            }
        } catch (Throwable e) {
        }
        return platform;
    }

    /**
     * Does nothing when show is false. Otherwise it sets a three-column grid and builds a new
     * adapter for the goods; the spacing decoration is added only while shopAdapter is still null,
     * which is the first call.
     */
    public void updateGoodsGrid(boolean show, List<MultiPlatformGoods> goodsList) {
        if (show) {
            HomeGridLayoutManager layoutManager = new HomeGridLayoutManager(this, context,
                3);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            gridList.setLayoutManager(layoutManager);
            if (shopAdapter == null) {

                int spaceDecoration = HomeFirstSubFragment.this.getResources()
                    .getDimensionPixelSize(R.dimen.dp_5);
                GridSpaceDecoration decor = new GridSpaceDecoration(spaceDecoration, 0, 0,
                    0);
                gridList.addItemDecoration(decor);
            }
            shopAdapter = new HomeShopAdapter(this, context,
                R.layout.item_first_order_full_refund, goodsList, goodsList);
            gridList.setAdapter(shopAdapter);
            shopAdapter.setOnItemClickListener(new GoodsClickListener2(this, goodsList));
        }
    }

    @Override
    public HomeGoodsPresenter createPresenter() {
        return new HomeGoodsPresenter(this);
    }

    @Override
    protected void requestData(boolean pullToRefresh) {
        super.requestData(pullToRefresh);
        if (pullToRefresh) {
            // Data handed in through setTabData is bound once from memory. If it turns out to be
            // null, the code falls through to a network load.
            if (dataStale) {
                HomeDataRespBean data = homeData;
                if (data != null) {
                    bindHomeData(data);
                    dataStale = false;
                    return;
                }
            }
            getPresenter().loadHomeData();
        }
    }

    /**
     * The refresh animation is stopped whether or not the load succeeded. On failure an error
     * toast is shown and the current header content is kept.
     */
    public void onDataResult(boolean isSuccess, HomeDataRespBean data) {
        mRefreshLayout.finishRefresh();
        if (!isSuccess) {
            showToast("网络异常,请刷新页面重试");
            return;
        }
        bindHomeData(data);
    }

    @Override
    public void onDataLoaded(boolean success, List<MultiPlatformGoods> goodsList, boolean isRefresh) {
        // The wrapper count is read before super.onDataLoaded runs, so the insertion range starts
        // after the old rows. For example, with 1 header and 15 goods, a second page of 15 is
        // announced as 15 items inserted at position 16.
        int itemCount = headerWrapper2.getItemCount();
        super.onDataLoaded(success, goodsList, isRefresh);
        if (isRefresh) {
            headerWrapper2.notifyDataSetChanged();
        } else {
            headerWrapper2.notifyItemRangeInserted(itemCount, goodsList.size());
        }
    }

    @Override
    public void setTabData(HomeDataRespBean data, int tabId) {
        super.setTabData(data, tabId);
        homeData = data;
        dataStale = true;
    }

    /**
     * 数据绑定
     *
     * @param data 数据实体
     */
    public void bindHomeData(HomeDataRespBean data) {
        if (data == null) {
            return;
        }
        if (pendingTask != null) {
            pendingTask.execute();
            throw null;
        }

        // The refresh header takes the first top banner's color string, such as "#FF5500". A
        // missing list, an empty list, a null color or an unparsable color all fall back to white.
        if (data.getTopBanner() != null) {
            if (data.getTopBanner().size() != 0) {
                try {
                    refreshHeader.setPrimaryColor(Color.parseColor(data.getTopBanner().get(0).getColor()));
                } catch (IllegalArgumentException | NullPointerException e) {
                    refreshHeader.setPrimaryColor(Color.WHITE);
                }
            } else {
                refreshHeader.setPrimaryColor(Color.WHITE);
            }
        } else {
            refreshHeader.setPrimaryColor(Color.WHITE);
        }

        this.homeData = data;
        // The icon grid is built from the stored homeData's entry list before the other sections
        // are bound.
        loadIconGrid(this.homeData.getEntry());
        if (data.getTopBanner() != null) {
            if (data.getTopBanner().size() != 0) {

                loadTopBanner(data.getTopBanner());
            } else {
                topBannerImage.setVisibility(View.GONE);
            }
        } else {
            topBannerImage.setVisibility(View.GONE);
        }
        if (data.getBanner() != null) {
            if (data.getBanner().size() != 0) {

                mainBanner.setVisibility(View.VISIBLE);
                loadMainBanner(data.getBanner());
            } else {
                mainBanner.setVisibility(View.GONE);
            }
        } else {
            mainBanner.setVisibility(View.GONE);
        }

        // The center banner and activity list are shown only when their list is non-empty and its
        // first element is non-null.
        if (data.getCenterBanner() != null && data.getCenterBanner().size() > 0 && data.getCenterBanner().get(0) != null) {
            centerBanner.setVisibility(View.VISIBLE);
            loadCenterBanner(data.getCenterBanner());
        } else {
            centerBanner.setVisibility(View.GONE);
        }

        if (data.getActivity() != null && data.getActivity().size() > 0 && data.getActivity().get(0) != null) {
            activityList.setVisibility(View.VISIBLE);
            loadActivityList(data.getActivity());
        } else {
            activityList.setVisibility(View.GONE);
        }
        bindCenterNav(tabView, data.getCenterNav());
        bindSingleBanner(tabView, data.getCenterCustomBanner());

        if (data.getExcitationNav() != null
                && data.getExcitationNav().size() > 0 && data.getExcitationNav().get(0) != null) {
            excitationList.setVisibility(View.VISIBLE);
            bindExcitationList(data.getExcitationNav());
        } else if(excitationList != null){
            excitationList.setVisibility(View.GONE);
        }

        // The float icon and shopping sections are bound last, then the wrapper is notified so the
        // header view is laid out again with its new content.
        bindFloatIcon(data);
        bindBanners(data);
        headerWrapper2.notifyDataSetChanged();
    }

    /**
     * Builds one pager page from the items in enterList from index res up to but not including
     * dst. For example, res 10 and dst 20 give items 10 to 19 in a five-column grid. The click
     * listener gets the page list, the full list and res so it can map a page position back to the
     * full list.
     */
    View createIconPage(@NonNull ViewGroup container, List<SetBean.Item> enterList, int res, int dst) {
        Context context = container.getContext();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        int spaceDecoration = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        recyclerView.addItemDecoration(new GridSpaceDecoration(0, spaceDecoration));
        List<SetBean.Item> items = enterList.subList(res, dst);
        MultiItemTypeAdapter<SetBean.Item> adapter =
            new HomeIconAdapter(context, R.layout.item_home_grid_icon, items);
        adapter.setOnItemClickListener(new SetItemClickListener(this, items, enterList, res));
        recyclerView.setAdapter(adapter);
        container.addView(recyclerView,
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return recyclerView;
    }

    /**
     * The tab indicator is hidden when there is only one icon page.
     */
    private void setupIconTabs(ViewPager iconPager, int count) {
        TabLayout tabLayout = tabView.findViewById(R.id.tab_grid);
        tabLayout.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
        tabLayout.setupWithViewPager(iconPager);
    }

    /**
     * A non-empty clientUrl always wins. Otherwise the item's type picks how params are parsed:
     * "web_link" needs "url", "app_link" needs "page" and "detail", and "third_link" needs "url"
     * and "platform". A missing required key throws JSONException, which is caught and printed. A
     * null type, an unknown type or a platform code other than the three handled opens nothing.
     */
    void onIconClick(SetBean.Item item) {
        if (!TextStyleUtils.isEmptyString(item.getClientUrl())) {
            DeepLinkRouter.getInstance().openLink(context, item.getClientUrl());
            return;
        }
        if (item.type == null) {
            return;
        }
        switch (item.type) {
            case "web_link":
                try {
                    JSONObject jsonObject = new JSONObject(item.getParams());
                    String url = jsonObject.getString("url");
                    String title = jsonObject.isNull("title") ? "" : jsonObject.getString("title");
                    String back = jsonObject.isNull("back") ? "" : jsonObject.getString("back");
                    if (url != null) {
                        BaseWebViewActivity.start(url, title, back, context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;
            case "app_link":
                try {
                    JSONObject jsonObject = new JSONObject(item.getParams());
                    String page = jsonObject.getString("page");
                    String params = jsonObject.getString("detail");
                    if (page != null) {
                        DeepLinkRouter.getInstance().openWithTab(getContext(), page, params);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;
            case "third_link":
                try {
                    JSONObject jsonObject = new JSONObject(item.getParams());
                    String url = jsonObject.getString("url");
                    String platform = jsonObject.getString("platform");
                    if ("tb".equals(platform)) {
                        openTaobaoUrl(url);
                        return;
                    }
                    if ("jd".equals(platform)) {
                        openJdUrl(url);
                        return;
                    }
                    if ("pdd".equals(platform)) {
                        openPddUrl(url);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;
        }
    }

    /**
     * With ads disabled the banner is hidden and gets no loader, listener or autoplay. Otherwise
     * it auto-plays, changing image every 3000 ms.
     */
    private void initBanner(Banner banner, List<BannerBean> beans, boolean isMainBanner, boolean isCenterBanner, boolean isShopping) {
        if(OnlineParamsManager.getInstance().isAdDisabled()){
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new BannerGlideImageLoader(this));
        banner.setOnBannerListener(new HomeBannerClickListener3(this, beans, isCenterBanner, isShopping));
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);

    }

    /**
     * A non-empty clientUrl is opened as a deep link first. Otherwise a non-empty href is
     * required, and the type code chooses the route: "1" goes to openBannerLink, "2", "3" and "4"
     * go to the three third-party openers, and "11" opens the href as a URI. Any other type opens
     * a plain web view when type_value is "" and otherwise goes to openBannerLink.
     */
    void onBannerClick(List<BannerBean> beans, int position) {

        if (!TextStyleUtils.isEmptyString(beans.get(position).getClientUrl())) {
            String data = beans.get(position).getClientUrl();
            DeepLinkRouter.getInstance().openLink(getContext(), data);
            return;
        }
        if (!TextStyleUtils.isEmptyString(beans.get(position).getHref())) {
            String href = beans.get(position).getHref();
            if ("1".equals(beans.get(position).getType())) {
                openBannerLink(beans, position);
            } else if ("2".equals(beans.get(position).getType())) {
                openTaobaoUrl(href);
            } else if ("3".equals(beans.get(position).getType())) {
                openJdUrl(href);
            } else if ("4".equals(beans.get(position).getType())) {
                openPddUrl(href);
            } else if ("11".equals(beans.get(position).getType())) {
                DeepLinkRouter.getInstance().openUri(context, Uri.parse(href));
            } else if ("".equals(beans.get(position).getType_value())) {
                BaseWebViewActivity.start(context, href);
            } else {
                openBannerLink(beans, position);
            }
        }
    }

    private void openTaobaoUrl(String url) {
        // This opener is passed the hosting activity, while the other two openers get context.
        ThirdAppLinkManager.getInstance().openTbUrl(getActivity(), url);
    }

    private void openJdUrl(String url) {
        ThirdAppLinkManager.getInstance().openJdUrl(context, url, "");
    }

    private void openPddUrl(String url) {
        ThirdAppLinkManager.getInstance().openPddUrl(context, url, "");
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Dialog tasks are started only on the first time the tab is shown, keyed by this page's
        // id.
        NativeDialogBridge.getInstance().startDialogTask(getPageId());
        // The anchor project manager is initialised before it is configured with the "RNHomePage"
        // name and this page's id.
        NativeDialogBridge.getInstance().initAnchorProjectManager();
        NativeDialogBridge.getInstance().configAnchorProject(getActivity(), "RNHomePage", getPageId());
    }

    /**
     * Loads the icon at index into rightIcon. The index must be within the glides array, and
     * nextPollIndex can reach glides.length after the last icon, since this method does not wrap
     * it.
     */
    void pollRightIcon(RequestBuilder<Drawable>[] glides, int index) {
        glides[index].into(rightIcon);
        pollIndex = index;
        LogUtil.error("HomeFirstSubFragment", "pollingShowRightIcon index is :" + pollIndex);
        nextPollIndex = index + 1;
    }
}
