/*
 * Handles taps on the welcome page's start button. If no client intent reached the activity, it
 * only finishes it. Otherwise, on the activity's scope, it loads user info and online params in
 * parallel, initialises ad ids, preloads ads and restarts to the main screen. If the job throws,
 * it shows a network-error toast.
 */
package com.zero.you.vip

import android.view.View
import android.widget.Toast
import app.ads.provider.AdFacade
import com.zero.you.pin.R
import com.zero.you.vip.ad.AdIdConfigManager
import com.zero.you.vip.ad.OnlineParamsManager
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.coroutine.fetchUserInfo
import com.zero.you.vip.coroutine.launchSafe
import kotlinx.coroutines.async

internal class WelcomeClickListener(private val activity: VipWelcomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val handled = VipWelcomeActivity.getIntentHandled(activity)
        if (!handled) {
            activity.finish()
            return
        }
        val scope = VipWelcomeActivity.getScope(activity)
        val invoker = scope.launchSafe {
            activity.showLoading()
            val userInfoDeferred = async { fetchUserInfo(UserManager.getInstance()) }
            val onlineParamsDeferred = async { OnlineParamsManager.getInstance().initOnlineParams(true) }
            // Both requests run concurrently, and AdIdConfigManager.init and the preload start
            // only after both complete.
            userInfoDeferred.await()
            onlineParamsDeferred.await()
            activity.dismissLoading()
            AdIdConfigManager.init()

            AdFacade.preload(activity, AdIdConfigManager.getRewardPlacements(), AdIdConfigManager.getInterstitialPlacements(), AdIdConfigManager.getAllAds(),AdIdConfigManager.getSplashPlacements(),null,AdIdConfigManager.getLogoutVideoPlacements())

            VipWelcomeActivity.launchVipHome(activity)
        }
        // Clears the loading indicator shown at the start of the job before telling the user about
        // the network error.
        invoker.attachThrowableCallback { throwable ->
            activity.dismissLoading()
            Toast.makeText(activity, R.string.str_network_err, Toast.LENGTH_SHORT).show()
        }
    }
}
