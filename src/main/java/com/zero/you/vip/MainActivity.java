package com.zero.you.vip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.function.luckdraw.LuckDrawDialog;
import com.zero.you.function.luckdraw.LuckDrawHelper;
import com.zero.you.pin.R;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.dialog.OpenLastPageDialog;
import com.zero.you.vip.fragments.CenterVipFragment;
import com.zero.you.vip.fragments.ExcitationFragment;
import com.zero.you.vip.fragments.HomeFragment;
import com.zero.you.vip.fragments.OrderFragment;
import com.zero.you.vip.fragments.PrivilegeFragment;
import com.zero.you.vip.fragments.ShoppingRightFragment;
import com.zero.you.vip.net.bean.AchievementInfoRespBean;
import com.zero.you.vip.net.bean.UserInfo;
import com.zero.you.vip.presenter.MainPresenter;
import com.zero.you.vip.tab.VipTabHelper;
import com.zero.you.vip.widget.view.IconView;

import ad.fullvideo.FullVideoAdManager;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The main screen: five bottom tabs, each showing its own fragment (home, the earning web page,
 * the VIP centre, or the shop when ads are disabled, the privileges, and the user's orders). A
 * client link home_view?tab=NAME selects a tab. At start it signs in again with the saved
 * attribution, loads the achievements, sends the AppsFlyer tag and, once the online params are in,
 * preloads the ads.
 */
public class MainActivity extends BaseActivity<MainPresenter> {
    static final String TAB_HOME = "home";
    static final String TAB_EXCITATION = "excitation";
    static final String TAB_VIP_CENTER = "vip_center";
    static final String TAB_PRIVILEGE = "shopping_privilege";
    static final String TAB_ME = "me";

    IconView tabHome;
    IconView tabWebEarn;
    IconView tabVipCenter;
    IconView tabVipRight;
    IconView tabMe;

    private Unbinder unbinder;
    private Fragment currentFragment;
    private String currentTab;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        VipTabHelper.Companion.getInstance().updateTab(tabVipCenter);
    }

    @Override
    protected void initListener() {
        tabHome.setOnClickListener(v -> selectTab(TAB_HOME));
        tabWebEarn.setOnClickListener(v -> selectTab(TAB_EXCITATION));
        tabVipCenter.setOnClickListener(v -> selectTab(TAB_VIP_CENTER));
        tabVipRight.setOnClickListener(v -> selectTab(TAB_PRIVILEGE));
        tabMe.setOnClickListener(v -> selectTab(TAB_ME));
        if (currentTab == null) {
            selectTab(TAB_HOME);
        }
    }

    @Override
    protected void initData() {
        getPresenter().loadAutoLogin();
        getPresenter().loadAchievements();
        getPresenter().uploadAppsFlyerData();
        // A call that finds the params already loaded returns at once without resuming the
        // observer, so it is resumed here.
        MainInitObserver observer = new MainInitObserver(this);
        if (OnlineParamsManager.getInstance().initOnlineParams(false, observer) != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            observer.resumeWith(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * client://home_view?tab=NAME opens that tab; an unknown name leaves the current one.
     */
    @Override
    public boolean onClientIntent(Intent intent) {
        Uri data = intent.getData();
        String tab = data == null ? null : data.getQueryParameter("tab");
        if (tab == null) {
            return false;
        }
        return selectTab(tab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLastPageDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Shows the fragment of the tab, creating it the first time, and marks its tab selected.
     */
    boolean selectTab(String tab) {
        IconView tabView = tabViewOf(tab);
        if (tabView == null) {
            return false;
        }
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tab);
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (fragment == null) {
            fragment = createFragment(tab);
            transaction.add(R.id.fl_content_container, fragment, tab);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        currentTab = tab;
        for (IconView view : new IconView[]{tabHome, tabWebEarn, tabVipCenter, tabVipRight, tabMe}) {
            view.setSelected(view == tabView);
        }
        return true;
    }

    private IconView tabViewOf(String tab) {
        switch (tab) {
            case TAB_HOME:
                return tabHome;
            case TAB_EXCITATION:
                return tabWebEarn;
            case TAB_VIP_CENTER:
                return tabVipCenter;
            case TAB_PRIVILEGE:
                return tabVipRight;
            case TAB_ME:
                return tabMe;
            default:
                return null;
        }
    }

    private Fragment createFragment(String tab) {
        switch (tab) {
            case TAB_EXCITATION:
                return new ExcitationFragment();
            case TAB_VIP_CENTER:
                // With ads disabled the tab is the shop (VipTabHelper names it so).
                if (OnlineParamsManager.getInstance().isAdDisabled()) {
                    return new ShoppingRightFragment();
                }
                return new CenterVipFragment();
            case TAB_PRIVILEGE:
                return new PrivilegeFragment();
            case TAB_ME:
                return new OrderFragment();
            default:
                return new HomeFragment();
        }
    }

    /**
     * Leaving the app from here offers the lucky draw once, to a user who may join it (its exit
     * button plays the exit video first).
     */
    @Override
    protected boolean handleBackPress() {
        if (isTaskRoot() && LuckDrawHelper.getInstance().canShowLuckDraw(this)) {
            FullVideoAdManager.getInstance().load(this, "lucky_draw_popup_logout");
            LuckDrawDialog.showFrom(this);
            return true;
        }
        return super.handleBackPress();
    }

    /**
     * Offers to reopen the page the user was on before signing in, if one was stored.
     */
    public void checkClipboardUrl() {
        OpenLastPageDialog.getInstance().show(this);
    }

    public void dismissLastPageDialog() {
        OpenLastPageDialog.getInstance().dismissAndClear();
    }

    public void onUserInfoLoaded(boolean success, UserInfo userInfo, String message) {
        if (success && userInfo != null) {
            UserManager.getInstance().onUserLoaded(userInfo);
            VipTabHelper.Companion.getInstance().updateTab(tabVipCenter);
        } else {
            LogUtil.error("MainActivity", "auto login failed: " + message);
        }
    }

    public void onAchievementLoaded(boolean success, AchievementInfoRespBean achievement) {
        if (success) {
            UserManager.getInstance().setAchievement(achievement);
        }
    }
}
