/*
 * Navigator adapter for the search activity's tab strip. It builds one clip-style title per entry
 * in tabTitles and a single underline indicator.
 */
package com.zero.you.vip.activity;

import android.content.Context;

import com.zero.you.pin.R;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorAdapter;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorIndicator;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.base.NavigatorTitle;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.zero.you.vip.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

class SearchNavAdapter extends NavigatorAdapter {
    final SearchActivity activity;

    SearchNavAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count comes straight from tabTitles, so that list must be filled before the
        // navigator asks for views.
        return activity.tabTitles.size();
    }

    @Override
    public NavigatorTitle getTitleView(Context context, final int position) {
        ClipPagerTitleView simpleClipPagerTitleView = new ClipPagerTitleView(context);
        simpleClipPagerTitleView.setText(activity.tabTitles.get(position));
        // Sizes are given in dp and converted to pixels for every dimension here: 15 for text; 4,
        // 19 and 2 for the indicator.
        simpleClipPagerTitleView.setTextSize(AppUtils.dpToPx(15f));
        // The base text colour is col_333 and the clip colour is gold; the clip colour shows on
        // the part of the title covered by the selected state.
        simpleClipPagerTitleView.setTextColor(activity.getResources().getColor(R.color.col_333));
        simpleClipPagerTitleView.setClipColor(activity.getResources().getColor(R.color.gold_C4A453));
        simpleClipPagerTitleView.setPadding(0, 0, 0, 0);
        // Each title gets its own listener holding its position, so a tap selects exactly that
        // page.
        simpleClipPagerTitleView.setOnClickListener(new NavItemClickListener(this, position));
        return simpleClipPagerTitleView;
    }

    @Override
    public NavigatorIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        float mLineHeight = AppUtils.dpToPx(4f);
        indicator.setLineHeight(mLineHeight);
        float mLineWidth = AppUtils.dpToPx(19f);
        indicator.setLineWidth(mLineWidth);
        indicator.setRoundRadius(AppUtils.dpToPx(2f));
        // Exact mode is set together with the fixed 19dp line width, giving a short rounded
        // underline rather than one spanning the title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(activity.getResources().getColor(R.color.col_c6a040));
        return indicator;
    }
}
