/*
 * Lazily created singleton that builds draw widgets through the factory from DPSdk.factory(),
 * fetched again on each createDraw call.
 */
package com.ralradex.mkt.oceanegine.draw;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public final class DrawWidgetManager {

    private static volatile DrawWidgetManager instance = null;

    private DrawWidgetManager() {}

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from both constructing one.
     */
    public static DrawWidgetManager getInstance(){
        if (instance == null) {
            synchronized (DrawWidgetManager.class) {
                if (instance == null) {
                    instance = new DrawWidgetManager();
                }
            }
        }
        return instance;
    }

    private IDPWidgetFactory factory(){
        return DPSdk.factory();
    }

    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return factory().createDraw(params);
    }

}
