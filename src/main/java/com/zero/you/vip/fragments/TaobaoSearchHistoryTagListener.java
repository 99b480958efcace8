/*
 * A tap on a history chip hands that entry's content to the fragment's keyword listener, which is
 * read at tap time. With no listener set the tap does nothing, and true is returned in both cases,
 * so the tap is always consumed.
 */
package com.zero.you.vip.fragments;

import android.view.View;

import com.zero.you.vip.bean.SearchHistoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class TaobaoSearchHistoryTagListener implements TagFlowLayout.OnTagClickListener {
    final TaobaoSearchFragment fragment;
    final List items;

    TaobaoSearchHistoryTagListener(TaobaoSearchFragment taobaoSearchFragment, List histories) {
        this.fragment = taobaoSearchFragment;
        this.items = histories;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
        if (this.fragment.listener == null) {
            return true;
        }
        this.fragment.listener.onKeywordSelected(((SearchHistoryBean) this.items.get(position)).getContent());
        return true;
    }
}
