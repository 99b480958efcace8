/*
 * Activity with no UI that passes its launching intent to PushManager for notification handling
 * and then finishes.
 */
package com.zero.you.vip.push;

import android.app.Activity;
import android.os.Bundle;

public class CustomPushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushManager.handleNotificationIntent(this, this.getIntent());
        // Finishing inside onCreate keeps this activity off the back stack; the screen that
        // follows is started by the handler above.
        this.finish();
    }
}
