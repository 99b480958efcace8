/*
 * Binds GoodsResp records into product cards. Each card shows the first image, the SKU name, a
 * struck-through price with the market-price label, the commission, an optional coupon, the final
 * price, 30-day sales and the shop name. The caller supplies the layout id, so that layout must
 * contain every view id that convert looks up. The record's image info, image list and shop info
 * must be non-null, because they are dereferenced directly.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zero.you.vip.net.bean.jd.GoodsResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class JDAdapterList extends CommonAdapter<GoodsResp> {
    /**
     * Formats sales counts in units of ten thousand to one decimal place.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");


    public JDAdapterList(Context context, int layoutId, List<GoodsResp> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, final GoodsResp goods, int position) {
        Context context = holder.itemView.getContext();
        ImageView iplImage = holder.getView(R.id.iv_pic);
        // An empty image list loads "", so Glide shows the no_banner placeholder instead of
        // leaving the previous row's picture in place. Otherwise only the first image's URL is
        // used.
        if (goods.getImageInfo().getImageList().length == 0){
            Glide.with(mContext).load("")
                    .placeholder(R.drawable.no_banner)
                    .dontAnimate()
                    .into(iplImage);
        }else {
            Glide.with(mContext).load(goods.getImageInfo().getImageList()[0].getUrl())
                    .placeholder(R.drawable.no_banner)
                    .dontAnimate()
                    .into(iplImage);
        }

        ((TextView) holder.getView(R.id.tv_title)).setText(goods.getSkuName());
        TextView originalPriceView = holder.getView(R.id.tv_origin_platform_price);
        // The strike-through flag is ORed into the existing paint flags, which keeps the other
        // flags. Repeating it on every bind changes nothing.
        originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.setText(String.format("¥%s %s", goods.getPrice(), context.getString(R.string.text_jd_market_price)));

        holder.getView(R.id.tv_member_commission).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_member_commission, context.getResources().getString(R.string.format_vip_highest_commission, goods.getCommission()));

        TextView couponView = holder.getView(R.id.tv_coupon);
        TextView tv_final_price = holder.getView(R.id.tv_final_price);
        // The coupon is hidden only when couponPrice is exactly "0". For example, "5" shows "券¥5".
        if ("0".equals(goods.getCouponPrice())) {
            couponView.setVisibility(View.GONE);
        } else {
            couponView.setVisibility(View.VISIBLE);
            couponView.setText(String.format("券¥%s", goods.getCouponPrice()));
        }

        tv_final_price.setText("¥" + goods.getBcbuyPrice());

        // Counts below 10000 are shown as they are. From 10000 up, the count is divided by 10000
        // and formatted to one decimal place: 12345 gives 1.2345, which shows as "1.2" followed by
        // 万件.
        if (goods.getInOrderCount30Days() < 10000) {
            holder.setText(R.id.tv_sale_num, "已售" + goods.getInOrderCount30Days() + "件");
        } else {
            holder.setText(R.id.tv_sale_num, "已售" + decimalFormat.format(goods.getInOrderCount30Days() / 10000f) + "万件");
        }

        ((ImageView) holder.getView(R.id.shop_image)).setImageResource(R.mipmap.icon_price_jd);
        holder.setText(R.id.text_shopName, goods.getShopInfo().getShopName());
    }
}
