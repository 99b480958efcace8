// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

/** A view manager for views that hold children. */
public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T, ReactShadowNode> {
}
