package ad.fullvideo;

import app.sdk.ad.util.AdLoadState;

// Maps each ad state to its case number for switches on the state.
public final class AdStateMap {
    /**
     * Sized to every state; states not set here stay 0, the default case.
     */
    public static final int[] STATE_SWITCH_MAP = new int[AdLoadState.values().length];

    static {
        STATE_SWITCH_MAP[AdLoadState.Init.ordinal()] = 1;
        STATE_SWITCH_MAP[AdLoadState.LoadFail.ordinal()] = 2;
        STATE_SWITCH_MAP[AdLoadState.ShowFail.ordinal()] = 3;
    }
}
