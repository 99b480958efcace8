// Stand-in for the Tencent X5 browser SDK, written for this project: pages load in android.webkit.WebView.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/** A request a page makes. */
public interface WebResourceRequest {
    Uri getUrl();
}
