/*
 * Runs a home-screen widget with two buttons that open web pages through custom-scheme deep links,
 * and asks the launcher to pin that widget. onUpdate gives each button a broadcast that comes back
 * to this receiver with a custom action, the button's view id and a URI. onReceive rebuilds the
 * URI from the view id, logs the click, then opens it in the running app or as a new task.
 * requestPin asks for pinning once and records that, and its success broadcast re-enters onReceive
 * tagged "addCallback".
 */
package com.zero.you.vip.widget.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import com.ralradex.analytics.event.PageEvents
import com.ralradex.base.common.util.LogUtil
import com.zero.you.pin.R
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.ad.DeepLinkRouter
import com.zero.you.vip.cache.SpUtils
import com.zero.you.vip.config.HostConfig

class DesktopWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        LogUtil.debug("DesktopWidgetProvider", "onReceive $intent")
        super.onReceive(context, intent)
        // The button clicks and the pin-success callback both use this action, and the extras
        // below tell them apart.
        if (intent.action == "com.amazing.card.vip.widget") {
            val viewId = intent.getIntExtra("viewId", 0)
            // The URI is rebuilt from viewId, not read from the intent. The pin callback carries
            // no data, so uri stays null and only the addCallback check below runs.
            val uri = if (intent.data != null) widgetUri(viewId) else null
            if (uri != null) {
                when (viewId) {
                    R.id.ll_collect_red_packet -> {
                        PageEvents.clickButton("桌面", "整点领红包")
                    }
                    R.id.ll_quick_withdraw -> {
                        PageEvents.clickButton("桌面", "极速提现")
                    }
                }
                val app = BcBuyApplication.getApp()
                // An open activity lets DeepLinkRouter route in-app. Otherwise an ACTION_VIEW
                // intent needs FLAG_ACTIVITY_NEW_TASK, because a receiver context is not an
                // Activity.
                if (app.activityStack.size > 0 && app.currentActivity != null) {
                    DeepLinkRouter.getInstance().openUri(app.currentActivity, uri)
                } else {
                    val mIntent = Intent(
                        Intent.ACTION_VIEW, uri
                    )
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(mIntent)
                }
            }
            if (intent.getStringExtra("type") == "addCallback") {
                PageEvents.clickButton("快捷方式添加页面", "添加")
            }
        }
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        appWidgetIds?.forEach { appWidgetId ->
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_desktop)
            // Both PendingIntents use request code 1 and flags 0. They stay distinct only because
            // their data URIs differ, since intent matching ignores extras.
            var bi = Intent(context, DesktopWidgetProvider::class.java)
            bi.putExtra("viewId", R.id.ll_quick_withdraw)
            bi.action = "com.amazing.card.vip.widget"
            bi.data = widgetUri(R.id.ll_quick_withdraw)
            var pi = PendingIntent.getBroadcast(
                context,
                1,
                bi,
                0
            )
            remoteViews.setOnClickPendingIntent(
                R.id.ll_quick_withdraw,
                pi
            )

            bi = Intent(context, DesktopWidgetProvider::class.java)
            bi.putExtra("viewId", R.id.ll_collect_red_packet)
            bi.action = "com.amazing.card.vip.widget"
            bi.data = widgetUri(R.id.ll_collect_red_packet)
            pi = PendingIntent.getBroadcast(
                context,
                1,
                bi,
                0
            )
            remoteViews.setOnClickPendingIntent(
                R.id.ll_collect_red_packet,
                pi
            )

            // Every widget instance gets the same layout and the same two click handlers.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Builds a deep link that carries the target web URL, encoded as a query parameter, plus fixed
     * percent-encoded backUrl and preUrl values. Any other view id returns null.
     */
    private fun widgetUri(viewId: Int): Uri? {
        return when (viewId) {
            R.id.ll_quick_withdraw -> Uri.parse("blackcowgo://full_desktopwidget_webview?url=" + Uri.encode(
                HostConfig.WebUrls.cashoutUrl
            ) + "&backUrl=blackcowgo%3a%2f%2fhome_view&preUrl=blackcowgo%3a%2f%2fsplash")
            R.id.ll_collect_red_packet -> Uri.parse("blackcowgo://full_desktopwidget2_webview?url=" + Uri.encode(
                HostConfig.WebUrls.zhengdianUrl
            ) + "&backUrl=blackcowgo%3a%2f%2fhome_view&preUrl=blackcowgo%3a%2f%2fsplash")
            else -> null
        }
    }

    companion object {
        @JvmStatic
        fun requestPin(context: Context) {
            // Pinning widgets from the app needs API 26 (Android O).
            if (Build.VERSION.SDK_INT < 26) {
                return
            }
            val appWidgetManager: AppWidgetManager =
                context.getSystemService(AppWidgetManager::class.java)
            val name = ComponentName(context, DesktopWidgetProvider::class.java)
            val ids = appWidgetManager.getAppWidgetIds(name)
            // The widget is already on the home screen
            if (ids != null && ids.isNotEmpty()) {
                return
            }
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                if (SpUtils.getBoolean(context, "hasAddedWidget", false)) {
                    return
                }

                val bi = Intent(context, DesktopWidgetProvider::class.java)
                bi.action = "com.amazing.card.vip.widget"
                bi.putExtra("type", "addCallback")
                // The system sends this broadcast only if the user accepts the pin, and onReceive
                // then logs the add event.
                val pi = PendingIntent.getBroadcast(
                    context,
                    1,
                    bi,
                    0
                )
                // The flag is saved before the request, so a declined prompt is never offered
                // again.
                SpUtils.putBoolean(context, "hasAddedWidget", true)
                appWidgetManager.requestPinAppWidget(name, null, pi)
                PageEvents.viewPage("快捷方式添加页面")
            }
        }
    }
}
