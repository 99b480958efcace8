/*
 * Sets equal-width spacing for items in a RecyclerView that uses a GridLayoutManager, in either
 * orientation. On the first getItemOffsets call it caches the layout manager and span count, and
 * each call then takes the vertical or the horizontal path. Along the span axis, each span's cell
 * gives up the same total, divideLength. Mutually recursive offset methods split that total
 * between the cell's two sides, so that neighbouring sides add up to the spacing and the outer
 * sides equal the edges. Across the span axis, items get half the spacing on each side, and the
 * first and last span groups, found through the SpanSizeLookup, get the edge values.
 */
package com.zero.you.vip.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager extends LinearLayoutManager
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    /**
     * Adapter item count, read again on every getItemOffsets call; isFirstRow and isLastRow return
     * false while it is zero or less.
     */
    protected int itemCount;

    private int horizontalSpacing;

    /**
     * Stays true until the first getItemOffsets call, which sets layoutManager and spanCount; they
     * are not refreshed afterwards, so a later change of layout manager or span count isn't picked
     * up.
     */
    private boolean needsInit = true;

    private int verticalSpacing;
    private int leftEdge;
    private int rightEdge;
    private int topEdge;
    private int bottomEdge;

    protected GridLayoutManager layoutManager;

    protected int spanCount;

    /**
     * Both edge pairs default to zero.
     */
    public GridSpaceDecoration(int horizontalSpacing, int verticalSpacing) {
        this(horizontalSpacing, verticalSpacing, 0, 0);
    }

    /**
     * Mirrors getRightOffset on the vertical axis. The last span gets bottomEdge, spans in the
     * upper half work from the next span's top, and spans in the lower half work from the cell's
     * own top.
     */
    private int getBottomOffset(int spanIndex, int divideLength) {
        if (spanIndex == spanCount - 1) {
            return bottomEdge;
        } else {
            if (spanIndex >= (spanCount) / 2) {
                return verticalSpacing - getTopOffset(spanIndex + 1, divideLength);
            } else {
                return divideLength - getTopOffset(spanIndex, divideLength);
            }
        }
    }

    /**
     * Left offset of a span. Span 0 gets leftEdge. A span in the lower half takes the spacing
     * minus the previous span's right offset, so the gap between the two is exactly
     * horizontalSpacing. A span in the upper half takes what divideLength leaves after its own
     * right offset. The recursion always moves toward span 0 or span spanCount - 1, so it ends.
     */
    private int getLeftOffset(int spanIndex, int divideLength) {
        if (spanIndex == 0) {
            return leftEdge;
        } else {
            if (spanIndex >= (spanCount) / 2) {
                return divideLength - getRightOffset(spanIndex, divideLength);
            } else {
                return horizontalSpacing - getRightOffset(spanIndex - 1, divideLength);
            }
        }
    }

    /**
     * Right offset of a span, the counterpart of getLeftOffset. Example with spanCount 3,
     * horizontalSpacing 12 and both edges 0: divideLength is 8, so span 0 gets 0 and 8 and span 2
     * gets 8 and 0. Span 1 gets right 12 - 8 = 4 and left 8 - 4 = 4. Every cell loses 8, and each
     * gap is 8 + 4 = 12.
     */
    private int getRightOffset(int spanIndex, int divideLength) {
        if (spanIndex == spanCount - 1) {
            return rightEdge;
        } else {
            if (spanIndex >= (spanCount) / 2) {
                return horizontalSpacing - getLeftOffset(spanIndex + 1, divideLength);
            } else {
                return divideLength - getLeftOffset(spanIndex, divideLength);
            }
        }
    }

    /**
     * Mirrors getLeftOffset on the vertical axis, using verticalSpacing and topEdge.
     */
    private int getTopOffset(int spanIndex, int divideLength) {
        if (spanIndex == 0) {
            return topEdge;
        } else {
            if (spanIndex >= (spanCount) / 2) {
                return divideLength - getBottomOffset(spanIndex, divideLength);
            } else {
                return verticalSpacing - getBottomOffset(spanIndex - 1, divideLength);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Throws IllegalArgumentException on the first call if the layout manager isn't a
        // GridLayoutManager.
        if (needsInit) {
            initialize(parent);
            needsInit = false;
        }
        // Read on every pass, so rows added or removed after the first layout count.
        itemCount = parent.getAdapter().getItemCount();
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            applyVerticalOffsets(outRect, view, parent, state);
        } else {
            applyHorizontalOffsets(outRect, view, parent, state);
        }
    }

    /**
     * startEdge and endEdge become the left and right edges directly; layout direction isn't
     * consulted. Top and bottom edges default to zero.
     */
    public GridSpaceDecoration(int horizontalSpacing, int verticalSpacing,
                               int startEdge, int endEdge) {
        this(horizontalSpacing, verticalSpacing, startEdge, endEdge, 0, 0);
    }

    /**
     * @param horizontalSpacing 水平方向的间距
     * @param verticalSpacing   垂直方向间距
     * @param startEdge         头距离边框的边距
     * @param endEdge           尾距离边框的边距
     * @param topEdge           顶部距离边框的边距
     * @param bottomEdge        底部距离边框的边距
     */
    public GridSpaceDecoration(int horizontalSpacing, int verticalSpacing,
                               int startEdge, int endEdge, int topEdge, int bottomEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.leftEdge = startEdge;
        this.rightEdge = endEdge;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
    }

    /**
     * In a vertical grid spans run left to right, so horizontalSpacing and the left and right
     * edges drive the span math.
     */
    private void applyVerticalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int absoluteIndex = parent.getChildAdapterPosition(view);
        // Total width each cell gives up so that all cells keep the same width; integer truncation
        // drops any fraction, so 20 / 3 gives 6.
        int divideLength = (int) ((horizontalSpacing * (spanCount - 1) + leftEdge + rightEdge) * 1.0f / spanCount);
        int spanSize = layoutParams.getSpanSize();
        int spanIndex = layoutParams.getSpanIndex();

        outRect.left = getLeftOffset(spanIndex, divideLength);

        // An item that covers every span, or reports size 0, takes its left side from its span
        // index and gives up divideLength in total. Any other item takes its right side from the
        // last span it covers: an item at span 1 with size 2 in a 3-span grid uses span 2's right
        // offset.
        if (spanSize == 0 || spanSize == spanCount) {
            outRect.right = divideLength - outRect.left;
        } else {
            outRect.right = getRightOffset(spanSize + spanIndex - 1, divideLength);
        }

        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing / 2;

        // Rows are span groups. An item is in the first row if it shares a group with position 0,
        // and in the last row if it shares one with itemCount - 1.
        if (isFirstRow(absoluteIndex)) {
            outRect.top = topEdge;
        }

        if (isLastRow(absoluteIndex)) {
            outRect.bottom = bottomEdge;
        }
    }

    /**
     * In a horizontal grid spans run top to bottom, so verticalSpacing and the top and bottom
     * edges drive the span math. Span groups are columns here, and the first and last columns get
     * leftEdge and rightEdge.
     */
    private void applyHorizontalOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int absoluteIndex = parent.getChildAdapterPosition(view);
        int spanSize = layoutParams.getSpanSize();
        int spanIndex = layoutParams.getSpanIndex();
        int divideLength = (int) ((verticalSpacing * (spanCount - 1) + topEdge + bottomEdge) * 1.0f / spanCount);

        outRect.top = getTopOffset(spanIndex, divideLength);
        if (spanSize == 0 || spanSize == spanCount) {
            outRect.bottom = divideLength - outRect.top;
        } else {
            outRect.bottom = getBottomOffset(spanSize + spanIndex - 1, divideLength);
        }

        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;

        if (isFirstRow(absoluteIndex)) {
            outRect.left = leftEdge;
        }

        if (isLastRow(absoluteIndex)) {
            outRect.right = rightEdge;
        }

    }

    /**
     * Compares span group indexes, so an item's row follows the lookup's grouping rather than its
     * position divided by spanCount.
     */
    protected boolean isFirstRow(int absoluteIndex) {
        if (itemCount <= 0) {
            return false;
        }
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
        return spanSizeLookup.getSpanGroupIndex(absoluteIndex, spanCount) == spanSizeLookup.getSpanGroupIndex(0, spanCount);
    }

    protected boolean isLastRow(int absoluteIndex) {
        if (itemCount <= 0) {
            return false;
        }
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
        return spanSizeLookup.getSpanGroupIndex(absoluteIndex, spanCount) == spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount);
    }

    /**
     * Runs once, from the first getItemOffsets call.
     */
    private void initialize(RecyclerView parent) {
        final RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            throw new IllegalArgumentException("LayoutManger must instance of GridLayoutManager " +
                    "while using GridSpaceDecoration");
        }
        layoutManager = (GridLayoutManager) lm;
        spanCount = getSpanCount();
    }

    /**
     * Supplies the span count that initialize caches; a subclass that overrides this changes the
     * value the offset math uses.
     */
    protected int getSpanCount() {
        return layoutManager.getSpanCount();
    }

    /**
     * True when the item's spans end at the last span, for example span index 1 with size 2 in a
     * 3-span grid.
     */
    protected boolean isLastSpan(GridLayoutManager.LayoutParams layoutParams, int absoluteIndex) {
        return layoutParams.getSpanIndex() + layoutParams.getSpanSize() == spanCount;
    }

}
