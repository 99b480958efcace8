/*
 * Shows the user's rebate orders: a three-column picker chooses Taobao, JD or Pinduoduo, and a
 * ViewPager shows four status tabs for the chosen platform. initView binds the layout and creates
 * the picker adapter, and initListener then creates the pager adapter and loads the platform given
 * by the "type" extra. loadTabFragments builds four MyOrderFragment pages per platform on first
 * use, caches them, and copies the chosen set into the shared fragments list that
 * OrderPagerAdapter reads. The adapter then forces every page to be rebuilt. A deep link's "tab"
 * query can switch the platform through onClientIntent.
 */
package com.zero.you.vip.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.google.android.material.tabs.TabLayout;
import com.ralradex.analytics.event.PageEvents;
import com.zero.you.pin.R;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.adapter.MyOrderTypeAdapter;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.bean.FAQBean;
import com.zero.you.vip.cache.KeyValueCache;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.fragments.MyOrderFragment;
import com.zero.you.vip.platform.Platform;
import com.zero.you.vip.status.OrderStatus;
import com.zero.you.vip.widget.popup.BottomPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 用于显示 我的订单主页面
 * </pre>
 **/
public class MyOrderActivity extends BaseActivity {
    /**
     * Points at the most recently created instance; it is set in initView and cleared in onDestroy.
     */
    public static Activity activity;

    /**
     * These statics are not changed here except in onDestroy, which restores them to 1 and "".
     */
    public static int initialTab = 1;
    public static String queryTab = "";

    /**
     * Built once per platform on first selection, so switching back to a platform reuses the same
     * four fragment objects.
     */
    private List<Fragment> taobaoFragments;
    private List<Fragment> jdFragments;
    private List<Fragment> pddFragments;
    private KeyValueCache preferences;
    private AlibcLogin alibcLogin;
    String token;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.im_kefu)
    ImageView imKefu;
    @BindView(R.id.recyclerview_shoporder)
    RecyclerView recyclerView;
    // 声明记录当前fragment的集合
    private ArrayList<Fragment> fragments = new ArrayList<>();
    // 记录当前选中的fragments的序号
    public int currentTab = 0;
    // 记录显示用的名称
    public final String[] tabNames = new String[]{"全部", "待入账", "已入账", "已失效"};
    // 订单平台类型列表适配器
    private MyOrderTypeAdapter typeAdapter;
    /**
     * Three columns, so the three platform titles sit in a single row.
     */
    private int spanCount = 3;
    /**
     * The titles are added in initListener, after initTypeList has already handed this list to the
     * picker adapter.
     */
    private List<String> tabTitles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OrderPagerAdapter pagerAdapter;

    @Override
    protected void initListener() {
        preferences = KeyValueCache.getInstance(this);
        token = preferences.getString("token");
        alibcLogin = AlibcLogin.getInstance();
        fragmentManager = getSupportFragmentManager();
        currentTab = 0;
        // 0 is Taobao, 1 is JD and 2 is Pinduoduo; any other value, e.g. 5, matches no case in
        // loadTabFragments, so the pager stays empty.
        currentTab = getIntent().getIntExtra("type", 0);
        pagerAdapter = new OrderPagerAdapter(fragmentManager);
        // The adapter is set before loadTabFragments so that its notifyDataSetChanged call reaches
        // a live pager.
        vpMain.setAdapter(pagerAdapter);
        updateKefuVisibility();
        loadTabFragments();

        tabTitles.add("淘宝");
        tabTitles.add("京东");
        tabTitles.add("拼多多");
    }

    @Override
    protected void initView() {
        // A white status bar with the light-status-bar flag makes the system draw dark status
        // icons.
        getWindow().setStatusBarColor(Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity = this;
        setContentView(R.layout.activity_my_oder);
        ButterKnife.bind(this);
        // A limit of 4 with four status pages keeps every page of the current platform alive while
        // swiping.
        vpMain.setOffscreenPageLimit(4);
        // The tab labels come from OrderPagerAdapter.getPageTitle, i.e. from tabNames.
        tabLayout.setupWithViewPager(vpMain);
        initTypeList();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points at this instance, so a newer instance's
        // reference is not wiped by an older one being destroyed.
        if (activity == this) {
            activity = null;
        }
        // The static tab values are reset so that the next launch starts from the defaults.
        currentTab = 0;
        initialTab = 1;
        queryTab = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEvents.RebateOrderEvents.viewRebateOrderPage();
    }

    /**
     * Needs typeAdapter from initTypeList, so it must run after initView.
     */
    final void loadTabFragments() {
        // 更新选项页
        typeAdapter.setSelectedPosition(currentTab);
        // 更新内容页
        String scene = null;
        switch (currentTab) {
            case 0:
                if (taobaoFragments == null) {
                    taobaoFragments = new ArrayList<>(4);

                    // The pages get the settled codes first, third, second, fourth, which hold "",
                    // "1", "2", "3", so the tabs 全部, 待入账, 已入账, 已失效 filter by "", "1", "2", "3" in
                    // that order.
                    taobaoFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.TB,
                            OrderStatus.settled.first));
                    taobaoFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.TB,
                            OrderStatus.settled.third));
                    taobaoFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.TB,
                            OrderStatus.settled.second));
                    taobaoFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.TB,
                            OrderStatus.settled.fourth));
                }
                // Clear and refill rather than replace the list, because OrderPagerAdapter reads
                // this same list object.
                fragments.clear();
                fragments.addAll(taobaoFragments);
                scene = "淘宝";
                break;

            case 1:
                if (jdFragments == null) {
                    jdFragments = new ArrayList<>(4);

                    jdFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.JD,
                            OrderStatus.settled.first));
                    jdFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.JD,
                            OrderStatus.settled.third));
                    jdFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.JD,
                            OrderStatus.settled.second));
                    jdFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.JD,
                            OrderStatus.settled.fourth));
                }
                fragments.clear();
                fragments.addAll(jdFragments);
                scene = "京东";
                break;

            case 2:
                if (pddFragments == null) {
                    pddFragments = new ArrayList<>(4);

                    pddFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.PDD,
                            OrderStatus.settled.first));
                    pddFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.PDD,
                            OrderStatus.settled.third));
                    pddFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.PDD,
                            OrderStatus.settled.second));
                    pddFragments.add(new MyOrderFragment().setFilter(MyOrderFragment.OrderPlatform.PDD,
                            OrderStatus.settled.fourth));
                }
                fragments.clear();
                fragments.addAll(pddFragments);
                scene = "拼多多";
                break;
        }
        // Analytics fire only when a known platform was chosen.
        if (scene != null) {
            PageEvents.RebateOrderEvents.clickRebateButton(scene);
        }

        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void updateKefuVisibility() {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            imKefu.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.im_kefu, R.id.tv_order_instruction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.im_kefu:
                // Opens the customer-service page with this device's puid appended as
                // u_custom_info.
                BaseWebViewActivity.start(this, HostConfig.WebUrls.customerServiceUrl + "&u_custom_info=" +
                        AppUpdateHelper.getPuid(this));
                break;
            case R.id.tv_order_instruction:
                PageEvents.RebateOrderEvents.clickOrderHelp();
                BottomPopup.Builder builder = BottomPopup.builder(this);
                builder.setContentLayout(this, R.layout.popup_order_faq);
                // FaqListSetup receives the activity to fill the popup's content once the popup is
                // created.
                builder.setCreatedListener(new FaqListSetup(this));
                builder.build().show();
                break;
        }
    }

    @Override
    public boolean onClientIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }

        String platform = uri.getQueryParameter("tab");
        if (platform == null) {
            return true;
        }

        if (platform.equals(Platform.TB.getName())) {
            currentTab = 0;
        } else if (platform.equals(Platform.JD.getName())) {
            currentTab = 1;
        } else if (platform.equals(Platform.PDD.getName())) {
            currentTab = 2;
        }
        loadTabFragments();
        return true;
    }

    /**
     * Builds five fixed question-and-answer entries; only the fourth answer comes from a string
     * resource, which is why a Context is needed.
     */
    List<FAQBean> buildFaqList(Context context) {
        List<FAQBean> faqBeans = new ArrayList<>();
        FAQBean faqBean = new FAQBean();
        faqBean.setQuestion("1、订单状态是什么意思？ ");
        faqBean.setAnswer("订单状态包括：\n已付款：订单已付款，物流中。 \n已结算：订单确认收货后结算金额。 \n已失效：订单最终出现退货退款，返利不发放。 ");
        FAQBean faqBean1 = new FAQBean();
        faqBean1.setQuestion("2、购买后部分退款，还会有返利吗？");
        faqBean1.setAnswer("不会，只有未退款的部分有返利。");
        FAQBean faqBean2 = new FAQBean();
        faqBean2.setQuestion("3、返利什么时候结算，什么时候能提现？");
        faqBean2.setAnswer("当订单确认收货15天后，返利自动到账。返利金额满足规定门槛即可提现。具体请参考提现页面。 ");
        FAQBean faqBean3 = new FAQBean();
        faqBean3.setQuestion("4、不可返利红包/卡券");
        faqBean3.setAnswer(context.getResources().getString(R.string.str_order_rule));
        FAQBean faqBean4 = new FAQBean();
        faqBean4.setQuestion("5、可返利红包/卡券");
        faqBean4.setAnswer("使用包含且不仅限于店铺/商品优惠券、类目购物券、旅行券等各种优惠券，店铺红包，购物津贴，淘金币，运费，税费（含包税商品）等以上几种卡券红包抵扣金额不能返利，该类型订单的返利，根据宝贝的实际最终支付金额计算哦！");
        faqBeans.add(faqBean);
        faqBeans.add(faqBean1);
        faqBeans.add(faqBean2);
        faqBeans.add(faqBean3);
        faqBeans.add(faqBean4);
        return faqBeans;
    }

    /**
     * 初始化类目列表
     */
    private void initTypeList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        typeAdapter = new MyOrderTypeAdapter(this, tabTitles);

        // Platform picks made in the grid come back through this listener, which holds the
        // activity.
        typeAdapter.setOnTypeSelectedListener(new OrderTypeChangeListener(this));
        recyclerView.setAdapter(typeAdapter);
    }

    /**
     * Reads the outer fragments list directly, so its page count changes whenever loadTabFragments
     * refills that list.
     */
    class OrderPagerAdapter extends FragmentStatePagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager remove the page and ask getItem again.
            // The counter does this only for the first getCount() checks after a refresh: after
            // switching platforms it is 4, so all four old pages are replaced by the new
            // platform's fragments.
            if (pendingRefresh > 0) {
                pendingRefresh--;
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabNames directly, which works because each platform always has exactly four
            // pages, matching the four names.
            return tabNames[position];
        }

        private int pendingRefresh;

        /**
         * 标记所有页面需重建，使fragment list完全刷新
         */
        @Override
        public void notifyDataSetChanged() {
            // The counter must be set before super.notifyDataSetChanged(), because that call is
            // what makes the pager ask getItemPosition for each page.
            pendingRefresh = getCount();
            super.notifyDataSetChanged();
        }
    }
}
