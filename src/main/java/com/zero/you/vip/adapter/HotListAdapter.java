/*
 * Binds each hot-ranking entry into an item_recycler_hot_list row showing a rounded product image,
 * an optional title badge, the title, a heat count, a trend arrow and a rank badge numbered from
 * 1. The CommonAdapter base calls convert once per row. Rows are recycled, so each bind sets the
 * badge and the arrow to either VISIBLE or GONE, and a previous row's state does not carry over.
 * Row clicks go to a HotRankClickListener, which is given this adapter and the row's bean.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.bean.SearchRespBean;
import com.zero.you.vip.utils.RoundedCornersTransformation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HotListAdapter extends CommonAdapter<SearchRespBean.HotRankBean> {

    private OnItemClickListener listener;

    public interface OnItemClickListener {

    }

    public HotListAdapter(Context context, List<SearchRespBean.HotRankBean> datas) {
        super(context, R.layout.item_recycler_hot_list, datas);

    }

    @Override
    protected void convert(ViewHolder holder, final SearchRespBean.HotRankBean hotRankBean, int position) {
        // Corners are rounded with radius 10. dontAnimate makes Glide show the image without a
        // transition.
        ImageView gooodLogo = holder.getView(R.id.im_shop);
        Glide.with(this.mContext)
                .load(hotRankBean.getImg())
                .transform(new RoundedCornersTransformation(this.mContext, 10))
                .dontAnimate()
                .into(gooodLogo);
        // The badge is shown only for a non-empty titleIcon. The else branch has to hide it again,
        // because a recycled holder may still show the badge of an earlier row.
        if (!StringUtils.isEmpty(hotRankBean.getTitleIcon())) {
            holder.getView(R.id.im_bao).setVisibility(View.VISIBLE);
            Glide.with(this.mContext).load(hotRankBean.getTitleIcon()).dontAnimate().into((ImageView) holder.getView(R.id.im_bao));
        } else {
            holder.getView(R.id.im_bao).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.tv_shop_title)).setText(hotRankBean.getTitle());
        ((TextView) holder.getView(R.id.tv_hot_value)).setText(hotRankBean.getHotCount());

        //涨跌状态为空或未知时 隐藏箭头
        if ("1".equals(hotRankBean.getHotCountChange())) {
            // "1" shows the arrow upright and "0" shows the same image turned 180 degrees. The
            // rotation is reset to 0 here because a recycled view may still be rotated from a "0"
            // row. The string-first equals calls also treat a null change value as the hidden
            // case.
            holder.getView(R.id.im_upOrdown).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.im_upOrdown)).setRotation(0);
            ((ImageView) holder.getView(R.id.im_upOrdown)).setImageResource(R.mipmap.search_top);
        } else if ("0".equals(hotRankBean.getHotCountChange())) {
            holder.getView(R.id.im_upOrdown).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.im_upOrdown)).setRotation(180);
            ((ImageView) holder.getView(R.id.im_upOrdown)).setImageResource(R.mipmap.search_top);
        } else {
            holder.getView(R.id.im_upOrdown).setVisibility(View.GONE);
        }

        ((TextView) holder.getView(R.id.tv_hot_rank)).setText(position + 1 + "");
        // The rank text is position + 1, so position 0 shows "1". The first three rows get their
        // own backgrounds, and every position from 3 upward shares search_list4.
        if (position == 0) {
            holder.getView(R.id.tv_hot_rank).setBackgroundResource(R.mipmap.search_list1);
        } else if (position == 1) {
            holder.getView(R.id.tv_hot_rank).setBackgroundResource(R.mipmap.search_list2);
        } else if (position == 2) {
            holder.getView(R.id.tv_hot_rank).setBackgroundResource(R.mipmap.search_list3);
        } else if (position >= 3) {
            holder.getView(R.id.tv_hot_rank).setBackgroundResource(R.mipmap.search_list4);
        }

        // A new listener is created on each bind so the click carries this row's bean, not the
        // bean of a row bound earlier into the same view.
        holder.itemView.setOnClickListener(new HotRankClickListener(this, hotRankBean));
    }


    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
