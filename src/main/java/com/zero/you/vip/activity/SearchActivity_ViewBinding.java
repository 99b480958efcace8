/*
 * Binds SearchActivity's views the way ButterKnife does. The constructor looks up each required
 * view by id, assigns it to the activity's package-visible fields and attaches click listeners to
 * tv_title and tv_left. unbind later nulls those fields and detaches the listeners.
 */
package com.zero.you.vip.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;
import com.zero.you.vip.widget.AutoClearEditText;
import com.zero.you.vip.widget.indicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {

  private SearchActivity target;

  private View tvTitleView;
  private View tvLeftView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string is used in its error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", AutoClearEditText.class);
    // The two clickable views are kept in fields so unbind can remove their listeners after the
    // activity's fields are cleared.
    tvTitleView = view;
    view.setOnClickListener(new SearchBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new SearchBindingTapListener(this, target));
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.mTabHome = Utils.findRequiredViewAsType(source, R.id.magic_indicator_home, "field 'mTabHome'", MagicIndicator.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Allowed once per binding; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_left = null;
    target.tvSearch = null;
    target.mTabHome = null;
    target.mVpMain = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
