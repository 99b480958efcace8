/*
 * Draws a Drawable divider after each item of a linear RecyclerView. In a vertical list,
 * getItemOffsets reserves the divider's intrinsic height below each item; in a horizontal list it
 * reserves the intrinsic width to the item's right. onDraw then paints the divider for every
 * attached child, beneath the items. Orientation is set once in the constructor and compared with
 * LinearLayoutManager.VERTICAL; the layout manager isn't consulted. The divider must be non-null,
 * because both paths read its intrinsic size.
 */
package com.zero.you.vip.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 新的列表分割线
 *
 */
public class NewLinearSpaceDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private Drawable divider;

    public NewLinearSpaceDecoration(int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    /**
     * Used for vertical lists. The line spans the child's width, widened by its margins and the
     * parent's horizontal padding. It starts at the child's bottom margin edge plus the parent's
     * bottom padding and extends down by the intrinsic height.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        Log.e("drawHorizontal", "" + childCount);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin - parent.getPaddingLeft();
            final int right = child.getRight() + params.rightMargin + parent.getPaddingRight();
            final int top = child.getBottom() + params.bottomMargin + parent.getPaddingBottom();
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Used for horizontal lists. The strip starts at the child's right margin edge plus the
     * parent's right padding and is as wide as the intrinsic width. It spans the child's height,
     * widened by its margins and the parent's vertical padding.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getRight() + params.rightMargin + parent.getPaddingRight();
            final int right = left + divider.getIntrinsicWidth();

            final int top = child.getTop() - params.topMargin - parent.getPaddingTop();
            final int bottom = child.getBottom() + params.bottomMargin + parent.getPaddingBottom();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Log.e("drawHorizontal", "getItemOffsets");
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, including the last.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A vertical list gets a horizontal line below each item, in the gap getItemOffsets leaves.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
        super.onDraw(c, parent, state);
    }
}
