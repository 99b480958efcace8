/*
 * Records install attribution links from deep links and the clipboard, each kind in its own
 * SharedPreferences file keyed by save time, and turns stored links back into InstallAttribution
 * objects. The listener set up by registerLifecycle calls handleSchemeAttr with each new
 * activity's link and posts checkClipboard to run once that activity's view is ready. Both
 * handlers save first, then read every stored record back and copy the first record's app_ch into
 * HeaderInfo. The clipboardChecked flag on the shared instance stops clipboard reads after the
 * first non-empty one.
 */
package com.zero.you.vip.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import com.ralradex.analytics.event.AppEvents.LaunchEvents
import com.ralradex.analytics.event.AppEvents.LaunchEvents.InstallSource
import com.ralradex.base.common.util.LogUtil
import com.ralradex.base.common.util.StringUtils
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.cache.SpUtils
import com.zero.you.vip.net.bean.HeaderInfo
import com.zero.you.vip.utils.ClipboardUtils

class AttributionManager private constructor() {

    /**
     * Set once any non-empty clipboard text is read, whether or not it holds a link, and never
     * reset.
     */
    private var clipboardChecked = false

    private val deepLinkAttrFile = "deep_link_attr"
    private val clipboardAttrFile = "clipboard_attr"

    private val pkgAttr by lazy(PackageAttrFactory)

    /**
     * Keys are save-time strings, so sorting by key puts timestamps of equal length oldest first.
     * Entries whose value is not a String are dropped, and a null preferences object gives null.
     */
    private fun readAttrList(sfFile: String): List<String>? {
        val list = BcBuyApplication.getInstance().getSharedPreferences(sfFile, Context.MODE_PRIVATE)
            ?.all?.asSequence()
            ?.sortedWith(EntryKeyComparator())
            ?.map(EntryValueSelector)
            ?.filter(IsStringFilter)
            ?.toList() as List<String>?
        LogUtil.error(" list $list")
        return list
    }


    private fun saveAttr(attr: String?, sfFile: String) {
        LogUtil.error("saveSchemeAttr", "attr is $attr, sfFile is $sfFile")
        if (attr.isNullOrEmpty()) return
        val attrUri = Uri.parse(attr)
        // only links that carry an app_ch are stored
        if (StringUtils.isEmpty(attrUri.getQueryParameter("app_ch"))) return
        // The stored value is the link as given plus install_time, so parseAttr later reads
        // install_time next to app_ch.
        val finalAttr =
            attr + "&install_time=" + AppUpdateHelper.getLastUpdateTime(BcBuyApplication.getAppContext())
        LogUtil.error("saveSchemeAttr", "finalAttr is $finalAttr")
        SpUtils.put(sfFile, System.currentTimeMillis().toString(), finalAttr)
    }

    fun handleSchemeAttr(attr: String?) {
        saveAttr(attr, deepLinkAttrFile)

        // This runs on every handled link, even one that saveAttr rejects, so the header always
        // takes its value from the earliest stored deep link.
        getSchemeAttrs()?.takeIf { it.isNotEmpty() }?.apply {
            HeaderInfo.getInstance().setDeeplinkCh(get(0)?.appCh)
        }
    }

    fun handleClipboardAttr(attr: String?) {
        saveAttr(attr, clipboardAttrFile)
        getClipboardAttrs()?.takeIf { it.isNotEmpty() }?.apply {
            HeaderInfo.getInstance().setClipboardCh(get(0)?.appCh)
        }
    }

    fun registerLifecycle(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleListener(this))
    }

    private object InstanceHolder {
        val INSTANCE = AttributionManager()
    }

    companion object {
        val instance: AttributionManager
            get() = InstanceHolder.INSTANCE

        fun checkClipboardOnCreate(manager: AttributionManager, activity: Activity) {
            manager.postClipboardCheck(activity)
        }
    }

    /**
     * The first value of each query parameter goes into the map under its name. For
     * ?app_ch=a&cid=7, appCh becomes a, cid becomes 7, and every other field stays null.
     */
    fun parseAttr(attr: String?): InstallAttribution? {
        attr ?: return null

        return HashMap<String, String>()
            .apply {
                val uri = Uri.parse(attr)
                uri.queryParameterNames.forEach {
                    uri.getQueryParameter(it)?.let { value -> put(it, value) }
                }
            }.run {
                InstallAttribution(this)
            }
    }

    fun getClipboardAttrs(): List<InstallAttribution?>? {
        return readAttrList(clipboardAttrFile)
            ?.map {
                LogUtil.error("getClipboardAttr", "it is $it")
                // The source label replaces any app_from that the link carries.
                parseAttr(it)?.apply {
                    this.appFrom = InstallSource.CLIPBOARD.type
                }
            }
    }

    fun getSchemeAttrs(): List<InstallAttribution?>? {
        return readAttrList(deepLinkAttrFile)?.map {
            parseAttr(it)?.apply {
                this.appFrom = InstallSource.SCHEME.type
            }
        }
    }

    fun getPkgAttr2(): InstallAttribution? = pkgAttr

    /**
     * Posting to the decor view runs the check on the main thread after the current creation work,
     * not inside onCreate.
     */
    private fun postClipboardCheck(activity: Activity) {
        LogUtil.error(
            "checkClipboardInstallAttr",
            "checkClipboardInstallAttr is $clipboardChecked"
        )
        activity.window.decorView.post(ClipboardCheckRunnable(this, activity))
    }

     fun checkClipboard(activity: Activity) {
        if (clipboardChecked) return
        val clipboard = ClipboardUtils.getClipboardText(activity)
        if (StringUtils.isEmpty(clipboard)) {
            LogUtil.error("clipboard is empty")
            return
        } else {
            clipboardChecked = true
            clipboard?.let {
                if (it.contains("FromUri@")) {
                    LogUtil.error("\u6211\u8fdb\u6765\u4e86===========")
                    handleClipboardAttr(it)
                    val url = it.substring(it.indexOf("FromUri@") + "FromUri@".length)
                    val uri = Uri.parse(url)
                    // A link with any other scheme stays saved but is not tracked, and the
                    // clipboard is left as it is.
                    if ("blackcowgo" != uri.getScheme()) {
                        LogUtil.error("Constants.AppLinkUrl.EXTERNAL_SCHEME != uri.scheme========")
                        return
                    }
                    LaunchEvents.trackInstallFromUri(
                        activity,
                        uri,
                        InstallSource.CLIPBOARD
                    )
                    LaunchEvents.trackLaunchAttr(
                        InstallSource.CLIPBOARD, uri, null
                    )

                    LogUtil.error("clearClipboard===============");
                    ClipboardUtils.clearClipboard(activity)
                }
            }
        }
    }

}
