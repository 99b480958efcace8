// Stand-in for the Tencent X5 browser SDK, written for this project: pages load in android.webkit.WebView.
package com.tencent.smtt.export.external.interfaces;

/** Why loading a resource failed. */
public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
