/*
 * Goods list adapter that mixes DividerItem entries into the fragment's goodsList. Dividers use
 * the FOOTER layout type, inflate a fixed layout and skip binding. Linear items get a
 * page-specific layout, and all other types fall back to the base adapter.
 */
package com.zero.you.vip.fragments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zero.you.pin.R;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.bean.DividerItem;
import com.zero.you.vip.widget.BaseViewHolder;

import java.util.List;

class GoodsListWithDividerAdapter extends GoodsListAdapter {
    final ZeroGoodsListFragment fragment;

    GoodsListWithDividerAdapter(ZeroGoodsListFragment fragment, List data, LayoutType layoutType) {
        super(data, layoutType);
        this.fragment = fragment;
    }

    @Override
    public int getLayoutType(int position) {
        // The row type is looked up in the fragment's goodsList by position, not in the data given
        // to the constructor, so positions index that list.
        if (this.fragment.goodsList.get(position) instanceof DividerItem) {
            return LayoutType.FOOTER.layout;
        }
        return super.getLayoutType(position);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        if (this.fragment.goodsList.get(position) instanceof DividerItem) {
            // A divider row has a fixed layout with nothing to fill, so binding stops here.
            return;
        }
        super.bindItem(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The FOOTER view type stands for divider rows in this adapter.
        if (viewType == LayoutType.FOOTER.layout) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_heiniu_jinxuan, parent, false));
        }
        if (viewType == LayoutType.LINEAR.layout) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_linear_in_zero_page, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

}
