/*
 * Shows a list of BannerBean images in a RecyclerView: onCreateViewHolder inflates the layout id
 * given to the constructor, and onBindViewHolder loads each item's image through Glide and
 * attaches a CenterActivityClickListener built from this adapter and the bound position.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zero.you.vip.bean.BannerBean;
import com.zero.you.vip.utils.ApiUrls;
import com.zero.you.vip.widget.BaseViewHolder;

import java.util.List;

public class CenterActivityListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private int layoutId;
    private Context context;

    /**
     * Package-private and only stored here by setItemListener, so classes in the same package,
     * such as the click listener that receives this adapter, can reach it.
     */
    OnItemClickListener listener;

    public CenterActivityListAdapter(Context context, int layoutId, List<BannerBean> itemLayout) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = itemLayout;
    }

    /**
     * The caller's list is stored by reference, so any change to it must be followed by a notify
     * call for the RecyclerView to see it.
     */
    private List<BannerBean> items;

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setItemListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        ImageView iv_shop_photo = (ImageView) holder.getView(R.id.iv_shop_photo);
        // The bean holds only an image path; ApiUrls builds the full URL from it before Glide
        // loads it.
        String photo = ApiUrls.Companion.buildUrl(items.get(position).getImg());
        Glide.with(context).load(photo).dontAnimate().into(iv_shop_photo);
        // A new listener is made on every bind, so it always carries the position from the latest
        // bind of this holder.
        holder.itemView.setOnClickListener(new CenterActivityClickListener(this ,position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving it to the RecyclerView to add the view.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
