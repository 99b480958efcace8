/*
 * Holds the FileProvider authority for WebView file sharing: the app package name with
 * ".WebViewFileProvider" appended.
 */
package com.zero.you.vip.utils;

import com.zero.you.vip.BcBuyApplication;

public class WebViewFileProviderConfig {

    /**
     * The value is computed once at class initialization, so BcBuyApplication.getInstance() must
     * return non-null before this class is first used.
     */
    public static final String FILE_PROVIDER_AUTHORITY  = BcBuyApplication.getInstance().getPackageName() + ".WebViewFileProvider";

}
