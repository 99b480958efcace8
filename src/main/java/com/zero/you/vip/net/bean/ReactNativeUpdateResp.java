package com.zero.you.vip.net.bean;

/**
 * Answer of getRnResourceV2: the newest React Native bundle version, where its zip is and the
 * zip's md5.
 */
public class ReactNativeUpdateResp {

    private String version;
    private String downloadUrl;
    private String zipMd5;

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getZipMd5() {
        return zipMd5;
    }
}
