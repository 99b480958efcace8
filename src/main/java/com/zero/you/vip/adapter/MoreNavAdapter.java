/*
 * Shows home tabs as a name plus an icon. The icon comes from a local resource when getIconRes()
 * is positive, and otherwise from getIconUrl() with no_banner as the placeholder.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zero.you.vip.net.bean.HomeTabBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MoreNavAdapter extends CommonAdapter<HomeTabBean> {

    public MoreNavAdapter(Context context, List<HomeTabBean> datas) {
        super(context, R.layout.item_nav_more, datas);

    }


    @Override
    protected void convert(ViewHolder holder, final HomeTabBean homeTab, int position) {
        holder.setText(R.id.tv_name, homeTab.getName());
        // Android resource ids are positive, so 0 or a negative value means there is no local icon
        // and the URL is used instead.
        if (homeTab.getIconRes() > 0) {
            Glide.with(mContext).load(homeTab.getIconRes()).into((ImageView) holder.getView(R.id.iv_icon));
        } else {
            Glide.with(mContext).load(homeTab.getIconUrl())
                    .placeholder(R.drawable.no_banner)
                    .into((ImageView) holder.getView(R.id.iv_icon));
        }
    }

}
