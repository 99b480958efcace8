/*
 * Shows a list of names as selectable chips. A parallel Boolean list holds the selection state for
 * each position. Each bind first paints the chip grey with the d1d1d1 outline, then repaints it
 * red when the position is selected, so a recycled chip never keeps an old highlight. selections
 * must have an entry for every position in the list, or get throws.
 */
package com.zero.you.vip.adapter;

import android.content.Context;

import com.zero.you.pin.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MoreBannerNavAdapter extends CommonAdapter<String> {

    private Context context;
    private List<Boolean> selections;

    public MoreBannerNavAdapter(Context context, List<String> list, List<Boolean> selections) {
        super(context, R.layout.item_nav_more_banner, list);
        this.context = context;
        this.selections = selections;
    }

    @Override
    protected void convert(ViewHolder holder, String name, int position) {
        holder.setText(R.id.tv_name, name);
        for (int i=0;i<selections.size();i++){
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.col_999));
            holder.setBackgroundRes(R.id.tv_name, R.drawable.shape_rect_color_d1d1d1);
        }
        // The Boolean is unboxed here, so a null entry throws a NullPointerException.
        if (selections.get(position)){
            holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.red_E15A4F));
            holder.setBackgroundRes(R.id.tv_name, R.drawable.shape_rect_color_e15a4f);
        }
    }

}
