/*
 * Binds banner beans to item_image rows. Each bean's image is loaded into iv_main, and a tap is
 * passed to an optional OnBannerClickListener together with the bean and its adapter position. The
 * image URL is normalised first, so addresses that have no scheme can still be loaded.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zero.you.pin.R;
import com.zero.you.vip.bean.BannerBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ImageAdapter extends CommonAdapter<BannerBean> {
    private OnBannerClickListener listener;


    public interface OnBannerClickListener {
        void onBannerClick(BannerBean bannerBean, int position);
    }

    public ImageAdapter(Context context, List<BannerBean> datas) {
        super(context, R.layout.item_image, datas);
    }


    @Override
    protected void convert(ViewHolder holder, final BannerBean bannerBean, final int position) {
        ImageView iv_main = holder.getView(R.id.iv_main);

        String imgUrl = bannerBean.getImg() == null ? "" : bannerBean.getImg();
        if (!imgUrl.contains("http")) {
            imgUrl = "https:" + imgUrl;
        }
        final String finalImgUrl = imgUrl;
        // The listener field is read when the tap happens, not when the row is bound. A listener
        // set after binding still receives taps, and a null listener means taps are ignored.
        iv_main.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClick(bannerBean, position);
            }
        });
        Glide.with(mContext).load(finalImgUrl).dontAnimate().into(iv_main);
    }


    public void setOnClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

}
