/*
 * Binds TaobaoSearchFragment's view fields to views found under the given root and attaches click
 * listeners to im_guide and delete_icon, and unbind undoes both. The constructor runs once per
 * view hierarchy, and unbind may run only once after it.
 */
package com.zero.you.vip.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TaobaoSearchFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call fails fast.
   */
  private TaobaoSearchFragment target;

  private View imGuideView;

  private View deleteIconView;

  @UiThread
  public TaobaoSearchFragment_ViewBinding(final TaobaoSearchFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if a view is missing or has the wrong type, and the
    // error names the field.
    target.fy_current = Utils.findRequiredViewAsType(source, R.id.fy_current, "field 'fy_current'", TagFlowLayout.class);
    target.fy_hot = Utils.findRequiredViewAsType(source, R.id.fy_hot, "field 'fy_hot'", TagFlowLayout.class);
    target.recyclerHotList = Utils.findRequiredViewAsType(source, R.id.recycler_hot_list, "field 'recyclerHotList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_guide, "field 'imGuide' and method 'onViewClicked'");
    target.imGuide = Utils.castView(view, R.id.im_guide, "field 'imGuide'", ImageView.class);
    imGuideView = view;
    view.setOnClickListener(new TaobaoSearchBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.delete_icon, "method 'onViewClicked'");
    deleteIconView = view;
    view.setOnClickListener(new TaobaoSearchBindingClickListenerAlt(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw IllegalStateException.
    this.target = null;

    target.fy_current = null;
    target.fy_hot = null;
    target.recyclerHotList = null;
    target.imGuide = null;

    // Listeners are removed so that the views no longer hold this binding or the fragment.
    imGuideView.setOnClickListener(null);
    imGuideView = null;
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
  }
}
