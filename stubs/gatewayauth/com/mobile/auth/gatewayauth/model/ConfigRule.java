/*
 * Stand-in written for this project for the carrier one-click sign-in service: the rules that the
 * service's online config would send. None arrive here.
 */
package com.mobile.auth.gatewayauth.model;

public class ConfigRule {
}
