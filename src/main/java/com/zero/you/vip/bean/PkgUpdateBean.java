/*
 * Mutable holder for one update record: a description, a force flag, a string named md5, a
 * download URL, a version string and a page URL. Each field has a plain getter and setter with no
 * checks, so values come back exactly as stored.
 */
package com.zero.you.vip.bean;

public class PkgUpdateBean {

    private String desc;
    /**
     * Primitive, so it reads false until set, while the string fields start as null.
     */
    private boolean force;
    private String md5;
    private String apkUrl;
    private String newVersion;
    private String loadPageUrl;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getLoadPageUrl() {
        return loadPageUrl;
    }

    public void setLoadPageUrl(String loadPageUrl) {
        this.loadPageUrl = loadPageUrl;
    }
}
