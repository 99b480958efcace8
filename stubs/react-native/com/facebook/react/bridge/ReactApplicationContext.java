// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.bridge;

import android.content.Context;

/** The application-wide context handed to packages and modules. */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
