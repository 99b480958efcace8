package com.zero.you.vip.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zhy.adapter.recyclerview.utils.WrapperUtils;

/**
 * In a grid, headers and footers take a whole row; the wrapped items keep the grid's own span
 * sizes, asked at their position in the wrapped adapter.
 */
class SpanSizeLookupImpl implements WrapperUtils.SpanSizeCallback {
    final MyHeaderAndFooterWrapper wrapper;

    SpanSizeLookupImpl(MyHeaderAndFooterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
        int viewType = wrapper.getItemViewType(position);
        if (wrapper.headerViews.get(viewType) != null || wrapper.footerViews.get(viewType) != null) {
            return layoutManager.getSpanCount();
        }
        if (oldLookup != null) {
            return oldLookup.getSpanSize(position - wrapper.getHeadersCount());
        }
        return 1;
    }
}
