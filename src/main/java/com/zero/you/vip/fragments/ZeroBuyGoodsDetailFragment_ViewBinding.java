/*
 * Butter Knife binding that looks up each view of the zero-buy goods detail layout by resource id
 * and stores it in the matching field of ZeroBuyGoodsDetailFragment, then clears those fields
 * again on unbind. The constructor needs the inflated root view, and every bound field is non-null
 * only between construction and unbind. unbind may run once; a second call throws because the
 * target reference is already cleared.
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

public class ZeroBuyGoodsDetailFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind knows which fragment to clear; null means the bindings were already released.
     */
    private ZeroBuyGoodsDetailFragment target;

    /**
     * Marked for the UI thread because each lookup walks the view hierarchy.
     */
    @UiThread
    public ZeroBuyGoodsDetailFragment_ViewBinding(ZeroBuyGoodsDetailFragment zeroBuyGoodsDetailFragment, View view) {
        this.target = zeroBuyGoodsDetailFragment;
        // Each lookup throws IllegalStateException if the id is missing under view or the found
        // view is not of the requested class; the quoted field name only appears in that error
        // message.
        zeroBuyGoodsDetailFragment.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        zeroBuyGoodsDetailFragment.rbGoods = Utils.findRequiredViewAsType(view, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
        zeroBuyGoodsDetailFragment.rbDetails = Utils.findRequiredViewAsType(view, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
        zeroBuyGoodsDetailFragment.rbRecommended = Utils.findRequiredViewAsType(view, R.id.rb_recommended, "field 'rbRecommended'", RadioButton.class);
        zeroBuyGoodsDetailFragment.rgTop = Utils.findRequiredViewAsType(view, R.id.rg_top, "field 'rgTop'", RadioGroup.class);
        zeroBuyGoodsDetailFragment.bgHead2 = Utils.findRequiredViewAsType(view, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
        // homeBanner must be an MZBannerView from the banner library, or a subclass, for the typed
        // lookup to succeed.
        zeroBuyGoodsDetailFragment.homeBanner = Utils.findRequiredViewAsType(view, R.id.homeBanner, "field 'homeBanner'", MZBannerView.class);
        zeroBuyGoodsDetailFragment.storeSoldNum = Utils.findRequiredViewAsType(view, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
        zeroBuyGoodsDetailFragment.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        zeroBuyGoodsDetailFragment.textGoodsDetails = Utils.findRequiredViewAsType(view, R.id.text_goods_details, "field 'textGoodsDetails'", TextView.class);
        // webDetail is bound as a plain WebView and is null after unbind, so it may only be used
        // while the fragment's view exists.
        zeroBuyGoodsDetailFragment.webDetail = Utils.findRequiredViewAsType(view, R.id.web_detail, "field 'webDetail'", WebView.class);
        zeroBuyGoodsDetailFragment.textRelatedRecommended = Utils.findRequiredViewAsType(view, R.id.text_related_recommended, "field 'textRelatedRecommended'", TextView.class);
        // scrollView must be the app's CustomScrollView, not just any ScrollView, because the
        // lookup checks against that class.
        zeroBuyGoodsDetailFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
        zeroBuyGoodsDetailFragment.tvZeroPrice = Utils.findRequiredViewAsType(view, R.id.tv_zeroprice, "field 'tvZeroPrice'", TextView.class);
        // refreshLayout is bound to the concrete SmartRefreshLayout class, not the RefreshLayout
        // interface used elsewhere.
        zeroBuyGoodsDetailFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        zeroBuyGoodsDetailFragment.tvBottomLeft = Utils.findRequiredViewAsType(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
        zeroBuyGoodsDetailFragment.tvBottomRight = Utils.findRequiredViewAsType(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
        zeroBuyGoodsDetailFragment.clFooter = Utils.findRequiredViewAsType(view, R.id.cl_footer, "field 'clFooter'", ConstraintLayout.class);
        zeroBuyGoodsDetailFragment.tvCoupon = Utils.findRequiredViewAsType(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        zeroBuyGoodsDetailFragment.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        zeroBuyGoodsDetailFragment.tvCouprice = Utils.findRequiredViewAsType(view, R.id.tv_couprice, "field 'tvCouprice'", TextView.class);
        zeroBuyGoodsDetailFragment.mRvDetail = Utils.findRequiredViewAsType(view, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
        // mRecyclerView's counterpart mRvRecommended is found under about_recommend_list rather
        // than an id that follows its field name, so renaming either side must keep the pair in
        // step.
        zeroBuyGoodsDetailFragment.mRvRecommended = Utils.findRequiredViewAsType(view, R.id.about_recommend_list, "field 'mRvRecommended'", RecyclerView.class);
        zeroBuyGoodsDetailFragment.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // clRebate is the only field bound with findRequiredView, so it stays a plain View with no
        // type check and ll_rebateAndcoupon may be any view class.
        zeroBuyGoodsDetailFragment.clRebate = Utils.findRequiredView(view, R.id.ll_rebateAndcoupon, "field 'clRebate'");
        zeroBuyGoodsDetailFragment.clPrice = Utils.findRequiredViewAsType(view, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
        zeroBuyGoodsDetailFragment.tvOriginPrice = Utils.findRequiredViewAsType(view, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        zeroBuyGoodsDetailFragment.tvXiaDan = Utils.findRequiredViewAsType(view, R.id.tv_xiadan, "field 'tvXiaDan'", TextView.class);
        zeroBuyGoodsDetailFragment.rlKaiTong = Utils.findRequiredViewAsType(view, R.id.rl_kaitong, "field 'rlKaiTong'", RelativeLayout.class);
        zeroBuyGoodsDetailFragment.tvGuoQiTime = Utils.findRequiredViewAsType(view, R.id.tv_guoqi_time, "field 'tvGuoQiTime'", TextView.class);
        zeroBuyGoodsDetailFragment.layoutGuize = Utils.findRequiredViewAsType(view, R.id.ll_guize, "field 'layoutGuize'", LinearLayout.class);
        // tvGuize is read from tv_guize2, not from an id matching its name.
        zeroBuyGoodsDetailFragment.tvGuize = Utils.findRequiredViewAsType(view, R.id.tv_guize2, "field 'tvGuize'", TextView.class);
        zeroBuyGoodsDetailFragment.constraintQuan = Utils.findRequiredViewAsType(view, R.id.cl_quan, "field 'constraintQuan'", ConstraintLayout.class);
        zeroBuyGoodsDetailFragment.rlQuan = Utils.findRequiredViewAsType(view, R.id.rl_quan, "field 'rlQuan'", RelativeLayout.class);
        // The view at linear_quan must be a ConstraintLayout, despite its id, or the typed lookup
        // fails.
        zeroBuyGoodsDetailFragment.constraintLinearQuan = Utils.findRequiredViewAsType(view, R.id.linear_quan, "field 'constraintLinearQuan'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZeroBuyGoodsDetailFragment zeroBuyGoodsDetailFragment = this.target;
        // The target is copied to a local and the field cleared before any view is nulled, so a
        // repeat call fails fast with IllegalStateException instead of clearing twice.
        if (zeroBuyGoodsDetailFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each field set in the constructor is nulled here in the same order; a field added to one
        // list must be added to the other.
        zeroBuyGoodsDetailFragment.ivBack = null;
        zeroBuyGoodsDetailFragment.rbGoods = null;
        zeroBuyGoodsDetailFragment.rbDetails = null;
        zeroBuyGoodsDetailFragment.rbRecommended = null;
        zeroBuyGoodsDetailFragment.rgTop = null;
        zeroBuyGoodsDetailFragment.bgHead2 = null;
        zeroBuyGoodsDetailFragment.homeBanner = null;
        zeroBuyGoodsDetailFragment.storeSoldNum = null;
        zeroBuyGoodsDetailFragment.titleTv = null;
        zeroBuyGoodsDetailFragment.textGoodsDetails = null;
        zeroBuyGoodsDetailFragment.webDetail = null;
        zeroBuyGoodsDetailFragment.textRelatedRecommended = null;
        zeroBuyGoodsDetailFragment.scrollView = null;
        zeroBuyGoodsDetailFragment.tvZeroPrice = null;
        zeroBuyGoodsDetailFragment.refreshLayout = null;
        zeroBuyGoodsDetailFragment.tvBottomLeft = null;
        zeroBuyGoodsDetailFragment.tvBottomRight = null;
        zeroBuyGoodsDetailFragment.clFooter = null;
        zeroBuyGoodsDetailFragment.tvCoupon = null;
        zeroBuyGoodsDetailFragment.tvShopName = null;
        zeroBuyGoodsDetailFragment.tvCouprice = null;
        zeroBuyGoodsDetailFragment.mRvDetail = null;
        zeroBuyGoodsDetailFragment.mRvRecommended = null;
        zeroBuyGoodsDetailFragment.rlBottom = null;
        zeroBuyGoodsDetailFragment.clRebate = null;
        zeroBuyGoodsDetailFragment.clPrice = null;
        zeroBuyGoodsDetailFragment.tvOriginPrice = null;
        zeroBuyGoodsDetailFragment.tvXiaDan = null;
        zeroBuyGoodsDetailFragment.rlKaiTong = null;
        zeroBuyGoodsDetailFragment.tvGuoQiTime = null;
        zeroBuyGoodsDetailFragment.layoutGuize = null;
        zeroBuyGoodsDetailFragment.tvGuize = null;
        zeroBuyGoodsDetailFragment.constraintQuan = null;
        zeroBuyGoodsDetailFragment.rlQuan = null;
        zeroBuyGoodsDetailFragment.constraintLinearQuan = null;
    }
}
