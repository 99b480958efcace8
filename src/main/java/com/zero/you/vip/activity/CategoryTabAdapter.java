/*
 * Supplies SubCategoryActivity's navigator with one bold title per HomeTabBean in the given list,
 * plus an underline indicator. Each title gets a TabClickListener holding its position, which
 * moves the activity's ViewPager to that page. The indicator is a fixed-size rounded line in the
 * same colour as the titles.
 */
package com.zero.you.vip.activity;

import android.content.Context;
import android.graphics.Typeface;

import com.zero.you.pin.R;
import com.zero.you.vip.net.bean.HomeTabBean;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.widget.indicator.util.DensityUtils;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorAdapter;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorIndicator;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorTitle;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import java.util.List;

class CategoryTabAdapter extends NavigatorAdapter {
    final SubCategoryActivity activity;
    /**
     * Raw list whose elements are cast to HomeTabBean in getTitleView. getCount returns its size,
     * so the list must not be null.
     */
    final List items;

    CategoryTabAdapter(SubCategoryActivity subCategoryActivity, List tabs) {
        this.activity = subCategoryActivity;
        this.items = tabs;
    }

    @Override // com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorAdapter
    public int getCount() {
        return this.items.size();
    }

    @Override // com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorAdapter
    public NavigatorTitle getTitleView(Context context, int position) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        // The position comes from the navigator and lies in 0 to getCount() - 1.
        clipPagerTitleView.setText(((HomeTabBean) this.items.get(position)).getName());
        // The 14 dp text size is converted to pixels by AppUtils before it is set.
        clipPagerTitleView.setTextSize(AppUtils.dpToPx(14.0f));
        clipPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        clipPagerTitleView.setPadding(0, 0, 0, 0);
        // The normal and clip colours are both col_333, so the clip effect during a scroll shows
        // no colour change.
        clipPagerTitleView.setTextColor(this.activity.getResources().getColor(R.color.col_333));
        clipPagerTitleView.setClipColor(this.activity.getResources().getColor(R.color.col_333));
        clipPagerTitleView.setOnClickListener(new TabClickListener(this, position));
        return clipPagerTitleView;
    }

    @Override // com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorAdapter
    public NavigatorIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setLineHeight(DensityUtils.dpToPx(context, 4.0d));
        linePagerIndicator.setLineWidth(DensityUtils.dpToPx(context, 19.0d));
        linePagerIndicator.setRoundRadius(DensityUtils.dpToPx(context, 2.0d));
        // MODE_EXACTLY uses the 19 dp line width whatever the title width. With a 4 dp height and
        // a 2 dp radius, the line ends are fully rounded.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setColors(this.activity.getResources().getColor(R.color.col_333));
        return linePagerIndicator;
    }
}
