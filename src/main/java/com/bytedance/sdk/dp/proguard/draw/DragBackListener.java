/*
 * Closes the owning TipPopup by forwarding the drag view's onClose to its dismiss method.
 */
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.core.view.DPDrawDragView;

class DragBackListener implements DPDrawDragView.OnDragListener {
    final TipPopup host;

    DragBackListener(TipPopup popup) {
        host = popup;
    }

    @Override
    public void onClose() {
        host.dismiss();
    }
}
