/*
 * Shows the children of one home category as swipeable tabs. start() packs a HomeTabBean and a
 * selected index; initListener reads them, sets the title, builds the tab navigator and creates
 * one SubCategoryFragment per sub-tab in the ViewPager. The "more" icon toggles a five-column
 * popup grid of every sub-tab, anchored under the indicator, with a dark mask added to the
 * window's root view. The popup and mask are created on first use and reused after that, and the
 * click handler relies on homeTab having been read in initListener.
 */
package com.zero.you.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zero.you.pin.R;
import com.zero.you.vip.adapter.MoreNavAdapter;
import com.zero.you.vip.adapter.SimpleFragmentStatePagerAdapter;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.fragments.SubCategoryFragment;
import com.zero.you.vip.net.bean.HomeTabBean;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.utils.StatusBarHelper;
import com.zero.you.vip.widget.decoration.GridSpaceDecoration;
import com.zero.you.vip.widget.indicator.MagicIndicator;
import com.zero.you.vip.widget.indicator.MagicIndicatorHelper;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.zero.you.vip.widget.popup.CustomPopupWindow;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryActivity extends BaseActivity {


    @BindView(R.id.tv_left) TextView tvLeft;
    @BindView(R.id.magic_indicator_subcategory)
    MagicIndicator mTabSubcategory;
    @BindView(R.id.vp_main) ViewPager mVpMain;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_nav_more) ImageView ivNavMore;
    /**
     * Both are created lazily in showPopup and kept for later shows.
     */
    PopupWindow popupWindow;
    View maskView;
    private HomeTabBean homeTab;

    private void dismissPopup() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    @Override protected void initListener() {
        Intent intent = getIntent();
        // The key must match the one start() writes; the selected index defaults to 0.
        homeTab = intent.getParcelableExtra("homeTobean");
        int pos = intent.getIntExtra("selectedTab", 0);
        // Without a bean, the title, back button and tabs are all left unset.
        if (homeTab != null) {
            tvTitle.setText(homeTab.getName());
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLeft.setVisibility(View.VISIBLE);
            setupNavigator(homeTab.getSubList(), pos);
        }
    }

    @Override protected void initData() {
        tvLeft.setOnClickListener(view -> {
            finish();
        });
        // Each tap toggles the popup: it is dismissed when showing, otherwise shown.
        ivNavMore.setOnClickListener(view -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                dismissPopup();
            } else {
                showPopup(homeTab.getSubList());
            }
        });
    }

    @Override protected void initView() {
        StatusBarHelper.setStatusBarColor(this, 0xffffffff);
        setContentView(R.layout.activity_subcategory);
        ButterKnife.bind(this);
    }

    public static void start(Context context, HomeTabBean homeTab, int pos) {
        Intent intent = new Intent(context, SubCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("homeTobean", homeTab);
        bundle.putInt("selectedTab", pos);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Each fragment takes its tab id, layout type and sort flag from its bean. Setting the
     * offscreen limit to the tab count keeps every page alive; for example, eight tabs give a
     * limit of 8. The indicator is bound before setCurrentItem, so it starts on pos.
     */
    private void setupPager(List<HomeTabBean> tabTitles, int pos) {
        List<Fragment> fragments = new ArrayList<>(tabTitles.size());
        for (int i = 0; i < tabTitles.size(); i++) {
            SubCategoryFragment tf = new SubCategoryFragment();
            tf.setTabId(tabTitles.get(i).getTabId());
            tf.selectLayoutType(tabTitles.get(i).getLayout());
            tf.setSortKey(tabTitles.get(i).getIsSortBox());
            fragments.add(tf);
        }
        SimpleFragmentStatePagerAdapter adapter = new SimpleFragmentStatePagerAdapter(getSupportFragmentManager(), fragments);
        mVpMain.setOffscreenPageLimit(tabTitles.size());
        mVpMain.setAdapter(adapter);
        mVpMain.addOnPageChangeListener(new SubCategoryPageListener(this, tabTitles));
        MagicIndicatorHelper.bind(mTabSubcategory, mVpMain);
        mVpMain.setCurrentItem(pos);
    }

    /**
     * The navigator is built only once; later calls just refresh it, but setupPager runs every
     * time.
     */
    public void setupNavigator(List<HomeTabBean> tabNames, int pos) {
        if (mTabSubcategory.getNavigator() == null) {
            //setup tabs;
            CommonNavigator navigator = new CommonNavigator(this);
            navigator.setAdjustMode(false);
            navigator.setOthertMargin(AppUtils.dpToPx(11.0F));
            navigator.setSkimOver(true);
            navigator.setAdapter(new CategoryTabAdapter(this, tabNames));
            mTabSubcategory.setNavigator(navigator);
        } else {
            mTabSubcategory.getNavigator().notifyDataSetChanged();
        }
        setupPager(tabNames, pos);
    }

    private void showPopup(List<HomeTabBean> subList) {
        ivNavMore.setImageResource(R.mipmap.home_nav_up);
        // Once built, the popup is only shown again, so its grid keeps the list from the first
        // call.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(mTabSubcategory,0,0, Gravity.TOP);
            maskView.setVisibility(View.VISIBLE);
            return;
        }
        Context context = this;
        RecyclerView columnListView = (RecyclerView) LayoutInflater.from(context)
            .inflate(R.layout.layout_recyclerview, null, false);
        final int colSpace = context.getResources().getDimensionPixelSize(R.dimen.dp_12);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final int topSpace = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        final int bottomSpace = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        final int rowSpace = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        // The height stays WRAP_CONTENT up to 15 items (three rows of five). Above that, three
        // rows are shown and the list scrolls: rowSpace + 3 × dp_55 + 3 × rowSpace + topSpace. If
        // dp_15 and dp_55 resolve to 15 px and 55 px, that is 15 + 165 + 45 + 15 = 240 px.
        if (subList.size() > 15) {
            // Limit the popup to three visible rows and let the list scroll
            int visualized_c = 3;
            height = rowSpace + (context.getResources().getDimensionPixelSize(R.dimen.dp_55)
                * visualized_c
                + rowSpace * visualized_c) + topSpace;
            columnListView.setVerticalScrollBarEnabled(true);
        }
        columnListView.setHasFixedSize(true);
        columnListView.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        );
        columnListView.setBackgroundResource(R.drawable.shape_rect_solid_fff_radius_bttom_9);
        MultiItemTypeAdapter<HomeTabBean> columnAdapter = new MoreNavAdapter(context, subList);
        // Five columns, which is why 15 items fill exactly three rows.
        GridLayoutManager gm = new GridLayoutManager(context, 5);
        columnListView.setLayoutManager(gm);
        columnListView.setHasFixedSize(true);
        GridSpaceDecoration rvBorderDeco = new GridSpaceDecoration(0, rowSpace,
            colSpace, colSpace,topSpace, bottomSpace);
        columnListView.addItemDecoration(rvBorderDeco);
        columnListView.setAdapter(columnAdapter);
        int finalHeight = height;
        CustomPopupWindow.PopupWindowBuilder builder = new CustomPopupWindow.PopupWindowBuilder(context);
        builder.setContentView(columnListView);
        // Full width, with the height worked out above.
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight);
        builder.setOutsideTouchable(true);
        popupWindow = builder.build();
        columnAdapter.setOnItemClickListener(new CategoryItemClickListener(this));
        popupWindow.setOnDismissListener(new SubCategoryDismissListener(this));
        popupWindow.showAsDropDown(mTabSubcategory,0,0, Gravity.TOP);
        // The mask is created once. It sits at the bottom of the indicator's visible rectangle as
        // measured now, is 80% opaque black (204/255), and is added to the decor's root so it dims
        // everything below the tabs.
        if (maskView == null) {
            maskView = new View(this);
            maskView.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
            final Rect rect = new Rect();
            mTabSubcategory.getGlobalVisibleRect(rect);
            maskView.setY(rect.bottom);
            maskView.setBackgroundColor(Color.argb(204,0,0,0));
            final View decor = (ViewGroup) getWindow().getDecorView().getRootView();
            ((ViewGroup) decor).addView(maskView);
        }
        maskView.setVisibility(View.VISIBLE);
    }
}
