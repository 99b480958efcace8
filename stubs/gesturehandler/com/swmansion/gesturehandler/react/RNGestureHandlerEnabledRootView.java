// Stand-in for react-native-gesture-handler, written for this project: no JS gestures run here.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

/** A React root view that would route touches to JS gesture handlers; here a plain root view. */
public class RNGestureHandlerEnabledRootView extends ReactRootView {
    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }
}
