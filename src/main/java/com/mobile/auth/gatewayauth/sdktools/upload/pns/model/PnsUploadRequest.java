/*
 * Upload request that batches log entries and monitor entries into two lists. The getters hand
 * back the stored list itself, so a caller that changes it changes the request. The setters and
 * toString are native, and both lists are null until set.
 */
package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

import java.io.Serializable;
import java.util.List;

public class PnsUploadRequest implements Serializable {
    private static final long serialVersionUID = -7838291328068778271L;
    /**
     * 上传日志的结构体
     */
    private List<UploadLogDTO> uploadLogDTOList;

    /**
     * 上报埋点的信息
     */
    private List<UploadMonitorDTO> uploadMonitorDTOList;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public List<UploadLogDTO> getUploadLogDTOList() {
        return uploadLogDTOList;
    }

    public List<UploadMonitorDTO> getUploadMonitorDTOList() {
        return uploadMonitorDTOList;
    }

    public native PnsUploadRequest setUploadLogDTOList(List<UploadLogDTO> uploadLogDTOList);

    public native PnsUploadRequest setUploadMonitorDTOList(List<UploadMonitorDTO> uploadMonitorDTOList);

    @Override
    public native String toString();
}
