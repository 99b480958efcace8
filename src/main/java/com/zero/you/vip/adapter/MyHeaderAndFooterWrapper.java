/*
 * Wraps another RecyclerView adapter and places header views before its items and footer views
 * after them. Positions run in this order: headers, wrapped items, footers. A header or footer
 * row's view type is its key in the SparseArray, and onCreateViewHolder uses that key to wrap the
 * stored View in a ViewHolder. Every other position is shifted by the header count and delegated
 * to the wrapped adapter. Through WrapperUtils, header and footer rows take the full span in grid
 * and staggered layouts.
 */
package com.zero.you.vip.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MyHeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter wrappedAdapter;
    SparseArrayCompat<View> headerViews = new SparseArrayCompat();
    SparseArrayCompat<View> footerViews = new SparseArrayCompat();

    public MyHeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.wrappedAdapter = adapter;
    }

    private int getWrappedItemCount() {
        return this.wrappedAdapter == null ? 0 : this.wrappedAdapter.getItemCount();
    }

    public View getLastHeaderView() {
        // Header keys are 100000 plus the insertion index, so the last header's key is 100000 +
        // size - 1. With no headers the key is 99999, which matches nothing, and null is returned.
        return headerViews.get(100000 + (headerViews.size() - 1));
    }

    public int getHeadersCount() {
        return headerViews.size();
    }

    public int getFootersCount() {
        return footerViews.size();
    }

    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getWrappedItemCount();
    }

    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // keyAt(position) gives the header's type because keys are added in ascending order
            // (100000, 100001, …), so each key's index equals its position. For example, position
            // 1 gives type 100001.
            return headerViews.keyAt(position);
        } else {
            // The footer index is the position minus the header count and minus the item count.
            // For example, with 2 headers and 5 items, position 7 is footer index 0. Any other
            // position is passed to the wrapped adapter after the header count is subtracted.
            return this.isFooterPosition(position) ? this.footerViews.keyAt(position - this.getHeadersCount() - this.getWrappedItemCount()) : this.wrappedAdapter.getItemViewType(position - this.getHeadersCount());
        }
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (this.wrappedAdapter == null) {
            return;
        }

        // Passes a SpanSizeLookupImpl built on this wrapper, so a grid layout can give header and
        // footer rows the full span.
        com.zhy.adapter.recyclerview.utils.WrapperUtils.onAttachedToRecyclerView(wrappedAdapter, recyclerView, new SpanSizeLookupImpl(this));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows hold fixed views, so there is nothing to bind.
        if (this.isHeaderPosition(position)) {
            return;
        }

        if (this.isFooterPosition(position)) {
            return;
        }
        this.wrappedAdapter.onBindViewHolder(holder, position - this.getHeadersCount());
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is looked up as a header key first, then as a footer key, and only then
        // sent to the wrapped adapter. The wrapped adapter's own view types must therefore not
        // collide with the 100000-based keys.
        if (this.headerViews.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(), this.headerViews.get(viewType));
        } else {
            return this.footerViews.get(viewType) != null ? ViewHolder.createViewHolder(parent.getContext(), this.footerViews.get(viewType)) : this.wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (wrappedAdapter == null) {
            return;
        }

        // The call is forwarded to the wrapped adapter before the position check. In a staggered
        // layout, setFullSpan then stretches header and footer rows across all columns.
        wrappedAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (this.isHeaderPosition(position) || this.isFooterPosition(position)) {
            com.zhy.adapter.recyclerview.utils.WrapperUtils.setFullSpan(holder);
        }

    }

    private boolean isFooterPosition(int position) {
        return position >= this.getHeadersCount() + this.getWrappedItemCount();
    }

    private boolean isHeaderPosition(int position) {
        return position < this.getHeadersCount();
    }

    /**
     * Each call adds a new row with the next key, so adding the same view twice gives two header
     * rows. No change notification is sent.
     */
    public void addHeaderView(View view) {
        this.headerViews.put(100000 + this.headerViews.size(), view);
    }

    /**
     * Replaces the wrapped adapter without notifying the RecyclerView, so the caller must refresh
     * the list afterwards.
     */
    public void setWrappedAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }
}
