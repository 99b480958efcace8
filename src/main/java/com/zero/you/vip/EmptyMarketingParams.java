/*
 * ChannelInfo whose name and key are both returned as an empty string, never null, as the @NotNull
 * annotations require; the application reference goes unused.
 */
package com.zero.you.vip;

import com.ralradex.base.mkt.channel.ChannelInfo;

import org.jetbrains.annotations.NotNull;

class EmptyMarketingParams implements ChannelInfo {
    final BcBuyApplication application;

    EmptyMarketingParams(BcBuyApplication owner) {
        this.application = owner;
    }
    @NotNull
    @Override
    public String getName() {
        return "";
    }

    @NotNull
    @Override
    public String getKey() {
        return "";
    }
}
