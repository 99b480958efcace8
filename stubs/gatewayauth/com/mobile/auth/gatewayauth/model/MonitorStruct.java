/*
 * Stand-in written for this project for the carrier one-click sign-in service: the monitoring
 * record that the tree's handler and auth page hold. Nothing here reads or fills it.
 */
package com.mobile.auth.gatewayauth.model;

public class MonitorStruct {
}
