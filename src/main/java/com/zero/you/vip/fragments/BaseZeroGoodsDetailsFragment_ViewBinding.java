/*
 * Binds a BaseZeroGoodsDetailsFragment's view fields to views found in a source hierarchy by
 * resource id, and clears them again on unbind. The constructor looks up every view once and
 * writes it into the matching fragment field. Utils.findRequiredViewAsType throws if an id is
 * missing or the view has the wrong class, and uses the quoted field name in the error message.
 * unbind may run only once after construction, because the first call drops the target reference
 * and a second call throws.
 */
package com.zero.you.vip.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.you.pin.R;
import com.zero.you.vip.utils.CustomScrollView;
import com.zhouwei.mzbanner.MZBannerView;

public class BaseZeroGoodsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null here means the bindings were already cleared,
   * which unbind checks first.
   */
  private BaseZeroGoodsDetailsFragment target;

  @UiThread
  public BaseZeroGoodsDetailsFragment_ViewBinding(BaseZeroGoodsDetailsFragment target,
      View source) {
    this.target = target;

    // Each id must exist in the inflated layout, or construction fails at that lookup before the
    // remaining fields are set.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    target.rbDetails = Utils.findRequiredViewAsType(source, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
    target.rbRecommended = Utils.findRequiredViewAsType(source, R.id.rb_recommended, "field 'rbRecommended'", RadioButton.class);
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", MZBannerView.class);
    target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.textGoodsDetails = Utils.findRequiredViewAsType(source, R.id.text_goods_details, "field 'textGoodsDetails'", TextView.class);
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
    target.textRelatedRecommended = Utils.findRequiredViewAsType(source, R.id.text_related_recommended, "field 'textRelatedRecommended'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.tvZeroPrice = Utils.findRequiredViewAsType(source, R.id.tv_zeroprice, "field 'tvZeroPrice'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    target.clFooter = Utils.findRequiredViewAsType(source, R.id.cl_footer, "field 'clFooter'", ConstraintLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCouprice = Utils.findRequiredViewAsType(source, R.id.tv_couprice, "field 'tvCouprice'", TextView.class);
    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
    target.mRvRecommended = Utils.findRequiredViewAsType(source, R.id.about_recommend_list, "field 'mRvRecommended'", RecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // Looked up without a class check, so a view of any type with this id satisfies the field,
    // unlike the typed lookups around it.
    target.clRebate = Utils.findRequiredView(source, R.id.ll_rebateAndcoupon, "field 'clRebate'");
    target.clPrice = Utils.findRequiredViewAsType(source, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
  }

  /**
   * Subclasses that override unbind must call this so the base fragment's fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseZeroGoodsDetailsFragment target = this.target;
    // The first call nulled this.target, so any later call fails here before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared; the local copy is used for the rest of the method.
    this.target = null;

    // Nulling each field lets the fragment outlive its view hierarchy without keeping those views
    // reachable.
    target.ivBack = null;
    target.rbGoods = null;
    target.rbDetails = null;
    target.rbRecommended = null;
    target.rgTop = null;
    target.bgHead2 = null;
    target.homeBanner = null;
    target.storeSoldNum = null;
    target.titleTv = null;
    target.textGoodsDetails = null;
    target.webDetail = null;
    target.textRelatedRecommended = null;
    target.scrollView = null;
    target.tvZeroPrice = null;
    target.refreshLayout = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.clFooter = null;
    target.tvCoupon = null;
    target.tvShopName = null;
    target.tvCouprice = null;
    target.mRvDetail = null;
    target.mRvRecommended = null;
    target.rlBottom = null;
    target.clRebate = null;
    target.clPrice = null;
  }
}
