// Small replacement, written for this project, for the com.zhy.adapter.recyclerview adapters: one kind of
// row, its layout, the items it takes and how it binds them.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
