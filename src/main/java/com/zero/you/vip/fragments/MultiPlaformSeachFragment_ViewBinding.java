/*
 * Connects MultiPlaformSeachFragment's view fields to an inflated layout and later disconnects
 * them. The constructor finds each view by id, stores it in the fragment, and fails with the
 * quoted field description if a view is missing. Each of the five sort tabs also gets its own
 * click listener object, built from this binding and the target. unbind drops the target first,
 * then nulls the fragment's eight view fields and detaches those listeners.
 */
package com.zero.you.vip.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.you.pin.R;
import com.zero.you.vip.utils.DrawableCenterTextView;

public class MultiPlaformSeachFragment_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run; that is how a second unbind is detected.
   */
  private MultiPlaformSeachFragment target;

  @UiThread
  public MultiPlaformSeachFragment_ViewBinding(MultiPlaformSeachFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoShop = Utils.findRequiredViewAsType(source, R.id.tv_no_shop, "field 'tvNoShop'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each tab is looked up as a plain view first, so the same reference can be cast into the
    // field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onViewClicked'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", DrawableCenterTextView.class);
    view1 = view;
    view1.setOnClickListener(new SearchViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", DrawableCenterTextView.class);
    view2 = view;
    view2.setOnClickListener(new SearchViewClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate' and method 'onViewClicked'");
    target.tvRebate = Utils.castView(view, R.id.tv_rebate, "field 'tvRebate'", DrawableCenterTextView.class);
    view3 = view;
    view3.setOnClickListener(new SearchViewClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", DrawableCenterTextView.class);
    view4 = view;
    view4.setOnClickListener(new SearchViewClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", DrawableCenterTextView.class);
    view5 = view;
    view5.setOnClickListener(new SearchViewTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiPlaformSeachFragment target = this.target;
    // A second unbind throws IllegalStateException instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvNoShop = null;
    target.recyclerView = null;
    target.tvComprehensive = null;
    target.tvSale = null;
    target.tvRebate = null;
    target.tvPrice = null;
    target.tvDiscount = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }

  /**
   * view1 to view5 hold the comprehensive, sale, rebate, price and discount tabs so unbind can
   * remove their listeners.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;
}
