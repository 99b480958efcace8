/*
 * Picks the environment by testing HostConfig.defaultApiHost for a substring, in the order
 * release, pre-release, test, and falls back to LOCAL when none of the checks match.
 */
package com.zero.you.vip.ad;

import com.zero.you.vip.config.HostConfig;

public class Environment2 {

    public static EnvType current() {
        if (HostConfig.defaultApiHost.contains("")) {
            return EnvType.RELEASE;
        } else if (HostConfig.defaultApiHost.contains("")) {
            return EnvType.PRE;
        } else if (HostConfig.defaultApiHost.contains("")) {
            return EnvType.TEST;
        }
        return EnvType.LOCAL;
    }


    public enum EnvType {
        TEST("test"),
        PRE("pre_release"),
        RELEASE("prod"),
        LOCAL("local")

        ;

        String key;

        EnvType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        @Override
        public String toString() {
            // Returning the key makes string concatenation yield values such as prod or
            // pre_release rather than the constant name.
            return key;
        }
    }
}
