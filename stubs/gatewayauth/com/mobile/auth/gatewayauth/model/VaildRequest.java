/*
 * Stand-in written for this project for the carrier one-click sign-in service: a request to be
 * signed (the name is the service's own spelling).
 */
package com.mobile.auth.gatewayauth.model;

public class VaildRequest {
}
