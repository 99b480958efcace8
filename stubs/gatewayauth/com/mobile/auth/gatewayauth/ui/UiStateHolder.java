/*
 * Stand-in written for this project for the carrier one-click sign-in service: the auth page's UI
 * state, held by the tree's LoginAuthActivity.
 */
package com.mobile.auth.gatewayauth.ui;

public class UiStateHolder {
}
