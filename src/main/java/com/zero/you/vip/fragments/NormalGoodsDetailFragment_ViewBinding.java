/*
 * Binds the views of the goods detail layout to fields of a NormalGoodsDetailFragment and clears
 * them again. The constructor looks up each field by resource id inside the given root view and
 * casts it to the field's type. unbind sets the same fields back to null and drops the target
 * reference. A binding can therefore be cleared only once.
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

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.you.pin.R;
import com.zero.you.vip.utils.CustomScrollView;
import com.zhouwei.mzbanner.MZBannerView;

public final class NormalGoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private NormalGoodsDetailFragment target;

  /**
   * Must run on the UI thread, as the annotation requires. Every lookup is required: if an id is
   * missing or its view has another class, Butter Knife's Utils throws an exception naming the
   * field from the quoted description. Fields assigned before the failing one stay set.
   */
  @UiThread
  public NormalGoodsDetailFragment_ViewBinding(NormalGoodsDetailFragment target, View source) {
    this.target = target;
    // source is the root of the inflated layout, and each id is searched only within that tree.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rbGoods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    target.rbDetails = Utils.findRequiredViewAsType(source, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
    target.rbRecommended = Utils.findRequiredViewAsType(source, R.id.rb_recommended, "field 'rbRecommended'", RadioButton.class);
    target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
    target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
    // The banner field is a third-party MZBannerView, so the layout must declare that class or a
    // subclass for the cast to succeed.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", MZBannerView.class);
    target.afterCouponTv = Utils.findRequiredViewAsType(source, R.id.after_coupon_tv, "field 'afterCouponTv'", TextView.class);
    target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.textGoodsDetails = Utils.findRequiredViewAsType(source, R.id.text_goods_details, "field 'textGoodsDetails'", TextView.class);
    // Only the WebView reference is stored; nothing here loads content into it.
    target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
    target.textRelatedRecommended = Utils.findRequiredViewAsType(source, R.id.text_related_recommended, "field 'textRelatedRecommended'", TextView.class);
    // The scroll container must be the app's CustomScrollView. A plain ScrollView in the layout
    // would fail the type check.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    target.clFooter = Utils.findRequiredViewAsType(source, R.id.cl_footer, "field 'clFooter'", ConstraintLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.ivPlatformIcon = Utils.findRequiredViewAsType(source, R.id.iv_platform_icon, "field 'ivPlatformIcon'", ImageView.class);
    target.tvTextPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_text_platform_price, "field 'tvTextPlatformPrice'", TextView.class);
    target.tvActivateVip = Utils.findRequiredViewAsType(source, R.id.tv_activate_vip, "field 'tvActivateVip'", TextView.class);
    // Here and in several lines below, the field name differs from the id: cl_kaitong feeds
    // constraintKaiTong and rl_kaitong feeds relativeKaiTong. The description string follows the
    // field, not the id.
    target.constraintKaiTong = Utils.findRequiredViewAsType(source, R.id.cl_kaitong, "field 'constraintKaiTong'", ConstraintLayout.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tvOriginPrice'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    // The recommended list's field name does not mirror its id, about_recommend_list, so a search
    // by id will not find the field name.
    target.mRvRecommended = Utils.findRequiredViewAsType(source, R.id.about_recommend_list, "field 'mRvRecommended'", RecyclerView.class);
    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
    target.constraintQuan = Utils.findRequiredViewAsType(source, R.id.cl_quan, "field 'constraintQuan'", ConstraintLayout.class);
    // Both cl_quan and linear_quan resolve to ConstraintLayout fields, despite the linear prefix
    // on the second id.
    target.constraintLinearQuan = Utils.findRequiredViewAsType(source, R.id.linear_quan, "field 'constraintLinearQuan'", ConstraintLayout.class);
    target.linearTipsCommission = Utils.findRequiredViewAsType(source, R.id.ll_tips_commission, "field 'linearTipsCommission'", LinearLayout.class);
    target.tvGuoQiTime = Utils.findRequiredViewAsType(source, R.id.tv_guoqi_time, "field 'tvGuoQiTime'", TextView.class);
    target.relativeKaiTong = Utils.findRequiredViewAsType(source, R.id.rl_kaitong, "field 'relativeKaiTong'", RelativeLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvBottomIcon = Utils.findRequiredViewAsType(source, R.id.tv_bottom_icon, "field 'tvBottomIcon'", TextView.class);
    target.linearLayoutBottomLeft = Utils.findRequiredViewAsType(source, R.id.linear_bottom_left, "field 'linearLayoutBottomLeft'", LinearLayout.class);
    target.linearLayoutBottomRight = Utils.findRequiredViewAsType(source, R.id.linear_bottom_right, "field 'linearLayoutBottomRight'", LinearLayout.class);
    // This is the last binding. unbind below clears the same set of fields, so a field added here
    // must also be nulled there.
    target.tvCommissionNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_commission_no_coupon, "field 'tvCommissionNoCoupon'", TextView.class);
  }

  /**
   * Nulling every field drops the fragment's references to the bound views, so they can be
   * garbage-collected even while the fragment object is kept.
   */
  @Override
  public void unbind() {
    // The target is copied into a local so its fields can still be cleared after this.target has
    // been nulled.
    NormalGoodsDetailFragment target = this.target;
    // A second unbind call throws instead of passing silently, because the first call nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.rbGoods = null;
    target.rbDetails = null;
    target.rbRecommended = null;
    target.rgTop = null;
    target.bgHead2 = null;
    target.homeBanner = null;
    target.afterCouponTv = null;
    target.storeSoldNum = null;
    target.titleTv = null;
    target.textGoodsDetails = null;
    target.webDetail = null;
    target.textRelatedRecommended = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.clFooter = null;
    target.tvCoupon = null;
    target.ivPlatformIcon = null;
    target.tvTextPlatformPrice = null;
    target.tvActivateVip = null;
    target.constraintKaiTong = null;
    target.tvOriginPrice = null;
    target.tvCommission = null;
    target.mRvRecommended = null;
    target.mRvDetail = null;
    target.constraintQuan = null;
    target.constraintLinearQuan = null;
    target.linearTipsCommission = null;
    target.tvGuoQiTime = null;
    target.relativeKaiTong = null;
    target.linearBottom = null;
    target.tvSave = null;
    target.tvBottomIcon = null;
    target.linearLayoutBottomLeft = null;
    target.linearLayoutBottomRight = null;
    target.tvCommissionNoCoupon = null;
  }
}
