/* Stand-in written for this project for the carrier one-click sign-in service: one uploaded log entry. */
package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

public class UploadLogDTO {
}
