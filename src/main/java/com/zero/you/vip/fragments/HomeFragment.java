/*
 * Home screen fragment. onCreateView binds the views and fills two placeholder lists, then either
 * opens login when no "token" is stored or asks the presenter to load home data. onTabsLoaded
 * takes the result: it stores the body in a static field, swaps the placeholder for the tab row or
 * the network-error layout, and colours the header from the first top banner. It then builds the
 * tab indicator and a ViewPager with one sub-fragment per tab, and registers an init callback. The
 * more button toggles a grid popup of the same tabs over a dimming overlay; both are built lazily
 * and torn down in onDestroyView, as is the EventBus registration.
 */
package com.zero.you.vip.fragments;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.pin.R;
import com.zero.you.vip.MainActivity;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.activity.SearchActivity;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.ad.ObjectStore;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.adapter.HomeIconPreLoadAdapter;
import com.zero.you.vip.adapter.MoreNavAdapter;
import com.zero.you.vip.adapter.SimpleFragmentStatePagerAdapter;
import com.zero.you.vip.base.RNDialogFragment;
import com.zero.you.vip.bean.CenterNavTab;
import com.zero.you.vip.cache.callback.CompletionCallback;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.login.LoginActivity;
import com.zero.you.vip.net.bean.HomeDataRespBean;
import com.zero.you.vip.net.bean.HomeTabBean;
import com.zero.you.vip.presenter.HomePresenter;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;
import com.zero.you.vip.state.Placeholder;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.widget.decoration.GridSpaceDecoration;
import com.zero.you.vip.widget.indicator.MagicIndicator;
import com.zero.you.vip.widget.indicator.MagicIndicatorHelper;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zero.you.vip.widget.popup.CustomPopupWindow;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends RNDialogFragment<HomePresenter> implements View.OnClickListener {
    /**
     * Static, so it outlives this fragment and is shared by every instance; getHomeData returns
     * null until onTabsLoaded first runs.
     */
    private static HomeDataRespBean homeData;
    /**
     * Cleared and refilled in place on each load rather than replaced, so the nav popup adapter
     * and the pager listener were handed this same list object.
     */
    List<HomeTabBean> tabs = new ArrayList();
    @BindView(R.id.tv_home_kefu)
    TextView tvHomeKefu;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    /**
     * Dimming overlay created on the first menu open and added to the root of the fragment view's
     * hierarchy, outside this fragment's layout, so onDestroyView has to detach it from its parent
     * by hand.
     */
    View shadowView;
    @BindView(R.id.cl_network_error)
    ConstraintLayout constraintLayout;
    /**
     * True only when the last successful response had a non-empty top banner list; selects the
     * white rather than the dark variants of the more-arrow icons.
     */
    boolean hasTopBanner;
    @BindView(R.id.magic_indicator_home)
    MagicIndicator mTabHome;
    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    @BindView(R.id.iv_nav_more)
    ImageView ivNavMore;
    @BindView(R.id.iv_separate)
    ImageView ivSeparate;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.right_icon)
    ImageView imRightIcon;
    @BindView(R.id.tv_kaitong)
    TextView tvKaiTong;
    @BindView(R.id.rl_kaitong)
    RelativeLayout rlKaiTong;
    @BindView(R.id.im_home_qiangdao)
    ImageView imHomeQiangDao;
    @BindView(R.id.rl_fragment_pre_load)
    RelativeLayout rlFragmentPreLoad;
    @BindView(R.id.cl_header)
    ConstraintLayout clHeader;
    /**
     * Built on the first menu open and reused afterwards; reset to null in onDestroyView so a new
     * view builds a fresh popup.
     */
    PopupWindow navPopup;
    private View rootView;
    private CompletionCallback initCallback;
    private CenterNavTab centerNavTab;
    private final String tag = "HomeFragment";
    /**
     * Set once a response with a non-empty tab list arrives; nothing in this class sets it back to
     * false.
     */
    private boolean hasTabs = false;

    @NonNull
    @Override
    protected String getPageName() {
        // Also forms the key "FinishInitHomePage" under which onTabsLoaded registers its init
        // callback.
        return "HomePage";
    }

    @Nullable
    public static HomeDataRespBean getHomeData() {
        return homeData;
    }
    
    /**
     * Does nothing when no popup has been built yet.
     */
    private void dismissNavPopup() {
        PopupWindow popupWindow = navPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void initClickListeners() {
        Glide.with(mContext)
                .load(R.mipmap.home_qiangdao)
                .into(imHomeQiangDao);
        imHomeQiangDao.setOnClickListener(new HomeWebClickListener(this));
        btnRetry.setOnClickListener(new HomeRefreshClickListener(this));
    }

    /**
     * Placeholder lists: a 5-column grid with 15 icon placeholders (three rows) and a linear list
     * of 5 goods placeholders.
     */
    private void initRecyclerViews() {
        RecyclerView recyclerViewGrid = rootView.findViewById(R.id.recycler_grid);
        GridLayoutManager manager = new HomeNoScrollGridLayoutManager(this, mContext, 5);
        recyclerViewGrid.setLayoutManager(manager);
        RecyclerView.Adapter gridAdapter=  new HomeIconPreLoadAdapter(mContext,R.layout.item_home_grid_icon_pre_load,15);
        recyclerViewGrid.setAdapter(gridAdapter);
        RecyclerView linearRecyclerView = rootView.findViewById(R.id.recyclerview_linear);
        LinearLayoutManager linearlayoutManager = new HomeNoScrollLinearLayoutManager(this, mContext);
        linearRecyclerView.setLayoutManager(linearlayoutManager);
        linearRecyclerView.setAdapter(new HomeIconPreLoadAdapter(mContext, R.layout.item_goods_linear_pre_load, 5));
    }

    void checkLoginAndLoad() {
        // A missing "token" sends the user to login and returns before the presenter is asked to
        // load.
        if (SpUtils.getString(getContext(), "token", null) == null) {
            openActivity(LoginActivity.class);
            return;
        }
        getPresenter().loadHome();
    }

    private void updateVipBanner() {
        // When the user is already available, the upgrade bar shows only for non-VIP users;
        // otherwise the user is fetched and HomeVipStatusListener receives the result.
        if (UserManager.getInstance().ensureUserLoaded()) {
            if (!UserManager.getInstance().isVipGroup()) {
                rlKaiTong.setVisibility(View.VISIBLE);
                tvKaiTong.setOnClickListener(new HomeVipClickListener(this));
            } else {
                rlKaiTong.setVisibility(View.GONE);
            }
        } else {
            UserManager.getInstance().fetchUser(new HomeVipStatusListener(this));
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        AppEvents.EmptyEvents.ignore();

        // Checked on every visible transition; this only hides the promo image, and nothing in
        // this method shows it again.
        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            imHomeQiangDao.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewInited() {
        super.onViewInited();
    }

    @OnClick({R.id.tv_search, R.id.iv_nav_more, R.id.tv_home_kefu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_more:
                // The more button toggles: a popup that is showing is dismissed, otherwise the
                // menu opens over the current tab list.
                if (navPopup != null && navPopup.isShowing()) {
                    dismissNavPopup();
                } else {
                    showNavMenu(tabs);
                }
                break;
            case R.id.tv_home_kefu:
                // The leading '&' expects the configured customer-service URL to already carry a
                // query string; the device puid is appended as u_custom_info.
                BaseWebViewActivity.start(getContext(), HostConfig.WebUrls.customerServiceUrl + "&u_custom_info=" + AppUpdateHelper.getPuid(mContext));
                PageEvents.HomeEvents.clickHomeTopRightIcon();
                break;
            case R.id.tv_search:
                openActivity(SearchActivity.class);
                AppEvents.EmptyEvents.ignore();
                PageEvents.HomeEvents.clickHomeSearchBox();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered with each new view and unregistered in onDestroyView, which keeps the
        // EventBus registration paired with the view lifecycle; EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        this.pendingFirstShow = true;

        initRecyclerViews();
        initClickListeners();
        // Runs after binding, so results delivered to onTabsLoaded find the view fields set.
        checkLoginAndLoad();

        setTopBarColor(Color.WHITE);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed and dropped before the view goes, so a later view does not reuse
        // a popup anchored to the old indicator.
        dismissNavPopup();
        navPopup = null;
        // The overlay lives in the root view, not in this fragment's layout, so without this
        // removal it would stay on screen after this view is destroyed.
        if (shadowView != null && shadowView.getParent() != null) {
            ((ViewGroup) shadowView.getParent()).removeView(shadowView);
        }
        shadowView = null;
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipActivate(Placeholder event) {
        rlKaiTong.setVisibility(View.GONE);
    }

    @Nullable
    public CenterNavTab getCenterNavTab() {
        return centerNavTab;
    }

    public boolean hasTabs() {
        return hasTabs;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable string; onTabsLoaded
     * catches that around the banner colour.
     */
    private void setHeaderColor(String color) {
        clHeader.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    protected void initData() {

    }

    @NonNull
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Handles a home load result; body may be null, and the tab setup below runs whenever body
     * carries tabs, even when success is false.
     */
    public void onTabsLoaded(boolean success, HomeDataRespBean body) {
        // Assigned before success is checked, so a failed load also replaces the stored body.
        homeData = body;
        // The preload placeholder is hidden on both outcomes.
        rlFragmentPreLoad.setVisibility(View.GONE);
        // Failure hides the tab row, separator and more button, and shows the network-error layout
        // with its retry button.
        if (!success) {
            hasTopBanner = false;
            ivSeparate.setVisibility(View.GONE);
            //没有数据影藏 分类按钮
            ivNavMore.setVisibility(View.GONE);
            mTabHome.setVisibility(View.GONE);
            LogUtil.error(tag, "onGetTabs failed");
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            LogUtil.error(tag, "onGetTabs success");
            //有顶部banner
            if (body.getTopBanner() != null) {
                if (body.getTopBanner().size() != 0) {
                    hasTopBanner = true;
                    //展示白色更多分类按钮
                    ivNavMore.setImageResource(R.mipmap.home_nav_down_white);
                } else {
                    //展示黑色更多分类按钮
                    hasTopBanner = false;
                    ivNavMore.setImageResource(R.mipmap.home_nav_down);
                }
            } else {
                hasTopBanner = false;
                ivNavMore.setImageResource(R.mipmap.home_nav_down);
            }
            constraintLayout.setVisibility(View.GONE);
            ivSeparate.setVisibility(View.VISIBLE);
            ivNavMore.setVisibility(View.VISIBLE);
            mTabHome.setVisibility(View.VISIBLE);
        }
        // getTab() is dereferenced directly, so a non-null body must carry a non-null tab list.
        if (body != null && !body.getTab().isEmpty()) {
            hasTabs = true;
            centerNavTab = body.getCenterNavTab();
            if (centerNavTab != null) {
                ObjectStore.getInstance().put("client://home_view?tab=shopping_privilege", centerNavTab.getUrl());
            }
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).checkClipboardUrl();
            }
            tabs.clear();
            tabs.addAll(body.getTab());
            // The first load creates the navigator with an adapter over that body; later loads
            // keep it and only call notifyDataSetChanged.
            if (mTabHome.getNavigator() == null) {
                CommonNavigator commonNavigator = new CommonNavigator(getActivity());
                commonNavigator.setAdjustMode(false);
                commonNavigator.setOthertMargin(AppUtils.dpToPx(11.0F));
                commonNavigator.setSkimOver(true);
                commonNavigator.setAdapter(new HomeTabNavigatorAdapter(this, body));
                mTabHome.setNavigator(commonNavigator);
            } else {
                mTabHome.getNavigator().notifyDataSetChanged();
            }
            // The top bar and header take the first banner's colour string. A null colour
            // (NullPointerException) or an unparseable one such as "abc"
            // (IllegalArgumentException) falls back to white, as does a null or empty banner list.
            if (body.getTopBanner() != null) {
                if (body.getTopBanner().size() != 0) {
                    try {
                        setTopBarColor(Color.parseColor(body.getTopBanner().get(0).getColor()));
                        setHeaderColor(body.getTopBanner().get(0).getColor());
                    } catch (IllegalArgumentException | NullPointerException e) {
                        setTopBarColor(Color.WHITE);
                        setHeaderColor("#ffffff");
                    }
                } else {
                    setTopBarColor(Color.WHITE);
                    setHeaderColor("#ffffff");
                }
            } else {
                setTopBarColor(Color.WHITE);
                setHeaderColor("#ffffff");
            }
            setupPager(tabs, body);
            initCallback = new HomeDataCallback(this, body);
            NativeDialogBridge.getInstance().registerAndShow(getContext(), "FinishInit" + getPageName(), initCallback);
            // VIP bar visibility is refreshed only after a load that produced tabs.
            updateVipBanner();
        } else {
            // A null body or an empty tab list leaves the previous pager and navigator untouched.
            LogUtil.error("onGetTabs Error", "list is empty");
        }
    }
    /**
     * 设置sub fragment
     */
    private void setupPager(List<HomeTabBean> tabData, HomeDataRespBean body) {
        // Builds one page per tab, in order. Index 0 is a HomeFirstSubFragment that also gets the
        // header's right icon view; every other index is a CategoryTabFragment. Each page receives
        // the whole body plus its index, its layout type, tab bean, id and sort-box flag.
        List<Fragment> fragmentList = new ArrayList<>(tabData.size());
        for (int i = 0; i < tabData.size(); i++) {
            CategoryTabFragment fragment;
            if (i == 0) {
                fragment = new HomeFirstSubFragment();
                ((HomeFirstSubFragment) fragment).setTabData(body, i);
                fragment.selectLayoutType(tabData.get(i).getLayout());
                ((HomeFirstSubFragment) fragment).setRightIcon(imRightIcon);
            } else {
                fragment = new CategoryTabFragment();
                fragment.setTabData(body, i);
                fragment.selectLayoutType(tabData.get(i).getLayout());
            }
            fragment.setTabBean(tabData.get(i));
            fragment.setTabId(tabData.get(i).getTabId());
            fragment.setIsSortBox(tabData.get(i).getIsSortBox());
            fragmentList.add(fragment);
        }
        SimpleFragmentStatePagerAdapter pagerAdapter = new SimpleFragmentStatePagerAdapter(getChildFragmentManager(), fragmentList);
        // The offscreen limit equals the tab count, so every page stays alive; for example, 8 tabs
        // keep all 8 sub-fragments created while swiping.
        mVpMain.setOffscreenPageLimit(tabData.size());
        mVpMain.addOnPageChangeListener(new HomeTabPageChangeListener(this, tabData));
        MagicIndicatorHelper.bind(mTabHome, mVpMain);

        mVpMain.setAdapter(pagerAdapter);
    }

    private void showNavMenu(List<HomeTabBean> tabBeans) {
        // The arrow flips to its up variant, in the colour matching the banner, before the popup
        // shows.
        if (hasTopBanner) {
            //更换为白色的更多气泡
            ivNavMore.setImageResource(R.mipmap.home_nav_up_white);
        } else {
            //更换为黑色的更多气泡
            ivNavMore.setImageResource(R.mipmap.home_nav_up);
        }
        // A popup built earlier is reshown as is, without rebuilding its adapter. shadowView is
        // non-null here because both are created on the first open and both are cleared in
        // onDestroyView.
        if (navPopup != null) {
            navPopup.showAsDropDown(mTabHome, 0, 0,
                    Gravity.TOP);
            shadowView.setVisibility(View.VISIBLE);
            return;
        }
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.layout_recyclerview, null, false);
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
        int paddingBottom = mContext.getResources().getDimensionPixelSize(R.dimen.dp_15);
        int itemHorizontalSpace = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
        int paddingBottomForHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dp_15);

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // More than 15 tabs (over three rows of five) caps the height at three 55dp rows, four
        // 15dp gaps and 15dp bottom padding: 165 + 60 + 15 = 240dp, with a scroll bar. Up to 15
        // tabs, the popup wraps its content.
        if (tabBeans.size() > 15) {
            height = paddingBottomForHeight * 4 + paddingBottom + getResources().getDimensionPixelSize(R.dimen.dp_55) * 3;
            recyclerView.setVerticalScrollBarEnabled(true);
        }
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setBackgroundResource(R.drawable.shape_rect_solid_fff_radius_bttom_9);
        MoreNavAdapter adapter = new MoreNavAdapter(mContext, tabBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpaceDecoration(0, paddingBottomForHeight, padding, padding, paddingBottom, itemHorizontalSpace));
        recyclerView.setAdapter(adapter);
        CustomPopupWindow.PopupWindowBuilder builder = new CustomPopupWindow.PopupWindowBuilder(mContext);
        builder.setContentView(recyclerView);
        // The cap is carried by the popup's size; the recycler's own layout params stay
        // wrap-content.
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, height);
        builder.setOutsideTouchable(true);
        navPopup = builder.build();

        adapter.setOnItemClickListener(new HomeCategoryItemClickListener(this));

        navPopup.setOnDismissListener(new HomeNavDismissListener(this));

        navPopup.showAsDropDown(mTabHome, 0, 0,
                        Gravity.TOP);
        // Created once: placed at the bottom edge of the indicator's on-screen rectangle, filled
        // black at alpha 204 (80% of 255), and added to the root of the fragment view hierarchy.
        if (shadowView == null) {
            shadowView = new View(mContext);
            shadowView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Rect rect = new Rect();
            mTabHome.getGlobalVisibleRect(rect);
            shadowView.setY(rect.bottom);
            shadowView.setY(rect.bottom);
            shadowView.setBackgroundColor(Color.argb((int) (255 * (0.8f)), 0, 0, 0));
            ((ViewGroup) (getView().getRootView())).addView(shadowView);
        }
        shadowView.setVisibility(View.VISIBLE);
    }

    void applyHomeData(HomeDataRespBean homeData) {

    }

    public interface NavMenuListener {
        void onOpen();

        void onClose();
    }
}
