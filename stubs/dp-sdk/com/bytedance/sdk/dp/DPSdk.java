// Stand-in written for this project for the DP content SDK's public entry point. No content
// service is reachable here: the factory's widgets hand out an empty feed.
package com.bytedance.sdk.dp;

public final class DPSdk {

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new EmptyDrawWidget();
        }
    };

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
