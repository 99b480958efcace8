/*
 * Binds a list of image address strings to rows of the given layout, loading each into the row's
 * iv_pic view with Glide.
 */
package com.zero.you.vip.fragments;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 商品详情图片列表
 */
class GoodsImageAdapter extends CommonAdapter<String> {
    final BaseGoodsDetailsFragment fragment;

    GoodsImageAdapter(BaseGoodsDetailsFragment fragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, String url, int position) {
        String fullUrl = url;
        // An address without "http" anywhere gets "https:" in front, so a protocol-relative value
        // starting with // becomes an https one; other values are loaded unchanged.
        if (!url.contains("http")) {
            fullUrl = "https:" + url;
        }
        Glide.with(holder.itemView.getContext()).load(fullUrl).into((ImageView) holder.getView(R.id.iv_pic));
    }
}
