/*
 * Binds each PDD goods record to its row: it loads the picture with Glide and formats the prices,
 * commission, coupon, sales and shop name into text.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zero.you.vip.bean.PDDBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * PDD goods rows: picture, name, struck-through list price, highest commission, coupon, final
 * price, sales and shop name.
 */
public class PddRecyclerAdapter extends CommonAdapter<PDDBean.PddChildBean> {

    public PddRecyclerAdapter(Context context, int layoutId, List<PDDBean.PddChildBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PDDBean.PddChildBean goods, int position) {
        Context context = holder.itemView.getContext();
        ImageView picture = holder.getView(R.id.iv_pic);
        // The no_banner placeholder shows while the picture loads, and dontAnimate turns off the
        // fade.
        Glide.with(mContext).load(goods.getGoods_thumbnail_url())
                .placeholder(R.drawable.no_banner)
                .dontAnimate()
                .into(picture);
        holder.setText(R.id.tv_title, goods.getGoods_name());
        TextView originalPriceView = holder.getView(R.id.tv_origin_platform_price);
        // The strike-through flag is OR-ed into the paint's existing flags, so the others are
        // kept. Setting it again on a reused row changes nothing.
        originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The list price is followed by the market-price label from resources.
        originalPriceView.setText(String.format("¥%s %s", goods.getNormal_price(), context.getString(R.string.text_pdd_market_price)));
        holder.getView(R.id.tv_member_commission).setVisibility(View.VISIBLE);
        // The commission is filled into the format_vip_highest_commission string.
        holder.setText(R.id.tv_member_commission, context.getResources().getString(R.string.format_vip_highest_commission, goods.getCommission()));
        TextView couponView = holder.getView(R.id.tv_coupon);
        // Both branches set the visibility, so a reused row never keeps the coupon state of the
        // goods it showed before.
        if (goods.isHas_coupon()) {
            couponView.setVisibility(View.VISIBLE);
            couponView.setText(String.format("券¥%s", goods.getCoupon_price()));
        } else {
            couponView.setVisibility(View.GONE);
        }
        // The final price is shown from getBcbuy_price with a ¥ prefix.
        holder.setText(R.id.tv_final_price, "¥" + goods.getBcbuy_price());
        // Sales are shown as the 已售 prefix followed by the sales tip text.
        holder.setText(R.id.tv_sale_num, "已售" + goods.getSales_tip());
        ((ImageView) holder.getView(R.id.shop_image)).setImageResource(R.mipmap.icon_price_pdd);
        holder.setText(R.id.text_shopName, goods.getMall_name());
    }
}
