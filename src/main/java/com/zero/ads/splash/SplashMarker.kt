package com.zero.ads.splash

/**
 * A marker interface.
 */
interface SplashMarker
