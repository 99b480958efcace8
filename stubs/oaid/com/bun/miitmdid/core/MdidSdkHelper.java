/*
 * Stand-in written for this project for the OAID device identifier service (MSA). No vendor
 * identifier service is on this device, so start-up answers "device not supported" and the
 * listener gets no id.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The code the app's caller reads as an unsupported device. */
    private static final int DEVICE_NOT_SUPPORTED = 1008612;

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}
