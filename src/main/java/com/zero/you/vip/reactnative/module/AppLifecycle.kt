/*
 * Exposes a call to JavaScript, under the name AppLifeCycle, that takes clipboard text and posts
 * it to the goods search API. SearchCallback then shows the result dialog on the app's current
 * activity, and nothing is returned to JavaScript.
 */
package com.zero.you.vip.reactnative.module

import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.ralradex.base.common.fragment.DelegateFragment
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.base.BaseActivity
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.GoodsApi
import com.zero.you.vip.net.bean.TklSearchReqBean

class AppLifecycle(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "AppLifeCycle"
    }

    private fun searchClipBoard(
        activity: FragmentActivity,
        clipboard: String,
        callback: DelegateFragment.ActivityResultCallback?
    ) {
        val api = RetrofitClient.getInstance().createService(GoodsApi::class.java)
        val bean = TklSearchReqBean()
        bean.tkl = clipboard
        val call = api.searchTkl(bean)
        // enqueue runs the request asynchronously, and because the callback here is null the
        // dismiss listeners do nothing.
        call.enqueue(SearchCallback(activity, callback, clipboard))
    }

    @ReactMethod
    fun onShowGuessGoodsDialog(clipboard: String) {
        val app = BcBuyApplication.getApp()
        val activity = app.currentActivity
        // Nothing happens unless the current activity is a BaseActivity.
        if (activity is BaseActivity<*>) {
            activity.let { searchClipBoard(it, clipboard, null) }
        }
    }
}
