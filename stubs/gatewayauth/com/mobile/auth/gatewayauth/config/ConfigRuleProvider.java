/*
 * Stand-in written for this project for the carrier one-click sign-in service: no online config
 * answers here, so every context gets the default rules.
 */
package com.mobile.auth.gatewayauth.config;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.ConfigRule;

public class ConfigRuleProvider {
    public static ConfigRule getConfigRule(Context context) {
        return new ConfigRule();
    }
}
