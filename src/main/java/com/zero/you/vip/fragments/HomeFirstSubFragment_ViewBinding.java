/*
 * Adds the refresh header to the list binding. The base constructor binds the RecyclerView and
 * refresh layout first, then this binding adds refreshHeader. unbind clears refreshHeader before
 * the base clears its two fields.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zero.you.pin.R;
import com.zero.you.vip.widget.HeiNiuRefreshHeader;

public class HomeFirstSubFragment_ViewBinding extends GoodsListFragment_ViewBinding {
  private HomeFirstSubFragment target;

  @UiThread
  public HomeFirstSubFragment_ViewBinding(HomeFirstSubFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", HeiNiuRefreshHeader.class);
  }

  @Override
  public void unbind() {
    HomeFirstSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshHeader = null;

    super.unbind();
  }
}
