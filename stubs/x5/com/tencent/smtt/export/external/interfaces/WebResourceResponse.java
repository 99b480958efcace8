// Stand-in for the Tencent X5 browser SDK, written for this project: pages load in android.webkit.WebView.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

/** A response that a client hands to the page instead of loading from the network. */
public class WebResourceResponse {
    private final String mimeType;
    private final String encoding;
    private final InputStream data;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public InputStream getData() {
        return data;
    }
}
