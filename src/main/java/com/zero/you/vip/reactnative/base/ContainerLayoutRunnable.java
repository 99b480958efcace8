/*
 * Forces an immediate re-measure and re-layout of a container view at its current size, packaged
 * as a Runnable so it can be posted to run later.
 */
package com.zero.you.vip.reactnative.base;

import android.view.View;

class ContainerLayoutRunnable implements Runnable {
    final RNBaseContainerView container;

    ContainerLayoutRunnable(RNBaseContainerView container) {
        this.container = container;
    }

    // 按当前尺寸重新测量并布局容器
    @Override
    public void run() {
        // EXACTLY specs pin the measure to the current width and height, so the children are laid
        // out again without the container resizing.
        container.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(),
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                container.getHeight(), View.MeasureSpec.EXACTLY));
        container.layout(container.getLeft(), container.getTop(),
                container.getRight(), container.getBottom());
    }

}
