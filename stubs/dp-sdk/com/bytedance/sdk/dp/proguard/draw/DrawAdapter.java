// Stand-in written for this project for the DP content SDK's draw page adapter: one page an item,
// showing its cover, title and author (the stand-in plays no video).
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.image.ImageLoader2;
import com.bytedance.sdk.dp.internal.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class DrawAdapter extends PagerAdapter {

    private final List<VideoItem> items = new ArrayList<>();

    void setItems(List<VideoItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** A panel opened over the page; the SDK pauses the video, the stand-in plays none. */
    void onPanelShown() {
    }

    void onPanelHidden() {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        VideoItem item = items.get(position);
        FrameLayout page = new FrameLayout(context);

        ImageView cover = new ImageView(context);
        cover.setId(R.id.ttdp_draw_item_cover);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (item.getCoverImage() != null) {
            ImageLoader2.with(context).load(item.getCoverImage().getUrl()).centerCrop().into(cover);
        }

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        info.setPadding(pad, pad, pad, pad * 2);
        if (item.getUser() != null) {
            TextView author = new TextView(context);
            author.setTextColor(Color.WHITE);
            author.setText("@" + item.getUser().getName());
            info.addView(author);
        }
        TextView title = new TextView(context);
        title.setId(R.id.ttdp_draw_item_desc);
        title.setTextColor(Color.WHITE);
        title.setText(item.getTitle());
        info.addView(title);
        page.addView(info, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
