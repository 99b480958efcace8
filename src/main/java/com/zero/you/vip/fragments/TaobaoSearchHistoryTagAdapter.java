/*
 * Builds one chip for each saved search in the flow layout. Each chip is a tv1 layout inflated
 * against the fragment's fy_hot container and sized to its text with fixed margins. It shows the
 * history entry's content in grey on a single line, ellipsized at the end.
 */
package com.zero.you.vip.fragments;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.bean.SearchHistoryBean;
import com.zero.you.vip.utils.AppUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class TaobaoSearchHistoryTagAdapter extends TagAdapter<SearchHistoryBean> {
    final TaobaoSearchFragment fragment;

    TaobaoSearchHistoryTagAdapter(TaobaoSearchFragment taobaoSearchFragment, List histories) {
        super(histories);
        this.fragment = taobaoSearchFragment;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, SearchHistoryBean searchHistoryBean) {
        // attachToRoot is false, so fy_hot only supplies layout params for inflation; the flow
        // layout adds the returned view itself.
        View inflate = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.tv1, this.fragment.fy_hot, false);
        TextView textView = inflate.findViewById(R.id.tv1);
        // Both sides are WRAP_CONTENT, so each tag sizes to its text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are left 16 and top, right and bottom 8, each passed through AppUtils.pxToDp and
        // truncated to int.
        layoutParams.setMargins((int) AppUtils.pxToDp(16), (int) AppUtils.pxToDp(8), (int) AppUtils.pxToDp(8), (int) AppUtils.pxToDp(8));
        inflate.setLayoutParams(layoutParams);
        textView.setTextSize(13.0f);
        textView.setTextColor(Color.parseColor("#606060"));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(searchHistoryBean.getContent());
        return inflate;
    }
}
