/*
 * Zero-price purchase screen with a tab bar over a ViewPager of goods lists, a pulsing red-packet
 * entry, a grid popup of all tab names and a quit dialog listing shop goods. initListener asks the
 * presenter for the layout for the current user. updateTabs rebuilds the tab titles, selection
 * flags, pager adapter and dialog-bridge registration from the result. onShopDataLoaded prepares
 * the quit dialog, which the first back press shows; a later back press closes the screen.
 */
package com.zero.you.vip.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralradex.analytics.event.PageEvents;
import com.zero.you.pin.R;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.adapter.MoreBannerNavAdapter;
import com.zero.you.vip.adapter.ZeroShopPageAdapter;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.ZeroBuyBean;
import com.zero.you.vip.cache.callback.CompletionCallback;
import com.zero.you.vip.fragments.ZeroGoodsListFragment;
import com.zero.you.vip.presenter.ZeroBuyPresenter;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;
import com.zero.you.vip.utils.AnimationUtils2;
import com.zero.you.vip.utils.TipPopup;
import com.zero.you.vip.widget.popup.CustomPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ZeroBuyInAggregateActivity extends BaseActivity<ZeroBuyPresenter> {
    /**
     * Zero until the first back press and only ever compared with zero, so it works as a
     * first-press marker rather than a timer.
     */
    private long lastBackPressTime2;
    private TabLayout tabLayout;
    /**
     * Display names from the latest tab list, in tab order. updateTabs clears and refills it, and
     * it is handed to the popup grid adapter.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Rebuilt in updateTabs from the bottom tab list; no other method in this class reads it.
     */
    private ArrayList<String> bottomTabTitles = new ArrayList<>();

    private FragmentStatePagerAdapter pagerAdapter;
    ViewPager viewPager;

    private TextView leftTextView;

    /**
     * 0元购
     */
    private TextView titleView;
    /**
     * 免单
     */
    private ImageView redBagButton;

    ImageView tabMenuButton;
    private ImageView ruleButton;
    private ConstraintLayout redBagLayout;
    private ScaleAnimation scaleAnimation;

    /**
     * Built on the first showGoodsPopup call and reused on later calls.
     */
    CustomPopupWindow popupDialog;
    boolean popupShowing;
    private LinearLayout anchorLayout;
    View dividerView;
    /**
     * One flag per tab position. selectTab allocates it on its first call, using that call's size,
     * and later calls reuse the same list.
     */
    private List<Boolean> selectedFlags;
    MoreBannerNavAdapter navAdapter;

    private void playRedBagAnimation() {
        // Scales between 1.0 and 0.8 on both axes with pivots at 0.5 relative to the view itself,
        // so the red-packet button pulses around its centre.
        scaleAnimation = AnimationUtils2.createRepeatingScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, 1000);
        redBagButton.startAnimation(scaleAnimation);
    }

    /**
     * Shows the four-column grid of tab names under anchorLayout. The first call inflates the
     * layout and builds the adapter, popup and listeners; later calls only show the existing popup
     * again.
     */
    final void showGoodsPopup() {
        if (popupDialog != null) {
            popupDialog.showAsDropDown(anchorLayout, 0, 0, Gravity.TOP);
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_recyclerview_zero_page, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
            recyclerView.setBackgroundResource(R.drawable.shape_rect_solid_color_ffffff_radius_10);
            // The adapter is given this activity's tabTitles and selectedFlags lists rather than
            // new ones.
            navAdapter = new MoreBannerNavAdapter(this, this.tabTitles, this.selectedFlags);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(navAdapter);
            CustomPopupWindow.PopupWindowBuilder builder = new CustomPopupWindow.PopupWindowBuilder(this);
            builder.setContentView(view);
            builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            builder.setOutsideTouchable(true);
            popupDialog = builder.build();
            navAdapter.setOnItemClickListener(new ZeroBuyItemClickListener(this));
            popupDialog.setOnDismissListener(new ZeroBuyDismissListener(this));
            popupDialog.showAsDropDown(anchorLayout, 0, 0, Gravity.TOP);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends system back through handleBackPress, so it follows the same
        // first-press-shows-dialog rule.
        handleBackPress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEvents.ZeroBuyEvents.viewZeroBuyPage();
        // Uses the same fixed page key as the registration in updateTabs.
        NativeDialogBridge.getInstance().sendShowDialogsEvent(this, checkClipboardUrl());
    }

    final void bindDialogButtons(View view) {
        // The left and close buttons open the RN dialog named ZeroMysteriousDialog before logging
        // and dismissing. The right button only logs and dismisses. Each handler does nothing
        // while dialogHelper is null.
        view.findViewById(R.id.tv_left).setOnClickListener(v -> {
            if (dialogHelper != null) {
                NativeDialogBridge.getInstance().showRNDialog(this, (Dialog) null, "ZeroMysteriousDialog");
                PageEvents.PopupEvents.clickZeroBuyQuitPopup("再看看", UserManager.getInstance().getToken());
                dialogHelper.dismiss();
            }
        });
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            if (dialogHelper != null) {
                PageEvents.PopupEvents.clickZeroBuyQuitPopup("去抢购", UserManager.getInstance().getToken());
                dialogHelper.dismiss();
            }
        });
        view.findViewById(R.id.im_close).setOnClickListener(v -> {
            if (dialogHelper != null) {
                NativeDialogBridge.getInstance().showRNDialog(this, (Dialog) null, "ZeroMysteriousDialog");
                PageEvents.PopupEvents.clickZeroBuyQuitPopup("关闭", UserManager.getInstance().getToken());
                dialogHelper.dismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        leftTextView.setVisibility(View.VISIBLE);
        titleView.setText("0元购");
        ZeroBuyPresenter p = this.getPresenter();
        // Asks the presenter to load the tab layout for the current user id; the tab titles come
        // from that layout.
        p.loadLayout(UserManager.getInstance().getUid());
    }

    @Override
    protected void initData() {
        // Tab styling, title back, red-packet entry, rules button and tab menu toggle are all
        // wired here, after initView has looked the views up.
        tabLayout.addOnTabSelectedListener(new TabStyleListener(this));
        leftTextView.setOnClickListener(new ZeroBuyClickListener(this));
        redBagLayout.setOnClickListener(new RedPacketClickListener(this));
        ruleButton.setOnClickListener(new ZeroBuyInFaqClickListener(this));
        tabMenuButton.setOnClickListener(new ZeroBuyInToggleClickListener(this));
    }

    @Override
    protected void initView() {
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_zerobuy_aggregate_page);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        leftTextView = findViewById(R.id.tv_left);
        titleView = findViewById(R.id.tv_title);
        redBagButton = findViewById(R.id.im_btn_redbag);
        tabMenuButton = findViewById(R.id.im_tab_layout_menu);
        ruleButton = findViewById(R.id.im_guize);
        anchorLayout = findViewById(R.id.linear);
        dividerView = findViewById(R.id.view);
        redBagLayout = findViewById(R.id.constrain_redbag);
        // Links the tab bar to the pager, so tabs take their titles from whatever adapter
        // updateTabs sets later.
        tabLayout.setupWithViewPager(viewPager);
        playRedBagAnimation();
    }

    @Override
    public ZeroBuyPresenter createPresenter() {
        return new ZeroBuyPresenter(this);
    }

    @Override
    protected boolean handleBackPress() {
        if (lastBackPressTime2 == 0L) {
            lastBackPressTime2 = System.currentTimeMillis();
            if (dialogHelper != null) {
                dialogHelper.show();
            }
            return true;
        }
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
        PageEvents.ZeroBuyEvents.clickZeroBuyButton("0元购页回退按钮");
        finish();
        return true;
    }

    TipPopup dialogHelper;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every successful updateTabs with a callback holding that call's result.
     */
    private CompletionCallback reactCallback;
    /**
     * Keyed by int and emptied on each successful updateTabs, so entries from an earlier tab list
     * are not kept.
     */
    SparseArray<ZeroGoodsListFragment> fragmentCache = new SparseArray<>();

    /**
     * 商品分类导航
     *
     * @param ok     结果
     * @param result 填充对象
     */
    public void updateTabs(boolean ok, ZeroBuyBean result) {
        // A failed or null result leaves every view and list untouched.
        if (result != null && ok) {
            fragmentCache.clear();
            tabTitles.clear();
            // When ads are disabled, the red-packet entry is always hidden; otherwise the server's
            // getRedPacketEntry flag decides.
            if (OnlineParamsManager.getInstance().isAdDisabled()) {
                redBagLayout.setVisibility(View.GONE);
            } else {
                //如果免单海报入口,则免单入口显示
                if (result.getRedPacketEntry()) {
                    redBagLayout.setVisibility(View.VISIBLE);
                } else {
                    redBagLayout.setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < result.getTabList().size(); i++) {
                tabTitles.add(result.getTabList().get(i).getDisplayName());
            }
            // Marks the first tab as selected; position 0 must be below the number of flags.
            selectTab(0, tabTitles.size());
            bottomTabTitles.clear();
            for (int i = 0; i < result.getBottomTabList().size(); i++) {
                bottomTabTitles.add(result.getBottomTabList().get(i).getDisplayName());
            }
            reactCallback = new ZeroBuyTabCallback(this, result);
            // Registers the new callback under the fixed page key and lets the dialog bridge show
            // that page's dialogs.
            NativeDialogBridge.getInstance().registerAndShow(this, checkClipboardUrl(), reactCallback);

            // A fresh adapter is set each time, so the pager and linked tab bar rebuild from this
            // result.
            pagerAdapter = new ZeroBuyPagerAdapter(this, getSupportFragmentManager(), result);
            viewPager.setAdapter(pagerAdapter);

            tabMenuButton.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    protected String checkClipboardUrl() {
        return "ZeroBuyInAggregatePage";
    }

    /**
     * Builds the quit dialog from the shop goods and stores it in dialogHelper without showing it.
     * handleBackPress shows it, and bindDialogButtons acts only once it exists.
     */
    private TipPopup showShopDialog(List<MultiPlatformGoods> items) {
        TipPopup helper = TipPopup.create();
        helper.configureSimple(this, R.layout.layout_zero_dialog, new ZeroShopDialogBinder(this, items));
        dialogHelper = helper;
        return dialogHelper;
    }

    /**
     * Lists the goods in a single-column grid inside the given dialog view. The click listener
     * receives the same items and adapter.
     */
    void bindShopList(View view, List<MultiPlatformGoods> items) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);
        ZeroShopPageAdapter adapter = new ZeroShopPageAdapter(this, items);
        adapter.setOnItemClickListener(new ZeroShopItemClickListener(this, items, adapter));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Example: size 3 and position 1 set flags 0 to 2 to false and then flag 1 to true, giving
     * false, true, false. Only the first size flags are reset.
     */
    void selectTab(int position, int size) {
        if (this.selectedFlags == null) {
            this.selectedFlags = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                this.selectedFlags.add(false);
            }
        }
        int index = 0;
        for (; index < size; index++) {
            this.selectedFlags.set(index, false);
        }
        this.selectedFlags.set(position, true);
    }

    public void onShopDataLoaded(boolean ok, List<MultiPlatformGoods> result) {
        // If the result failed or is null, no quit dialog is prepared, so back presses only finish
        // the screen.
        if (ok && result != null) {
            showShopDialog(result);
        }
    }
}
