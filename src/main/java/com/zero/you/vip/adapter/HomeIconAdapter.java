/*
 * Shows home-page icon entries from SetBean.Item in CommonAdapter rows: convert loads the icon,
 * sets the name and subtitle, and shows a corner mark only when the item has one.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zero.you.vip.bean.SetBean;
import com.zero.you.vip.config.HostConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomeIconAdapter extends CommonAdapter<SetBean.Item> {

    public HomeIconAdapter(Context context, int layoutId, List<SetBean.Item> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SetBean.Item item, int position) {
        ImageView iv_icon = viewHolder.getView(R.id.iv_icon);
        // Icons without "http" are taken as paths on the default API host under "/bc/v1", so
        // "/img/a.png" becomes defaultApiHost + "/bc/v1/img/a.png".
        String icon = item.icon.contains("http") ? item.icon : HostConfig.defaultApiHost + "/bc/v1" + item.icon;
        Glide.with(mContext).load(icon).into(iv_icon);
        viewHolder.setText(R.id.tv_name, item.name);
        viewHolder.setText(R.id.tv_sub_title, item.getSub_name());

        // The corner mark is hidden again when the text is null or empty, because recycled holders
        // may still show it from an earlier item.
        if (item.getRight_top_text() != null && !item.getRight_top_text().isEmpty()) {
            viewHolder.getView(R.id.tv_corner_mark).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_corner_mark, item.getRight_top_text());
        } else {
            viewHolder.getView(R.id.tv_corner_mark).setVisibility(View.GONE);
        }
    }


}
