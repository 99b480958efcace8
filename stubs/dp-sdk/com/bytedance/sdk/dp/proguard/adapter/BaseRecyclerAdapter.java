// Stand-in written for this project for the DP content SDK: a RecyclerView adapter over a list,
// which can show only its first items.
package com.bytedance.sdk.dp.proguard.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final List<Object> data = new ArrayList<>();
    /** How many items show; -1 for all. */
    private int limit = -1;

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setLimit(int limit) {
        this.limit = limit;
        notifyDataSetChanged();
    }

    /** Items left out by the limit. */
    public boolean hasMoreItems() {
        return limit >= 0 && data.size() > limit;
    }

    @Override
    public int getItemCount() {
        return limit >= 0 ? Math.min(limit, data.size()) : data.size();
    }
}
