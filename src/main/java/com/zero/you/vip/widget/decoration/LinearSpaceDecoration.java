/*
 * Adds fixed spacing around items of a linear RecyclerView list. The direction comes from the
 * constructor and defaults to vertical; the layout manager is never read. Along the list, every
 * item gets the spacing on both its leading and trailing sides, so two neighbours end up 2 ×
 * spacing apart (spacing 8 gives 16). The first item's leading side takes the top or start edge
 * instead, and the last item's trailing side the bottom or end edge. Across the list, every item
 * gets the same two edge values.
 */
package com.zero.you.vip.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView LinearLayoutManager
 *
 */
public class LinearSpaceDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int startEdge;
    private int endEdge;
    private int topEdge;
    private int bottomEdge;
    /**
     * Any value other than LinearLayoutManager.VERTICAL takes the horizontal path.
     */
    private int orientation = LinearLayoutManager.VERTICAL;

    /**
     * Edges default to zero and orientation to vertical.
     */
    public LinearSpaceDecoration(int spacing) {
        this(spacing, 0, 0, 0, 0);
    }

    private void applyHorizontalOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = topEdge;
        outRect.bottom = bottomEdge;

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = startEdge;
        } else {
            outRect.left = spacing;
        }

        // With no adapter, no item counts as last, so the right side stays at the spacing.
        if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = endEdge;
        } else {
            outRect.right = spacing;
        }
    }

    private void applyVerticalOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = startEdge;
        outRect.right = endEdge;

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topEdge;
        } else {
            outRect.top = spacing;
        }

        if (parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomEdge;
        } else {
            outRect.bottom = spacing;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            applyVerticalOffsets(outRect, view, parent, state);
        } else {
            applyHorizontalOffsets(outRect, view, parent, state);
        }
    }

    /**
     * Orientation keeps its vertical default.
     */
    public LinearSpaceDecoration(int spacing, int startEdge, int endEdge, int topEdge, int bottomEdge) {
        this.spacing = spacing;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
    }

    public LinearSpaceDecoration(int orientation, int spacing, int startEdge, int endEdge, int topEdge, int bottomEdge) {
        this.orientation = orientation;
        this.spacing = spacing;
        this.startEdge = startEdge;
        this.endEdge = endEdge;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
    }
}
