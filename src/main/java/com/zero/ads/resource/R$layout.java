package com.zero.ads.resource;

/**
 * Same 0xPPTTEEEE layout as strings. Type byte 0x03 here.
 */
public final class R$layout {
    public static final int native_ad = 2130903212;

    private R$layout() {
    }
}
