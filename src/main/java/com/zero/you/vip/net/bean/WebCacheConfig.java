/*
 * Holds the version, zip file name, zip MD5 and URL list of a web cache, and converts it to and
 * from JSON with Gson, keyed by the field names as written. The static factories take a file, a
 * string or a WebCacheUpdateResp, all pass through the string parser, and return null on null
 * input or on any failure.
 */
package com.zero.you.vip.net.bean;

import com.google.gson.Gson;
import com.ralradex.base.common.util.FileUtils;

import java.io.File;

public class WebCacheConfig {
    public static final String VERSION_NOT_CACHE = "0.0.0";
    /**
     * JSON that lacks UrlPrefVersion leaves this default in place, since Gson runs the no-argument
     * constructor and its field initializers.
     */
    String UrlPrefVersion = VERSION_NOT_CACHE;
    String UrlPrefZipFile;
    String UrlPrefZipFileMd5;
    String[] UrlPrefUrls;

    public String[] getUrlPrefUrls() {
        return UrlPrefUrls;
    }

    public String getUrlPrefVersion() {
        return UrlPrefVersion;
    }

    public String getUrlPrefZipFile() {
        return UrlPrefZipFile;
    }

    public String getUrlPrefZipFileMd5() {
        return UrlPrefZipFileMd5;
    }

    public void setUrlPrefUrls(String[] urlPrefUrls) {
        UrlPrefUrls = urlPrefUrls;
    }

    public void setUrlPrefVersion(String urlPrefVersion) {
        UrlPrefVersion = urlPrefVersion;
    }

    public void setUrlPrefZipFile(String urlPrefZipFile) {
        UrlPrefZipFile = urlPrefZipFile;
    }

    public void setUrlPrefZipFileMd5(String urlPrefZipFileMd5) {
        UrlPrefZipFileMd5 = urlPrefZipFileMd5;
    }

    public String toJsonString() {

        try {
            Gson gson = new Gson();
            return gson.toJson(this);
        } catch (Exception e) {
            // Any Gson failure is swallowed, and an empty JSON object is returned instead.
            return "{}";
        }
    }

    public static WebCacheConfig createWebCacheConfig(File json) {
        if (json != null) {
            try {
                return createWebCacheConfig(FileUtils.readString(json));
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static WebCacheConfig createWebCacheConfig(String json) {
        if (json != null) {
            try {
                Gson r = new Gson();
                return r.fromJson(json, WebCacheConfig.class);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Round-trips through JSON, so only the four UrlPref names that match fields here carry over;
     * the Silent values, RedirectSchemes and FinalWebAliaName are dropped. Gson leaves a null
     * UrlPrefVersion out of its output, so the result then keeps 0.0.0.
     */
    public static WebCacheConfig createWebCacheConfig(WebCacheUpdateResp updateResp) {
        if (updateResp != null) {
            try {
                Gson gson = new Gson();
                String json = gson.toJson(updateResp);
                return createWebCacheConfig(json);
            } catch (Exception e) {
            }
        }
        return null;
    }

}
