/*
 * Abstract callback for scroll offsets; onOffsetChanged is empty until a subclass overrides it.
 */
package com.bytedance.sdk.dp.act;

public abstract class ScrollOffsetListener {

    public void onOffsetChanged(int offset, int offsetMax) {

    }
}
