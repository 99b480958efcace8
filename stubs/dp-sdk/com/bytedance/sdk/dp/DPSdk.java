// Stand-in written for this project for the DP content SDK's public entry point. No content
// service is reachable here: the draw widget's feed is empty unless a run or a test hands items to
// the stand-in request manager (internal.net.RequestManager.handOnFeed).
package com.bytedance.sdk.dp;

import com.bytedance.sdk.dp.proguard.draw.DrawFragmentHolder;

public final class DPSdk {

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            DrawFragmentHolder widget = new DrawFragmentHolder();
            widget.setParams(params);
            return widget;
        }
    };

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
