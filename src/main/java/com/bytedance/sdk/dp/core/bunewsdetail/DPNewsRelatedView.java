/*
 * RecyclerView that lists related news through a RelatedNewsAdapter and hides itself when that
 * adapter has nothing to show. Every constructor calls initView, which creates the adapter, a
 * vertical LinearLayoutManager and a divider decoration, so each public setter only forwards to
 * the adapter. setData replaces the adapter's contents and then sets visibility from the resulting
 * item count.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.internal.utils.DisplayUtils;
import com.bytedance.sdk.dp.proguard.decoration.DividerDecoration;

import java.util.List;

public class DPNewsRelatedView extends RecyclerView {

    private RelatedNewsAdapter adapter;

    public DPNewsRelatedView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DPNewsRelatedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DPNewsRelatedView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        adapter = new RelatedNewsAdapter(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        DividerDecoration decoration = new DividerDecoration(1);
        // The eight-digit color is alpha first, so the divider is drawn with low opacity; the 20dp
        // margins keep it clear of both edges.
        decoration.setColor(Color.parseColor("#0f202225"));
        decoration.setMarginLeft(DisplayUtils.dp2px(20.0F));
        decoration.setMarginRight(DisplayUtils.dp2px(20.0F));
        addItemDecoration(decoration);
    }

    /**
     * 设置事件监听
     */
    public void setListener(RelatedNewsAdapter.DetailHost callback) {
        if (adapter != null) {
            adapter.setCallback(callback);
        }
    }

    /**
     * 设置最大展示条目
     */
    public void setMaxShow(int maxShow) {
        if (adapter != null) {
            // The value is forwarded to the adapter's setAdPosition; ShowAllClickListener passes
            // -1 here.
            adapter.setAdPosition(maxShow);
        }
    }

    /**
     * 设置数据
     */
    public void setData(List list) {
        if (adapter != null) {
            // Clearing before adding makes each call a full replacement; an empty list leaves zero
            // items, so the view turns GONE.
            adapter.clear();
            adapter.addData(list);
        }

        this.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 限制条目展示
     */
    public void setItemLimit(int limit) {
        if (adapter != null) {
            adapter.setLimit(limit);
        }
    }

    /**
     * 是否有更多数据显示
     */
    public boolean hasMoreItems() {
        return adapter != null && adapter.hasMoreItems();
    }
}
