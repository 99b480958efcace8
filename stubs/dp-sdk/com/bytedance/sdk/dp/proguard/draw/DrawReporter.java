// Stand-in written for this project for the DP content SDK's draw page analytics. No analytics
// service is reachable here: a scene is only logged.
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.internal.utils.Logger;

public class DrawReporter {

    public void sendScene(String scene) {
        Logger.log("DrawReporter", "scene: " + scene);
    }
}
