/*
 * Recycler adapter that binds each detail image URL string into the item's iv_pic view through
 * Glide.
 */
package com.zero.you.vip.fragments;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class DetailImageAdapter extends CommonAdapter<String> {
    final BaseZeroGoodsDetailsFragment fragment;

    DetailImageAdapter(BaseZeroGoodsDetailsFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, String imageUrl, int position) {
        String url = imageUrl;
        if (!imageUrl.contains("http")) {
            url = "https:" + imageUrl;
        }
        Glide.with(holder.itemView.getContext())
                .load(url)
                .into(((ImageView) holder.getView(R.id.iv_pic)));
    }
}
