package com.zero.ads.resource;

/**
 * Same 0xPPTTEEEE layout as strings. Type byte 0x08 here, the ids of com.zero.you.vip.R$id.
 */
public final class R$id {
    public static final int iv_listitem_express = 2131231150;

    private R$id() {
    }
}
