/*
 * Activity that calls finish right after onCreate, so launching it leaves no visible screen of its
 * own.
 */
package com.zero.you.vip.activity;

import android.app.Activity;
import android.os.Bundle;

public class BackActivity extends Activity {
    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
    }
}
