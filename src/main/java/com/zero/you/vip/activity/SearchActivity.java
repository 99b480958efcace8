/*
 * Runs a two-mode search screen: a tab indicator sits over a ViewPager whose pages come either
 * from an idle list (one TaobaoSearchFragment per tab title) or from a results list (two
 * MultiPlaformSeachFragment pages with platform types 1 and 3). initView reads the launch extras
 * and fills tabTitles, and initListener then builds the navigator and pager through
 * setupNavigator, setupTabs and createFragments, so it relies on the views, cache and titles set
 * up first. setSearchText sends a query to the results fragments and points the adapter at that
 * list, while refreshFragments points it back at the idle list and resets those fragments with an
 * empty query. Past queries are kept as a serialized list under "HISTORICAL_RECORDS" in
 * KeyValueCache.
 */
package com.zero.you.vip.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.bean.SearchHistoryBean;
import com.zero.you.vip.cache.KeyValueCache;
import com.zero.you.vip.callback.ResultCallback;
import com.zero.you.vip.fragments.MultiPlaformSeachFragment;
import com.zero.you.vip.fragments.TaobaoSearchFragment;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.utils.StatusBarHelper;
import com.zero.you.vip.widget.AutoClearEditText;
import com.zero.you.vip.widget.indicator.MagicIndicator;
import com.zero.you.vip.widget.indicator.MagicIndicatorHelper;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.CommonNavigator;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.tv_title)
  AutoClearEditText tvTitle;
  @BindView(R.id.tv_left)
  TextView tv_left;
  @BindView(R.id.magic_indicator_home)
  MagicIndicator mTabHome;
  @BindView(R.id.vp_main)
  ViewPager mVpMain;
  /**
   * Raw value of the "type" extra; mapTabIndex turns it into a pager index.
   */
  int selectedTab = 0;
  /**
   * Filled with two titles in initView; its size decides how many idle fragments createFragments
   * builds.
   */
  List<String> tabTitles = new ArrayList<>(3);
  private String keyword;
  private boolean callInput;
  private KeyValueCache cache;
  /**
   * Points at one of the two lists below; callers compare it by reference to decide whether the
   * adapter must be told of a swap.
   */
  private List<Fragment> activeFragments;
  private List<Fragment> taobaoFragments = new ArrayList<>(3);
  private List<Fragment> multiPlatformFragments = new ArrayList<>(3);
  private TabPagerAdapter pagerAdapter;

  /**
   * Switches to the idle list only when another list is showing, but always calls onResult("",
   * false, false) on every idle fragment that implements ResultCallback, so they reset even when
   * no swap happens.
   */
  final void refreshFragments() {
    if (activeFragments != taobaoFragments) {
      activeFragments = taobaoFragments;
      pagerAdapter.notifyDataSetChanged();
    }
    for (Fragment fragment : taobaoFragments) {
      if (fragment instanceof ResultCallback) {
        ((ResultCallback) fragment).onResult("", false, false);
      }
    }
  }

  /**
   * Appends to both lists: one idle fragment per title, each given a listener that holds this
   * activity, then results fragments at index 0 and 1. It leaves the idle list active, so the
   * pager starts in idle mode.
   */
  private void createFragments() {
    for (int i = 0; i < tabTitles.size(); i++) {
      taobaoFragments.add(new TaobaoSearchFragment().setListener(new SearchFragmentListener(this)));
    }

    multiPlatformFragments
        .add(0, new MultiPlaformSeachFragment().setPlatformType(1));
    multiPlatformFragments
        .add(1, new MultiPlaformSeachFragment().setPlatformType(3));
    activeFragments = taobaoFragments;
  }

  @Override
  protected void initListener() {
    AppEvents.InactiveEvents.ignore();
    setupNavigator();
    // keyword is non-null only when a "content" extra was passed. Unlike saveHistory, an entry
    // already present (by SearchHistoryBean equality) is left where it is and not moved to the
    // end.
    if (keyword != null) {
      List<SearchHistoryBean> searchHistoryBeans = (List<SearchHistoryBean>) cache
          .get("HISTORICAL_RECORDS");
      if (null == searchHistoryBeans) {
        searchHistoryBeans = new ArrayList<>();
      }
      SearchHistoryBean b = new SearchHistoryBean();
      b.setContent(keyword);
      if (!searchHistoryBeans.contains(b)) {
        searchHistoryBeans.add(b);
        cache.put("HISTORICAL_RECORDS", (Serializable) searchHistoryBeans);
      }

      // Runs the passed keyword with checkCache and isColdStart both false, which also switches
      // the pager to the results list.
      setSearchText(keyword, false, false);
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  protected void initData() {
    tvTitle.setOnEditorActionListener(new SearchEditorActionListener(this));
    tvTitle.setOnTouchListener(new SearchTouchListener(this));
    tvSearch.setOnClickListener(new SearchClickListener(this));
  }

  @Override
  protected void initView() {
    StatusBarHelper.setStatusBarColor(SearchActivity.this, Color.parseColor("#F7F7F7"));
    setContentView(R.layout.activity_search);
    ButterKnife.bind(this);
    tvTitle.setTextColor(getResources().getColor(R.color.col_333));

    tv_left.setVisibility(View.VISIBLE);
    cache = KeyValueCache.getInstance(getApplication());
    tabTitles.add(0, "淘宝");
    tabTitles.add(1, "拼多多");
    // Reads "type" as an int, "content" with a null default, and "callInput" as a boolean; start()
    // always sets all three.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      if (bundle.containsKey("type")) {
        selectedTab = bundle.getInt("type");
      }
      keyword = bundle.getString("content", null);
      if (bundle.containsKey("callInput")) {
        callInput = bundle.getBoolean("callInput");
      }
    }

    // With callInput true the window opens with the soft keyboard hidden.
    if (callInput) {
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
      LogUtil.error("onGlobalFocusChanged", "隐藏软盘");
    }
    // With no keyword the edit field takes focus and the keyboard is requested with flag 1
    // (SHOW_IMPLICIT).
    if (keyword == null) {
      tvTitle.setFocusable(true);
      tvTitle.setFocusableInTouchMode(true);
      tvTitle.requestFocus();
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
          Context.INPUT_METHOD_SERVICE);
      inputMethodManager.showSoftInput(tvTitle, 1);
      LogUtil.error("onGlobalFocusChanged", "显示软盘");
    }

    PageEvents.pageView("搜索页");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // On every resume the dialog bridge receives the page tag returned by checkClipboardUrl.
    NativeDialogBridge.getInstance().sendShowDialogsEvent(this, checkClipboardUrl());
  }

  @OnClick({R.id.tv_left, R.id.tv_title})
  public void onViewClicked(View view) {
    // tv_title is bound to this method but its case does nothing; only tv_left acts, finishing the
    // screen.
    switch (view.getId()) {
      case R.id.tv_left:
        finish();
        AppEvents.InactiveEvents.skip();
        break;
      case R.id.tv_title:
        break;
    }
  }

  /**
   * Creates the navigator only on the first call; later calls just refresh it. setupTabs runs
   * either way.
   */
  public void setupNavigator() {
    if (mTabHome.getNavigator() == null) {
      //setup tabs;
      CommonNavigator navigator = new CommonNavigator(this);
      navigator.setSkimOver(true);
      navigator.setAdjustMode(true);
      navigator.setOthertMargin(AppUtils.dpToPx(11.0F));
      navigator.setAdapter(new SearchNavAdapter(this));
      mTabHome.setNavigator(navigator);
    } else {
      mTabHome.getNavigator().notifyDataSetChanged();
    }
    setupTabs(tabTitles);
  }

  /**
   * Only the results fragments receive the query; the idle fragments are reached only through
   * refreshFragments.
   */
  private void dispatchSearch(String content, boolean checkCache, boolean isColdStart) {
    for (Fragment f : multiPlatformFragments) {
      if (f instanceof ResultCallback) {
        ((ResultCallback) f).onResult(content, checkCache, isColdStart);
      }
    }
  }

  /**
   * Keeps the list ordered oldest to newest: a new entry is appended, and a repeated one is
   * removed and re-added at the end. For example, [a, b, c] with a saved again becomes [b, c, a].
   * The list is written back in both cases.
   */
  public void saveHistory(String content) {
    List<SearchHistoryBean> searchHistoryBeans = (List<SearchHistoryBean>) cache
        .get("HISTORICAL_RECORDS");
    if (null == searchHistoryBeans) {
      searchHistoryBeans = new ArrayList<>();
    }
    SearchHistoryBean b = new SearchHistoryBean();
    b.setContent(content);
    if (!searchHistoryBeans.contains(b)) {
      searchHistoryBeans.add(b);
      cache.put("HISTORICAL_RECORDS", (Serializable) searchHistoryBeans);
    } else {
      searchHistoryBeans.remove(b);
      searchHistoryBeans.add(b);
      cache.put("HISTORICAL_RECORDS", (Serializable) searchHistoryBeans);
    }
  }

  /**
   * Always sets callInput to true, so screens opened this way start with the keyboard hidden.
   */
  public static void start(Context context, String content, int type) {

    Intent intent = new Intent(context, SearchActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("content", content);
    bundle.putInt("type", type);
    bundle.putBoolean("callInput", true);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public boolean onClientIntent(Intent intent) {
    super.onClientIntent(intent);
    Uri data = intent.getData();
    if (data == null) {
      return false;
    }
    String tab = data.getQueryParameter("tab");
    if (tab == null) {
      tab = "tb";
    }
    try {
      String content = data.getQueryParameter("content");
      if (StringUtils.isEmpty(content)) {
        content = "";
      } else {
        content = URLDecoder.decode(content, "utf-8");
      }

      String hotFrom = data.getQueryParameter("fromHotWord");

      // tb, pdd and jd select pages 0, 1 and 2; any other tab value leaves the current page
      // unchanged.
      switch (tab) {
        case "tb":
          mVpMain.setCurrentItem(0);
          break;
        case "jd":
          mVpMain.setCurrentItem(2);
          break;
        case "pdd":
          mVpMain.setCurrentItem(1);
          break;
        default:
          break;
      }

      // Non-empty content starts a search, marked as a cold start only when fromHotWord is
      // present; empty content returns the pager to the idle list.
      if (!StringUtils.isEmpty(content)) {
        setSearchText(content, false, !StringUtils.isEmpty(hotFrom));
      } else {
        refreshFragments();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }


    return true;
  }

  /**
   * content must be non-null because its length places the cursor. The query reaches the results
   * fragments before the swap, so they already hold it when the pager recreates its pages.
   */
  void setSearchText(String content, boolean checkCache, boolean isColdStart) {
    tvTitle.setText(content);
    tvTitle.setSelection(content.length());

    dispatchSearch(content, checkCache, isColdStart);
    if (activeFragments != multiPlatformFragments) {
      activeFragments = multiPlatformFragments;
      pagerAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Builds a new adapter each time it runs. The offscreen limit equals the active list size, which
   * is the idle list here, so both idle pages stay alive.
   */
  private void setupTabs(List<String> titles) {
    createFragments();
    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
    mVpMain.setAdapter(pagerAdapter);
    MagicIndicatorHelper.bind(mTabHome, mVpMain);
    mVpMain.setCurrentItem(mapTabIndex(selectedTab));
    mVpMain.setOffscreenPageLimit(activeFragments.size());
    mVpMain.addOnPageChangeListener(new SearchPageChangeListener(this));
  }

  /**
   * Maps 0 to 0, 1 to 2 and 2 to 1; any other value gives 0. For example, a "type" extra of 2
   * opens page 1.
   */
  int mapTabIndex(int selectedTab) {
    switch (selectedTab) {
      case 0:
        return 0;
      case 1:
        return 2;
      case 2:
        return 1;
    }
    return 0;
  }

  /**
   * Reads activeFragments live on every call, so reassigning that field followed by
   * notifyDataSetChanged is all a swap needs.
   */
  class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Number of getItemPosition calls that still answer POSITION_NONE.
     */
    private int refreshCount;

    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return activeFragments == null ? 0 : activeFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
      return activeFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
      // Forces every page to be recreated once after the fragment list is swapped
      if (refreshCount > 0) {
        refreshCount--;
        return PagerAdapter.POSITION_NONE;
      }
      return super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
      // Callers reassign activeFragments before calling this, so the count is that of the new
      // list. Swapping to the two results fragments sets it to 2, both pages then report
      // POSITION_NONE, and the pager destroys them and asks getItem for the new ones.
      refreshCount = getCount();
      super.notifyDataSetChanged();
    }
  }

  @NonNull
  protected String checkClipboardUrl() {
    return "SearchPage";
  }
}
