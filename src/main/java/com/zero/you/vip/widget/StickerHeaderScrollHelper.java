/*
 * Nested-scroll child helper whose pre-fling dispatch asks the sticker layout's direct view
 * parent, passing the layout as the target. It returns false when nested scrolling is disabled or
 * the layout has no parent.
 */
package com.zero.you.vip.widget;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewParentCompat;

class StickerHeaderScrollHelper extends NestedScrollingChildHelper {
    final NestedStickerHeaderLayout layout;

    StickerHeaderScrollHelper(NestedStickerHeaderLayout nestedScrollingHeaderLayout, View view) {
        super(view);
        this.layout = nestedScrollingHeaderLayout;
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = this.layout.getParent();
            if (parent != null) {
                // The call goes to the layout's own parent, not to a nested-scrolling parent
                // tracked by the helper.
                return ViewParentCompat.onNestedPreFling(parent, this.layout, velocityX, velocityY);
            }
            return false;
        }
        return false;
    }
}
