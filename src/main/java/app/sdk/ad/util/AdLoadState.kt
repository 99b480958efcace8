/*
 * Lifecycle states for loading and showing an ad, stored per placement in stateMap.
 */
package app.sdk.ad.util

enum class AdLoadState {
    Init,
    Loading,
    LoadSuccess,
    LoadFail,
    StartShow,
    Showing,
    ShowFail
}
