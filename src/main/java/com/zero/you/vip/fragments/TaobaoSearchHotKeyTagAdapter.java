/*
 * Builds one chip for each hot search word. It uses the same tv1 layout, margins and single-line
 * ellipsized text as the history chips. The text color comes from each word's own color string,
 * and an icon shows only when the word has an image.
 */
package com.zero.you.vip.fragments;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.bean.SearchRespBean;
import com.zero.you.vip.utils.AppUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class TaobaoSearchHotKeyTagAdapter extends TagAdapter<SearchRespBean.HotKeyBean> {
    final TaobaoSearchFragment fragment;

    TaobaoSearchHotKeyTagAdapter(TaobaoSearchFragment taobaoSearchFragment, List hotKeys) {
        super(hotKeys);
        this.fragment = taobaoSearchFragment;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, SearchRespBean.HotKeyBean hotKeyBean) {
        View inflate = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.tv1, this.fragment.fy_hot, false);
        TextView textView = inflate.findViewById(R.id.tv1);
        // Both sides are WRAP_CONTENT, so each tag sizes to its text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are left 16 and top, right and bottom 8, each converted through AppUtils.pxToDp
        // and cast to int.
        layoutParams.setMargins((int) AppUtils.pxToDp(16), (int) AppUtils.pxToDp(8), (int) AppUtils.pxToDp(8), (int) AppUtils.pxToDp(8));
        inflate.setLayoutParams(layoutParams);
        textView.setTextSize(13.0f);
        // Color.parseColor throws IllegalArgumentException when the color string is not a
        // recognized color, so every hot word must carry a valid one.
        textView.setTextColor(Color.parseColor(hotKeyBean.getColor()));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(hotKeyBean.getTitle());
        ImageView imageView = inflate.findViewById(R.id.im_hot);
        // An empty image hides the icon with GONE so it takes no space. Otherwise Glide loads it
        // with animation turned off, tied to the fragment's activity.
        if (!StringUtils.isEmpty(hotKeyBean.getImg())) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this.fragment.getActivity()).load(hotKeyBean.getImg()).dontAnimate().into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        return inflate;
    }
}
