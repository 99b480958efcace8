/*
 * Fills each row of the quit dialog's zero-buy list. The prices are formatted with
 * NumberFormatUtils, and a thumbnail without an http scheme is given one before Glide loads it.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.utils.NumberFormatUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Zero-buy goods of the quit dialog: picture, name, original price and the first-order refund.
 */
public class ZeroShopPageAdapter extends CommonAdapter<MultiPlatformGoods> {

    public ZeroShopPageAdapter(Context context, List<MultiPlatformGoods> items) {
        // The row layout is fixed, so callers pass only the context and the items.
        super(context, R.layout.item_goods_zerobuy_aggregate_page, items);
    }

    @Override
    protected void convert(ViewHolder holder, MultiPlatformGoods goods, int position) {
        holder.setText(R.id.tv_title, goods.getGoodsName());
        // The original-price text shows getDiscountPrice, turned into a Double and formatted.
        holder.setText(R.id.tv_origin_platform_price, String.format("原价¥%s", NumberFormatUtils.formatDecimal(Double.valueOf(goods.getDiscountPrice()))));
        // The first-order refund text shows getNormalPrice, formatted the same way.
        holder.setText(R.id.tv_rebate, String.format("首单返¥%s", NumberFormatUtils.formatDecimal(Double.valueOf(goods.getNormalPrice()))));
        ImageView picture = holder.getView(R.id.iv_pic);
        String photo = goods.getThumbnail();
        // With no thumbnail, nothing is loaded into the picture.
        if (photo != null) {
            if (!photo.contains("http")) {
                photo = "https:" + photo;
            }
            Glide.with(mContext).load(photo).placeholder(R.drawable.no_banner).dontAnimate().into(picture);
        }
    }
}
