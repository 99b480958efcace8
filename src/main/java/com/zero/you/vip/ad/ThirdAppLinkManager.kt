/*
 * Routes Pinduoduo, JD and Taobao links to the matching shopping app, a WeChat mini program or an
 * in-app WebView. Each public open method first sends users whose group id is "20" to a login/bind
 * deep link that carries the original request. Otherwise genUrl asks the server, through
 * requestGenUrl and the GoodsApi proxy, to convert the URL into a GenResourceUrlResp. That
 * response goes to a per-platform launcher that tries the native app and WeChat, or goes straight
 * to a WebView when ads are disabled by online config. Outcomes reach an optional callback as the
 * int codes failCode, cancelCode and invalidCode.
 */
package com.zero.you.vip.ad

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ralradex.base.common.util.PackageUtils
import com.ralradex.base.common.util.StringUtils
import com.ralradex.base.common.util.ThreadUtils
import com.ralradex.base.common.fragment.DelegateFragment
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.xunmeng.duoduojinbao.g_2
import com.zero.you.pin.R
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.activity.BindTbDialogActivity
import com.zero.you.vip.coroutine.firstNonEmpty
import com.zero.you.vip.coroutine.launchSafe
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.ResponseChecker
import com.zero.you.vip.http.api.GoodsApi
import com.zero.you.vip.platform.Platform
import com.zero.you.vip.net.await.Resp
import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.net.bean.GenResourceUrlReq
import com.zero.you.vip.net.bean.GenResourceUrlResp
import com.zero.you.vip.utils.AppUtils
import com.zero.you.vip.wechat.AuthManager
import com.brett.wechatlib.utils.WeChatConfig
import app.net.adapter.RetryableCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * 第三方应用链接管理器，支持拼多多/京东/淘宝链接及微信小程序跳转
 */
class ThirdAppLinkManager private constructor() {

    companion object {


        /**
         * Returns the instance created when InstanceHolder is first initialised; the private
         * constructor keeps other code from creating more.
         */
        @JvmStatic
        fun getInstance(): ThirdAppLinkManager {
            return InstanceHolder.instance
        }

        @JvmField
        var timeoutMs = 1000L
    }

    object InstanceHolder {
        val instance = ThirdAppLinkManager()
    }

    /**
     * Callback codes: failCode when conversion yields no data, cancelCode when openTbUrl has no
     * activity or starts the bind screen without a result listener, invalidCode when
     * handleThirdLink rejects its Uri.
     */
    private val failCode = 9999
    internal val cancelCode = 10000
    private val invalidCode = 40000

    private val mApi: GoodsApi = RetryableCall.createProxy(
        GoodsApi::class.java,
        RetrofitClient.getInstance().defaultClient,
        ResponseChecker::class.java
    )

    private fun redirectUnboundUser(context: Context, platform: String, url: String): Boolean {
        val groupId = UserManager.getInstance().userInfo.groupId
        if (groupId == "20") {
            val sb = StringBuilder()
            sb.append("client://login")
            val encodedInner = "client://third_link?platform=${Uri.encode(platform)}&url=${Uri.encode(url)}"
            sb.append("?bind=1&back=1&currenturl=${Uri.encode(encodedInner)}")
            DeepLinkRouter.getInstance().openLink(context, sb.toString())
            return true
        }
        return false
    }

    /**
     * Passed as the second argument of every g_2.a call in tryOpenPddApp.
     */
    private val backViewUri = "demoapp://backview"

    /**
     * True when every argument is non-null; also true for an empty argument list.
     */
    private fun allNonNull(vararg objects: Any?): Boolean = objects.all { it != null }

    /**
     * Returns true only when the Pinduoduo package is installed and a launch was started, so
     * callers fall through to WeChat or a WebView otherwise. The online flag "showPddBackButton"
     * (default true) chooses between the g_2.a path and an explicit intent.
     */
    private fun tryOpenPddApp(context: Context, url: String?): Boolean {
        if (allNonNull(context, url)) {
            if (PackageUtils.isPackageInstalled(context, pddPackage)) {
                var twoJump = OnlineParamsManager.getInstance().getConfigValueOrDefault("showPddBackButton", Boolean::class.java, true)
                if (twoJump) {
                    // 通过多多进宝SDK打开，传入去掉scheme前缀的链接和返回链接
                    if (url!!.startsWith("http")) {
                        g_2.a(url.replace(pddWebHost, pddScheme).substring(pddScheme.length), backViewUri)
                        return true
                    } else if (url.startsWith("pinduoduo")) {
                        g_2.a(url.substring(pddScheme.length), backViewUri)
                        return true
                    } else {
                        g_2.a(url, backViewUri)
                        return true
                    }
                } else {
                    // The web host is rewritten to the app scheme. The intent is started only if
                    // it resolves to an activity in the Pinduoduo package, so a browser never
                    // receives it.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url!!.replace("https://mobile.yangkeduo.com/", "pinduoduo://com.xunmeng.pinduoduo/")))
                    val name: ComponentName? = intent.resolveActivity(context.getPackageManager())
                    if (name != null && pddPackage == name.packageName) {
                        context.startActivity(intent)
                        return true
                    }
                    return false
                }
            }
        }
        return false
    }

    /**
     * pddScheme and pddWebHost are swapped both ways: to the scheme before launching the app, and
     * back to the web host in openWebView.
     */
    private val pddPackage = "com.xunmeng.pinduoduo"
    private val pddScheme = "pinduoduo://com.xunmeng.pinduoduo/"
    private val pddWebHost = "https://mobile.yangkeduo.com/"

    /**
     * 打开拼多多链接：未绑定用户先去登录绑定，否则转换链接后打开
     */
    @JvmOverloads
    fun openPddUrl(
        context: Context,
        url: String,
        promoPosition: String?,
        isActivityUrl: Boolean = true,
        back: String = "1",
        title: String = "",
        callback: ((Int) -> Unit)? = null
    ) {
        val handled = redirectUnboundUser(context, "pdd", url)
        if (handled) {
            return
        }
        // The Pinduoduo launcher is openResourceWithFallback, which tries the app, then WeChat,
        // then a WebView.
        genUrl(
            context,
            url,
            promoPosition,
            isActivityUrl,
            Platform.PDD,
            callback,
            { resp -> openResourceWithFallback(context, resp, back, title) }
        )
    }

    /**
     * Returns true whenever the JD package is installed, whatever the Kepler page does; its
     * outcome goes to OpenAppStatusListener instead.
     */
    private fun tryOpenJdApp(context: Context, url: String?): Boolean {
        if (allNonNull(context, url)) {
            if (PackageUtils.isPackageInstalled(context, "com.jingdong.app.mall")) {
                KeplerApiManager.getWebViewService()
                    .openAppWebViewPage(context, url, KeplerAttachParameter(), OpenAppStatusListener())
                return true
            }
        }
        return false
    }

    /**
     * 打开京东链接：未绑定用户先去登录绑定，否则转换链接后打开
     */
    @JvmOverloads
    fun openJdUrl(
        context: Context,
        url: String,
        promoPosition: String?,
        isActivityUrl: Boolean = true,
        back: String = "1",
        title: String = "",
        callback: ((Int) -> Unit)? = null
    ) {
        val handled = redirectUnboundUser(context, "jd", url)
        if (handled) {
            return
        }
        // The JD launcher is openResourceAlt, which tries WeChat before the JD app.
        genUrl(
            context,
            url,
            promoPosition,
            isActivityUrl,
            Platform.JD,
            callback,
            { resp -> openResourceAlt(context, resp, back, title) }
        )
    }

    /**
     * 打开淘宝链接：未绑定淘宝的用户先弹出绑定页面
     */
    @JvmOverloads
    fun openTbUrl(
        activity: Activity?,
        url: String,
        isActivityUrl: Boolean = true,
        callback: ((Int) -> Unit)? = null
    ) {
        // Without an activity nothing can open, so the request is reported as cancelled.
        if (activity == null) {
            callback?.invoke(cancelCode)
            return
        }

        val handled = redirectUnboundUser(activity, "tb", url)
        if (handled) {
            return
        }

        val um = UserManager.getInstance()
        // The Taobao bind check only runs when ensureUserLoaded returns true. Otherwise conversion
        // goes ahead.
        if (um.ensureUserLoaded() && !UserManager.getInstance().hasTbUid()) {
            val intent = Intent(activity, BindTbDialogActivity::class.java)
            if (activity is FragmentActivity) {
                // On a FragmentActivity the bind screen's result goes to LoginResultListener,
                // which holds url, isActivityUrl and callback.
                DelegateFragment.startForResult(activity, intent,
                    LoginResultListener(this, activity, url, isActivityUrl, callback))
            } else {
                // A plain Activity cannot deliver a result here, so the bind screen is started and
                // cancelCode is reported at once.
                activity.startActivity(intent)
                callback?.invoke(cancelCode)
            }
            return
        }

        // Taobao conversion sends no promoPosition, and HttpUrlOpener opens the result.
        genUrl(
            activity,
            url,
            null,
            isActivityUrl,
            Platform.TB,
            callback,
            HttpUrlOpener(this, activity)
        )
    }

    internal fun openTaobao(activity: Activity, url: String?) {
        // Posts the Taobao launch to the main thread, so it is safe to call from a background
        // callback.
        ThreadUtils.runOnMainThread(OpenTaobaoRunnable(activity, url))
    }

    /**
     * Runs in GlobalScope on the main dispatcher. The async child inherits that dispatcher and
     * suspends in awaitResponse, and launcher then runs on the main thread. The job is not tied to
     * any screen's lifecycle and keeps context referenced until it finishes.
     */
    private fun genUrl(
        context: Context,
        url: String?,
        promoPosition: String?,
        isActivityUrl: Boolean,
        platform: Platform,
        callback: ((Int) -> Unit)?,
        launcher: (GenResourceUrlResp) -> Unit
    ) {
        GlobalScope.launchSafe(Dispatchers.Main) {
            // A network error that awaitResponse throws (a refused connection, say) ends as a
            // response with no data, so it reaches the failure branch below.
            val deferred = async {
                try { requestGenUrl(url, promoPosition, platform, isActivityUrl) } catch (e: Exception) { Resp() }
            }
            val result = deferred.await()
            val resource = result.data
            if (resource != null) {
                launcher(resource)
            } else {
                (callback ?: { _: Int ->
                    Toast.makeText(
                        context,
                        R.string.text_network_error_tips,
                        Toast.LENGTH_LONG
                    ).show()
                }).invoke(failCode)
            }
        }
    }

    /**
     * Trims the URL and sends the enum name as platform, for example Platform.JD becomes "JD".
     */
    private suspend fun requestGenUrl(
        url: String?,
        promoPosition: String?,
        platform: Platform,
        isActivityUrl: Boolean
    ): Resp<GenResourceUrlResp> {
        val req = GenResourceUrlReq()
        req.url = (url as CharSequence).trim().toString()
        req.promoPosition = promoPosition
        req.platform = platform.name
        return awaitResponse(mApi.generateUrl(req))
    }

    internal fun playFrameAnimation(imageView: ImageView) {
        val drawable = AppUtils.getAppResources().getDrawable(R.drawable.frame_anim) as AnimationDrawable
        // Not one-shot, so the frames loop until the drawable is stopped. The drawable is set as
        // background before start.
        drawable.isOneShot = false
        imageView.background = drawable
        drawable.start()
    }

    /**
     * 打开拼多多资源：依次尝试拼多多App、微信小程序，最后用WebView打开
     */
    @JvmOverloads
    fun openPddResource(
        context: Context,
        resp: GenResourceUrlResp?,
        back: String = "1",
        title: String = ""
    ) {
        // When ads are disabled by online config, the app and WeChat are skipped and only the
        // WebView is used. A null resp opens nothing.
        if (!OnlineParamsManager.getInstance().isAdDisabled) {
            if (tryOpenPddApp(context, resp?.url)) {
                return
            }

            if (tryOpenWechat(context, resp)) {
                return
            }
        }

        if (resp != null) {
            // firstNonEmpty chooses between webViewUrl and url for the WebView.
            val url = resp.webViewUrl.firstNonEmpty(resp.url)
            openWebView(context, url, back, title)
        }
    }

    /**
     * 打开京东资源：依次尝试京东App、微信小程序，最后用WebView打开
     */
    @JvmOverloads
    fun openJdResource(
        context: Context,
        resp: GenResourceUrlResp?,
        back: String = "1",
        title: String = ""
    ) {
        if (!OnlineParamsManager.getInstance().isAdDisabled) {
            if (tryOpenJdApp(context, resp?.url)) {
                return
            }
            if (tryOpenWechat(context, resp)) {
                return
            }
        }

        if (resp != null) {
            val url = resp.webViewUrl.firstNonEmpty(resp.url)
            // Uses openUrlInWebView, so a Pinduoduo scheme URL would not be rewritten here.
            openUrlInWebView(context, url, back, title)
        }
    }

    /**
     * Same shape as openJdResource but WeChat is tried before the JD app.
     */
    internal fun openResourceAlt(context: Context, url: GenResourceUrlResp?, back: String, title: String) {
        if (!OnlineParamsManager.getInstance().isAdDisabled) {
            if (tryOpenWechat(context, url)) {
                return
            }

            if (tryOpenJdApp(context, url?.url)) {
                return
            }
        }

        if (url != null) {
            openUrlInWebView(context, url.webViewUrl.firstNonEmpty(url.url), back, title)
        }
    }

    private fun tryOpenWechat(context: Context, model: GenResourceUrlResp?): Boolean {
        // Needs wxAppInfo with a non-empty userName and WeChat installed. Otherwise it returns
        // false and the caller falls back.
        if (model != null && model.wxAppInfo != null &&
            !StringUtils.isEmpty(model.wxAppInfo?.userName)
        ) {
            if (PackageUtils.isPackageInstalled(context, "com.tencent.mm")) {
                AuthManager.getInstance().launchWeChat(
                    context,
                    WeChatConfig.APP_ID,
                    model.wxAppInfo?.path,
                    model.wxAppInfo?.userName
                )
                return true
            }
        }
        return false
    }

    /**
     * 在WebView中打开URL，拼多多scheme链接先换成网页链接
     * @param context 上下文
     * @param url 要打开的URL
     * @param title 页面标题
     */
    private fun openWebView(context: Context, url: String, back: String, title: String) {
        var url = url
        if (url.startsWith(pddScheme)) {
            url = url.replace(pddScheme, pddWebHost)
        }
        BaseWebViewActivity.start(url, title, back, context)
    }

    /**
     * 在WebView中打开URL
     * @param context 上下文
     * @param url 要打开的URL
     * @param title 页面标题
     */
    fun openUrlInWebView(context: Context, url: String, back: String, title: String) {
        // No scheme rewrite happens here, unlike openWebView.
        BaseWebViewActivity.start(url, title, back, context)
    }

    /**
     * 处理第三方平台链接的跳转逻辑
     * 链接无效时回调 invalidCode
     * @param activity 当前Activity
     * @param data 解析后的Uri参数
     * @param callback 回调函数
     */
    @JvmOverloads
    fun handleThirdLink(
        activity: Activity,
        data: Uri?,
        callback: ((Int) -> Unit)? = null
    ): Boolean {
        if (data == null) {
            callback?.invoke(invalidCode)
            return false
        }

        if ("third_link" == data.getHost()) {
            val platform = data.getQueryParameter("platform")
        if (platform == null) {
            callback?.invoke(invalidCode)
            return false
        }

        val encodedUrl = data.getQueryParameter("url")
        if (encodedUrl.isNullOrEmpty()) {
            callback?.invoke(invalidCode)
            return false
        }

        // A missing back defaults to "1" and a missing title to "".
        var back: String = data.getQueryParameter("back") ?: "1"
        val title = data.getQueryParameter("title") ?: ""
        when (platform) {
            "tb" -> {
                // Taobao ignores back and title. A true return only means dispatch started; the
                // conversion result arrives through callback.
                openTbUrl(activity, encodedUrl, callback = callback)
                return true
            }
            "pdd" -> {
                openPddUrl(activity, encodedUrl, "", back = back, title = title, callback = callback)
                return true
            }
            "jd" -> {
                openJdUrl(activity, encodedUrl, "", back = back, title = title, callback = callback)
                return true
            }
            else -> {
                callback?.invoke(invalidCode)
                return false
            }
        }
        }

        // Any host other than "third_link" is rejected.
        callback?.invoke(invalidCode)
        return false
    }

    /**
     * Launcher for openPddUrl. It follows the same order as openPddResource: app, WeChat, then a
     * WebView with Pinduoduo scheme links turned back into web links.
     */
    private fun openResourceWithFallback(
        context: Context,
        res: GenResourceUrlResp?,
        back: String,
        title: String
    ) {
        if (!OnlineParamsManager.getInstance().isAdDisabled) {

            if (tryOpenPddApp(context, res?.url)) {
                return
            }

            if (this.tryOpenWechat(context, res)) {
                return
            }
        }

        if (res != null) {
            openWebView(context, res.webViewUrl.firstNonEmpty(res.url), back, title)
        }
    }
}
