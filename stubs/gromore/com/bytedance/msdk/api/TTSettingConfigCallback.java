// Stand-in written for this project for the GroMore ad mediation SDK.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
