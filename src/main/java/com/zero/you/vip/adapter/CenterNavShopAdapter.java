/*
 * Binds MultiPlatformGoods into rows of the CommonAdapter library: convert fills the thumbnail,
 * title, a buy price with a smaller currency sign, and a struck-through second price for each
 * item. The library creates the holders from the layout id passed to the constructor and calls
 * convert for each position.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.utils.AppUtils;
import com.zero.you.vip.utils.NumberFormatUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CenterNavShopAdapter extends CommonAdapter<MultiPlatformGoods> {

    public CenterNavShopAdapter(Context context, int layoutId, List<MultiPlatformGoods> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MultiPlatformGoods goods, int position) {
        ImageView img = viewHolder.getView(R.id.iv_shop_photo);
        TextView price = viewHolder.getView(R.id.tv_price);
        String photo = goods.getThumbnail();
        // A null thumbnail skips the image load entirely.
        if (photo != null) {
            if (!photo.contains("http")) {
                photo = "https:" + photo;
            }
            Glide.with(mContext).load(photo).dontAnimate().into(img);
        }
        viewHolder.setText(R.id.tv_shop_title, goods.getGoodsName());
        // Only the first character, the "¥" sign, gets the dp_13 pixel size; for "¥19.9" the span
        // covers index 0 to 1 and the digits keep the TextView's own text size.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(AppUtils.getAppResources().getDimensionPixelSize(R.dimen.dp_13));
        SpannableString spannableString = new SpannableString("¥" + goods.getBcbuyPrice());
        spannableString.setSpan(sizeSpan, 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        price.setText(spannableString);
        TextView origin_price = viewHolder.getView(R.id.tv_origin_price);
        // OR-ing the strike-through flag into the current flags keeps any paint flags already set
        // on the view.
        origin_price.setPaintFlags(origin_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The discount price goes through Double.valueOf and NumberFormatUtils before being placed
        // into the format_money string resource.
        origin_price.setText(origin_price.getContext().getResources().getString(R.string.format_money, NumberFormatUtils.formatDecimal(Double.valueOf(goods.getDiscountPrice()))));
    }

}
