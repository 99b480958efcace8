/*
 * Sets spacing for items in a RecyclerView that uses a StaggeredGridLayoutManager, in either
 * orientation. Each getItemOffsets call reads the span count and adapter item count again, does
 * nothing for other layout managers, and then takes the vertical or the horizontal path. Along the
 * span axis, each item takes both offsets of its own span from a mutually recursive split. In that
 * split every span gives up divideLength in total and neighbouring sides add up to the spacing.
 * Across the span axis, items get half the spacing on each side, and the first spanCount and last
 * spanCount adapter positions get the edge values.
 */
package com.zero.you.vip.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager
 *
 */
public class StaggeredSpaceDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;
    private int leftEdge;
    private int rightEdge;
    private int topEdge;
    private int bottomEdge;

    /**
     * Both are refreshed on each getItemOffsets call before the offset methods read them.
     */
    protected int spanCount;

    protected int itemCount;

    /**
     * When set, positions it rejects keep outRect as it arrived.
     */
    private SpanFilter filter;

    /**
     * @param horizontalSpacing 水平方向的间距
     * @param verticalSpacing   垂直方向间距
     * @param startEdge         头距离边框的边距
     * @param endEdge           尾距离边框的边距
     * @param topEdge           顶部距离边框的边距
     * @param bottomEdge        底部距离边框的边距
     */
    public StaggeredSpaceDecoration(int horizontalSpacing, int verticalSpacing,
                                    int startEdge, int endEdge, int topEdge, int bottomEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.leftEdge = startEdge;
        this.rightEdge = endEdge;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
    }

    /**
     * Horizontal path: spans stack top to bottom, so verticalSpacing and the top and bottom edges
     * drive the span math, and the first and last position groups get leftEdge and rightEdge.
     */
    private void applyHorizontalOffsets(@NonNull Rect outRect,
                                        @NonNull View view, @NonNull RecyclerView parent) {
        final int absoluteIndex = parent.getChildAdapterPosition(view);
        if (filter != null && !filter.accept(absoluteIndex)) {
            return;
        }
        final StaggeredGridLayoutManager.LayoutParams layoutParams
                = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        final int spanIndex = layoutParams.getSpanIndex();
        final int divideLength = (int) ((verticalSpacing * (spanCount - 1) + topEdge + bottomEdge) * 1.0f / spanCount);
        outRect.top = getTopOffset(spanIndex, divideLength);
        // Both sides come from the item's single span index; span size and full-span items aren't
        // considered.
        outRect.bottom = getBottomOffset(spanIndex, divideLength);

        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;

        if (isFirstRow(absoluteIndex, spanIndex)) {
            outRect.left = leftEdge;
        }
        if (isLastRow(absoluteIndex)) {
            outRect.right = rightEdge;
        }
    }

    /**
     * Vertical path: spans run left to right, so horizontalSpacing and the left and right edges
     * drive the span math. Example with spanCount 2, horizontalSpacing 10 and edges 0:
     * divideLength is 5, span 0 gets 0 and 5, and span 1 gets 5 and 0, which leaves a gap of 10.
     */
    private void applyVerticalOffsets(@NonNull Rect outRect, @NonNull View view,
                                      @NonNull RecyclerView parent) {
        final int absoluteIndex = parent.getChildAdapterPosition(view);
        if (filter != null && !filter.accept(absoluteIndex)) {
            return;
        }
        final StaggeredGridLayoutManager.LayoutParams layoutParams
                = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        final int spanIndex = layoutParams.getSpanIndex();
        final int divideLength = (int) ((horizontalSpacing * (spanCount - 1) + leftEdge + rightEdge) * 1.0f / spanCount);

        final int left = getLeftOffset(spanIndex, divideLength);
        final int right = getRightOffset(spanIndex, divideLength);

        outRect.left = left;
        outRect.right = right;

        outRect.top = verticalSpacing / 2;
        outRect.bottom = verticalSpacing / 2;

        if (isFirstRow(absoluteIndex, spanIndex)) {
            outRect.top = topEdge;
        }
        if (isLastRow(absoluteIndex)) {
            outRect.bottom = bottomEdge;
        }
    }


    /**
     * The last span gets rightEdge. A span in the upper half subtracts the next span's left offset
     * from the spacing, and a span in the lower half takes what divideLength leaves after its own
     * left offset. The recursion moves toward an outer span, so it ends.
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
     * Mirrors getLeftOffset on the vertical axis, using topEdge and verticalSpacing.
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

    /**
     * The first spanCount adapter positions count as the first row; spanIndex isn't read.
     */
    private boolean isFirstRow(int absoluteIndex, int spanIndex) {
        return absoluteIndex < spanCount;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Leaves outRect untouched when the list has no StaggeredGridLayoutManager.
        if (lm == null || !(lm instanceof StaggeredGridLayoutManager)) {
            return;
        }
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) lm;
        spanCount = layoutManager.getSpanCount();
        // Requires the adapter to be set.
        itemCount = parent.getAdapter().getItemCount();
        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            applyVerticalOffsets(outRect, view, parent);
        } else {
            applyHorizontalOffsets(outRect, view, parent);
        }
    }

    /**
     * The last spanCount positions count as the last row: with 10 items and 3 spans these are
     * positions 7, 8 and 9. With fewer items than spans, every position qualifies.
     */
    private boolean isLastRow(int absoluteIndex) {
        return absoluteIndex >= (itemCount - spanCount);
    }

    /**
     * Span 0 gets leftEdge. A span in the lower half takes the spacing minus the previous span's
     * right offset, and a span in the upper half takes what divideLength leaves after its own
     * right offset.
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
     * Mirrors getRightOffset on the vertical axis, using bottomEdge and verticalSpacing.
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
     * Receives an adapter position; returning false skips the offsets for that item.
     */
    public interface SpanFilter {
        boolean accept(int itemPos);
    }

}
