/*
 * Binds the views of the seckill goods detail layout to fields of the fragment and clears them
 * again. The constructor looks up each view by resource ID inside source and stores it in the
 * matching target field. unbind sets each of those fields back to null and drops the reference to
 * the fragment. The binding works only once: after unbind it cannot be reused, and a second unbind
 * throws.
 */
package com.zero.you.vip.fragments;

import android.view.View;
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

public final class SeckillGoodsDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private SeckillGoodsDetailFragment target;
    /**
     * Must run on the main thread after the layout has been inflated into source, because every
     * lookup searches that view tree.
     */
    @UiThread
    public SeckillGoodsDetailFragment_ViewBinding(SeckillGoodsDetailFragment target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException if the ID is absent from source or the
        // view is not of the given class. The quoted text names the field in that message, so one
        // missing view aborts the whole binding.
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
        // mRvRecommended is taken from the about_recommend_list ID, not from an ID named after the
        // field.
        target.mRvRecommended = Utils.findRequiredViewAsType(source, R.id.about_recommend_list, "field 'mRvRecommended'", RecyclerView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // clRebate is looked up without a type check, so the field receives the view as a plain
        // View whatever its class.
        target.clRebate = Utils.findRequiredView(source, R.id.ll_rebateAndcoupon, "field 'clRebate'");
        target.clPrice = Utils.findRequiredViewAsType(source, R.id.cl_price, "field 'clPrice'", ConstraintLayout.class);
    }
    @Override
    public void unbind() {
        SeckillGoodsDetailFragment target = this.target;
        // A second call finds target already null and throws, so it cannot clear the fields twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The binding forgets the fragment first, then uses the local copy to null each field, so
        // the fragment no longer holds these views once unbound.
        this.target = null;
        // Every field set in the constructor is cleared here, so a field added to one list must
        // also be added to the other.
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
