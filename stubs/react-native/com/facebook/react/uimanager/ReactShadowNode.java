// Stand-in for React Native, written for this project: no JS engine runs here.
package com.facebook.react.uimanager;

/** The layout node of a native view; no layout runs here. */
public interface ReactShadowNode<T extends ReactShadowNode> {
}
