/*
 * Fills the jump-to-app tip popup for a goods detail. It starts the fragment's frame animation on
 * the center image, then sets the jump label, pay hint, app icon and commission line for one of
 * three platform codes. The platform code, the context used for string lookups and the goods
 * detail are fixed when the binder is built.
 */
package com.zero.you.vip.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zero.you.vip.utils.TipPopup;

class ThirdAppViewBinder implements TipPopup.ViewClickListener {
    final BaseZeroGoodsDetailsFragment fragment;
    /**
     * Compared against "tb", "jd" and "pdd"; any other value changes nothing in the popup apart
     * from the animation.
     */
    final String platform;
    /**
     * Used only for resource string lookups.
     */
    final Context context;
    final MultiPlatformGoodsDetail multiPlatformGoodsDetail;

    ThirdAppViewBinder(BaseZeroGoodsDetailsFragment baseZeroGoodsDetailsFragment, String platform, Context context, MultiPlatformGoodsDetail multiPlatformGoodsDetail) {
        this.fragment = baseZeroGoodsDetailsFragment;
        this.platform = platform;
        this.context = context;
        this.multiPlatformGoodsDetail = multiPlatformGoodsDetail;
    }

    /**
     * In every branch the red line is the high-money prefix, then the goods' commission, then the
     * currency suffix; a commission of 3.5 sits between them as "3.5".
     */
    @Override
    public void onViewClick(View view) {
        // The animation starts for every platform value, including ones that match none of the
        // branches below.
        this.fragment.startFrameAnimation((ImageView) view.findViewById(R.id.center_parallelogram));
        // equals is called on the literal, so a null platform falls through all three branches
        // without throwing and leaves the popup's text and icon as laid out.
        if ("tb".equals(platform)) {
            ((TextView) view.findViewById(R.id.tv_jump_app)).setText(this.context.getResources().getString(R.string.text_jump_tb));
            ((TextView) view.findViewById(R.id.tv_text_color_black)).setText(this.context.getResources().getString(R.string.text_jump_tb_pay));
            ((ImageView) view.findViewById(R.id.im_third_app)).setImageResource(R.mipmap.iconsearch_taobao);
            ((TextView) view.findViewById(R.id.tv_text_color_red)).setText(this.context.getResources().getString(R.string.text_get_high_money) + this.multiPlatformGoodsDetail.commission + this.context.getResources().getString(R.string.new_money));
        } else if ("jd".equals(platform)) {
            ((TextView) view.findViewById(R.id.tv_jump_app)).setText(this.context.getResources().getString(R.string.text_jump_jd));
            ((TextView) view.findViewById(R.id.tv_text_color_black)).setText(this.context.getResources().getString(R.string.text_jump_jd_pay));
            ((ImageView) view.findViewById(R.id.im_third_app)).setImageResource(R.mipmap.iconsearch_jd);
            ((TextView) view.findViewById(R.id.tv_text_color_red)).setText(this.context.getResources().getString(R.string.text_get_high_money) + this.multiPlatformGoodsDetail.commission + this.context.getResources().getString(R.string.new_money));
        } else if ("pdd".equals(platform)) {
            ((TextView) view.findViewById(R.id.tv_jump_app)).setText(this.context.getResources().getString(R.string.text_jump_pdd));
            ((TextView) view.findViewById(R.id.tv_text_color_black)).setText(this.context.getResources().getString(R.string.text_jump_pdd_pay));
            ((ImageView) view.findViewById(R.id.im_third_app)).setImageResource(R.mipmap.iconsearch_pdd);
            ((TextView) view.findViewById(R.id.tv_text_color_red)).setText(this.context.getResources().getString(R.string.text_get_high_money) + this.multiPlatformGoodsDetail.commission + this.context.getResources().getString(R.string.new_money));
        }
    }
}
