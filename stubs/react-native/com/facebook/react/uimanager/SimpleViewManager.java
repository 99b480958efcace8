// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.uimanager;

import android.view.View;

/** A view manager for views without children. */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T, ReactShadowNode> {
}
