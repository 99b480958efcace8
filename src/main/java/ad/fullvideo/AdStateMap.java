package ad.fullvideo;

import app.ads.sdk.state.AdState;

// Maps each ad state to its case number for switches on the state.
public final class AdStateMap {
    /**
     * Sized to every state; states not set here stay 0, the default case.
     */
    public static final int[] STATE_SWITCH_MAP = new int[AdState.values().length];

    static {
        STATE_SWITCH_MAP[AdState.Init.ordinal()] = 1;
        STATE_SWITCH_MAP[AdState.LoadFail.ordinal()] = 2;
        STATE_SWITCH_MAP[AdState.ShowFail.ordinal()] = 3;
    }
}
