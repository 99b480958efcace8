/*
 * Handles a tap on the home page's floating icon. It takes the entry at the fragment's current
 * pollIndex in the bean's float-icon list, reports that entry's context with the user token to
 * analytics, passes the list and index to the fragment's onBannerClick, then logs the same
 * context.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.net.bean.HomeDataRespBean;

class HomeBannerClickListener implements View.OnClickListener {
  final HomeFirstSubFragment fragment;
  final HomeDataRespBean bean;

  HomeBannerClickListener(HomeFirstSubFragment fragment, HomeDataRespBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    PageEvents.HomeEvents.clickHomeMarketingTile(bean.getFloatIcon().get(fragment.pollIndex).getContext(), UserManager.getInstance().getToken());
    fragment.onBannerClick(bean.getFloatIcon(), fragment.pollIndex);
    LogUtil.error("HomeFragment",bean.getFloatIcon().get(fragment.pollIndex).getContext());
  }
}
