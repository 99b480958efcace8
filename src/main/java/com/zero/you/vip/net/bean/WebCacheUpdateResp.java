/*
 * Holds a web cache update reply as two parallel sets of version, zip file, zip MD5 and URL list,
 * one with the Silent prefix and one without. It also carries a list of scheme redirects and an
 * alias name. All members are plain getters and setters over unsynchronized fields.
 * WebCacheConfig.createWebCacheConfig turns an instance into a WebCacheConfig by a Gson round trip
 * that keeps only the unprefixed set.
 */
package com.zero.you.vip.net.bean;

import java.util.List;

public class WebCacheUpdateResp {
    /**
     * Arrays and the list are stored and returned by reference, so a caller that changes a
     * returned array changes this object's state.
     */
    String[] SilentUrlPrefUrls;
    String SilentUrlPrefVersion;
    String SilentUrlPrefZipFile;
    String SilentUrlPrefZipFileMd5;
    String UrlPrefVersion;
    String UrlPrefZipFile;
    String UrlPrefZipFileMd5;
    String[] UrlPrefUrls;
    List<RedirectScheme> RedirectSchemes;

    public String getFinalWebAliaName() {
        return FinalWebAliaName;
    }

    public List<RedirectScheme> getRedirectSchemes() {
        return RedirectSchemes;
    }

    public String[] getSilentUrlPrefUrls() {
        return SilentUrlPrefUrls;
    }

    public String getSilentUrlPrefVersion() {
        return SilentUrlPrefVersion;
    }

    public String getSilentUrlPrefZipFile() {
        return SilentUrlPrefZipFile;
    }

    public String getSilentUrlPrefZipFileMd5() {
        return SilentUrlPrefZipFileMd5;
    }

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

    public void setFinalWebAliaName(String finalWebAliaName) {
        FinalWebAliaName = finalWebAliaName;
    }

    /**
     * Declared private and placed below its accessors, unlike the package-private fields above;
     * Gson still serializes it, because it reads every non-transient field regardless of access.
     */
    private String FinalWebAliaName;

    public void setRedirectSchemes(List<RedirectScheme> redirectSchemes) {
        RedirectSchemes = redirectSchemes;
    }


    public void setSilentUrlPrefUrls(String[] silentUrlPrefUrls) {
        SilentUrlPrefUrls = silentUrlPrefUrls;
    }

    public void setSilentUrlPrefVersion(String silentUrlPrefVersion) {
        SilentUrlPrefVersion = silentUrlPrefVersion;
    }

    public void setSilentUrlPrefZipFile(String silentUrlPrefZipFile) {
        SilentUrlPrefZipFile = silentUrlPrefZipFile;
    }

    public void setSilentUrlPrefZipFileMd5(String silentUrlPrefZipFileMd5) {
        SilentUrlPrefZipFileMd5 = silentUrlPrefZipFileMd5;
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

    /**
     * An inner class, not a static one, so creating one with new needs an enclosing
     * WebCacheUpdateResp, written as outer.new RedirectScheme(). Each entry pairs an originScheme
     * with a newScheme.
     */
    public class RedirectScheme {
        String originScheme;
        String newScheme;

        public String getNewScheme() {
            return newScheme;
        }

        public String getOriginScheme() {
            return originScheme;
        }

        public void setNewScheme(String newScheme) {
            this.newScheme = newScheme;
        }

        public void setOriginScheme(String originScheme) {
            this.originScheme = originScheme;
        }
    }
}
