/*
 * Fills a platform-specific tip popup when it is clicked. The popup hands over the clicked view;
 * the binder starts the fragment's frame animation on its parallelogram image, then sets the jump
 * text, the pay text, the app icon and the commission line for the stored platform code. Any
 * platform code other than "tb", "jd" or "pdd" leaves the texts and icon unchanged.
 */
package com.zero.you.vip.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.bean.MultiPlatformGoodsDetail;
import com.zero.you.vip.utils.TipPopup;

class PlatformViewBinder implements TipPopup.ViewClickListener {
    final BaseGoodsDetailsFragment fragment;
    final String platform;
    final Context context;
    final MultiPlatformGoodsDetail detail;

    PlatformViewBinder(BaseGoodsDetailsFragment fragment, String platform, Context context, MultiPlatformGoodsDetail detail) {
        this.fragment = fragment;
        this.platform = platform;
        this.context = context;
        this.detail = detail;
    }

    @Override
    public void onViewClick(View clicked) {
        ImageView ivParallelogram = clicked.findViewById(R.id.center_parallelogram);
        // The animation starts before the platform check, so it runs for any platform code.
        fragment.startFrameAnimation(ivParallelogram);
        // Comparing from the literal side means a null platform matches nothing instead of
        // throwing.
        if ("tb".equals(platform)) {
            ((TextView) clicked.findViewById(R.id.tv_jump_app)).setText(context.getResources().getString(R.string.text_jump_tb));
            ((TextView) clicked.findViewById(R.id.tv_text_color_black)).setText(context.getResources().getString(R.string.text_jump_tb_pay));
            ((ImageView) clicked.findViewById(R.id.im_third_app)).setImageResource(R.mipmap.iconsearch_taobao);
            ((TextView) clicked.findViewById(R.id.tv_text_color_red)).setText(context.getResources().getString(R.string.text_get_high_money) + detail.commission + context.getResources().getString(R.string.new_money));
        } else if ("jd".equals(platform)) {
            ((TextView) clicked.findViewById(R.id.tv_jump_app)).setText(context.getResources().getString(R.string.text_jump_jd));
            ((TextView) clicked.findViewById(R.id.tv_text_color_black)).setText(context.getResources().getString(R.string.text_jump_jd_pay));
            ((ImageView) clicked.findViewById(R.id.im_third_app)).setImageResource(R.mipmap.iconsearch_jd);
            ((TextView) clicked.findViewById(R.id.tv_text_color_red)).setText(context.getResources().getString(R.string.text_get_high_money) + detail.commission + context.getResources().getString(R.string.new_money));
        } else if ("pdd".equals(platform)) {
            ((TextView) clicked.findViewById(R.id.tv_jump_app)).setText(context.getResources().getString(R.string.text_jump_pdd));
            ((TextView) clicked.findViewById(R.id.tv_text_color_black)).setText(context.getResources().getString(R.string.text_jump_pdd_pay));
            ((ImageView) clicked.findViewById(R.id.im_third_app)).setImageResource(R.mipmap.iconsearch_pdd);
            ((TextView) clicked.findViewById(R.id.tv_text_color_red)).setText(context.getResources().getString(R.string.text_get_high_money) + detail.commission + context.getResources().getString(R.string.new_money));
        }
    }
}
