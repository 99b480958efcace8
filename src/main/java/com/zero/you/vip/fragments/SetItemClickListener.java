package com.zero.you.vip.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.SetBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * Handles clicks on a slice of set items. setStartIndex offsets the position into setList2 for analytics, so
 * with start 4, click 2 reads setList2 at index 6.
 */
class SetItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final HomeFirstSubFragment fragment;
    final List setList;
    final List setList2;
    final int setStartIndex;

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        SetBean.Item item = (SetBean.Item) this.setList.get(position);
        // Logs before onIconClick. setList2 must hold at least setStartIndex + position + 1 items.
        PageEvents.HomeEvents.clickHomeMarketingCard(((SetBean.Item) this.setList2.get(this.setStartIndex + position)).getContext(), UserManager.getInstance().getToken());
        this.fragment.onIconClick(item);
    }

    SetItemClickListener(HomeFirstSubFragment homeFirstSubFragment, List setList, List setList2, int startIndex) {
        this.fragment = homeFirstSubFragment;
        this.setList = setList;
        this.setList2 = setList2;
        this.setStartIndex = startIndex;
    }
}
