/*
 * Builds the home page tab strip: one bold clip title for each entry of the fragment's tabs list,
 * and one rounded line indicator. The text, clip and indicator colors come from the first top
 * banner's tab font color when the response bean has a non-empty top banner list. Otherwise they
 * fall back to the col_333 resource. Each title gets its own click listener that carries its
 * position.
 */
package com.zero.you.vip.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.zero.you.pin.R;
import com.zero.you.vip.net.bean.HomeDataRespBean;
import com.zero.you.vip.net.bean.HomeTabBean;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.widget.indicator.util.DensityUtils;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorAdapter;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorIndicator;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorTitle;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

class HomeTabNavigatorAdapter extends NavigatorAdapter {
    final HomeFragment fragment;
    final HomeDataRespBean bean;

    HomeTabNavigatorAdapter(HomeFragment homeFragment, HomeDataRespBean homeDataRespBean) {
        this.fragment = homeFragment;
        this.bean = homeDataRespBean;
    }

    @Override
    public int getCount() {
        // The count is read live from the fragment's tabs list, so it matches the list that
        // getTitleView indexes; the bean is not consulted here.
        return this.fragment.tabs.size();
    }

    @Override
    public NavigatorTitle getTitleView(Context context, int position) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setText(((HomeTabBean) this.fragment.tabs.get(position)).getName());
        clipPagerTitleView.setTextSize(AppUtils.dpToPx(14.0f));
        clipPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        clipPagerTitleView.setPadding(0, 0, 0, 0);
        // A null list and an empty list both fall back to col_333, and only element 0 is ever
        // read. Text and clip color always get the same value. Color.parseColor throws
        // IllegalArgumentException if the banner's color string is not a valid color.
        if (this.bean.getTopBanner() != null) {
            if (this.bean.getTopBanner().size() != 0) {
                clipPagerTitleView.setTextColor(Color.parseColor(this.bean.getTopBanner().get(0).getTabFontColor()));
                clipPagerTitleView.setClipColor(Color.parseColor(this.bean.getTopBanner().get(0).getTabFontColor()));
            } else {
                clipPagerTitleView.setTextColor(this.fragment.getResources().getColor(R.color.col_333));
                clipPagerTitleView.setClipColor(this.fragment.getResources().getColor(R.color.col_333));
            }
        } else {
            clipPagerTitleView.setTextColor(this.fragment.getResources().getColor(R.color.col_333));
            clipPagerTitleView.setClipColor(this.fragment.getResources().getColor(R.color.col_333));
        }
        // The listener keeps this adapter and the position, so a tap on title i is tied to tab i.
        clipPagerTitleView.setOnClickListener(new HomeTabClickListener(this, position));
        return clipPagerTitleView;
    }

    @Override
    public NavigatorIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setLineHeight(DensityUtils.dpToPx(context, 4.0d));
        linePagerIndicator.setLineWidth(DensityUtils.dpToPx(context, 19.0d));
        linePagerIndicator.setRoundRadius(DensityUtils.dpToPx(context, 2.0d));
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Same banner-color choice as the titles, so the line matches the tab text color.
        if (this.bean.getTopBanner() != null) {
            if (this.bean.getTopBanner().size() != 0) {
                linePagerIndicator.setColors(Color.parseColor(this.bean.getTopBanner().get(0).getTabFontColor()));
            } else {
                linePagerIndicator.setColors(this.fragment.getResources().getColor(R.color.col_333));
            }
        } else {
            linePagerIndicator.setColors(this.fragment.getResources().getColor(R.color.col_333));
        }
        return linePagerIndicator;
    }
}
