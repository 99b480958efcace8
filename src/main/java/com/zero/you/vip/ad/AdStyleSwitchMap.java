/*
 * Holds two lookup tables that map four HostConfig.DialogStyle constants to the case numbers 1 to
 * 4. Each table is sized to the number of DialogStyle constants and indexed by ordinal. The static
 * block fills both tables identically, and any style not listed keeps the default 0.
 */
package com.zero.you.vip.ad;

import com.zero.you.vip.config.HostConfig;

public final class AdStyleSwitchMap {
    public static final int[] $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle = new int[HostConfig.DialogStyle.values().length];
    public static final int[] $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle$;

    static {
        $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle[HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW.ordinal()] = 1;
        $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle[HostConfig.DialogStyle.STYLE_FLOAT_COIN_DIALOG.ordinal()] = 2;
        $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle[HostConfig.DialogStyle.STYLE_EXCITATION_DIALOG.ordinal()] = 3;
        $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle[HostConfig.DialogStyle.STYLE_VERTICAL.ordinal()] = 4;
        // The second table is a final field with no initializer at its declaration, so it is
        // created here and then given the same four entries as the first.
        $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle$ = new int[HostConfig.DialogStyle.values().length];
        $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle$[HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW.ordinal()] = 1;
        $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle$[HostConfig.DialogStyle.STYLE_FLOAT_COIN_DIALOG.ordinal()] = 2;
        $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle$[HostConfig.DialogStyle.STYLE_EXCITATION_DIALOG.ordinal()] = 3;
        $SwitchMap$com$zero$you$vip$config$HostConfig$AdStyle$[HostConfig.DialogStyle.STYLE_VERTICAL.ordinal()] = 4;
    }
}
