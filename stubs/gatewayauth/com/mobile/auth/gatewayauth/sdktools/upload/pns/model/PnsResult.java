/* Stand-in written for this project for the carrier one-click sign-in service: a log upload result. */
package com.mobile.auth.gatewayauth.sdktools.upload.pns.model;

public class PnsResult {
}
