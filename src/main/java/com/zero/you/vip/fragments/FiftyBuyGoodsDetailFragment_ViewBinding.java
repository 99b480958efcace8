/*
 * Extends the zero-buy detail binding with one more view, rl_kaitong, for a
 * FiftyBuyGoodsDetailFragment.
 */
package com.zero.you.vip.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zero.you.pin.R;

public final class FiftyBuyGoodsDetailFragment_ViewBinding extends ZeroBuyGoodsDetailFragment_ViewBinding {
  private FiftyBuyGoodsDetailFragment target;

  @UiThread
  public FiftyBuyGoodsDetailFragment_ViewBinding(FiftyBuyGoodsDetailFragment target, View source) {
    // The parent binding fills its fields first and keeps its own target reference, which its
    // unbind later needs.
    super(target, source);

    this.target = target;

    target.relativeKaiTong = Utils.findRequiredViewAsType(source, R.id.rl_kaitong, "field 'relativeKaiTong'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    final FiftyBuyGoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeKaiTong = null;

    // The parent is released last, after this class has cleared its own field and its own
    // reference.
    super.unbind();
  }
}
