// Stand-in written for this project for the GroMore ad mediation SDK: the error a load reports.
package com.bytedance.msdk.api;

public class AdError {

    /** Code of the only answer the stand-in gives: no ad to fill the slot. */
    public static final int ERROR_CODE_NO_AD = 1;

    public final int code;
    public final String message;
    public final int thirdSdkErrorCode;
    public final String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
        this.thirdSdkErrorCode = code;
        this.thirdSdkErrorMessage = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
