/*
 * Dismisses the comment panel when the drag view reports that it was dragged closed.
 */
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.core.view.DPDrawDragView;

class DragViewListener implements DPDrawDragView.OnDragListener {
    final DrawCommentPanel owner;

    DragViewListener(DrawCommentPanel panel) {
        this.owner = panel;
    }

    @Override
    public void onClose() {
        owner.dismiss();
    }
}
