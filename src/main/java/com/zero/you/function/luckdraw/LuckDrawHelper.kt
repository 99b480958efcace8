/*
 * Decides whether a signed-in user may get a lucky-draw offer, picks a goods item for it and posts
 * a reminder notification. fetchOneYuanTab runs only when canShowLuckDraw passes and reads the
 * first tab; loadGoodsList then stores that tab's first item in mGoods, and getProductName turns
 * its userTag into the name placed in the notification text. onEnterBackground posts mRunnable on
 * mHandler after a configured delay, mRunnable calls showNotification with the application
 * context, and cancelNotification removes the pending post. The watch counter, dialog flag and
 * finish time persist through SpUtils under fixed keys, so they outlive the process.
 */
package com.zero.you.function.luckdraw

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import androidx.core.app.NotificationCompat
import com.alibaba.fastjson.JSON
import com.ralradex.analytics.event.PageEvents
import com.ralradex.base.common.util.LogUtil
import com.zero.you.pin.R
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.ad.OnlineParamsManager
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.bean.MultiPlatformGoodsListRespV2
import com.zero.you.vip.bean.OneYuanGoBean
import com.zero.you.vip.cache.SpUtils
import com.zero.you.vip.http.ResponseChecker
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.GoodsApi
import com.zero.you.vip.net.bean.GoodsListReqBean
import com.zero.you.vip.net.bean.RespBean
import app.net.adapter.RequestTask
import app.net.adapter.ResultCallback
import app.net.adapter.RetryableCall
import retrofit2.Call
import retrofit2.Response

class LuckDrawHelper {
    companion object {
        /**
         * Created once on first access; lazy is synchronized by default, so concurrent first calls
         * still get one instance.
         */
        @JvmStatic
        val instance: LuckDrawHelper by lazy { LuckDrawHelper() }
    }

    private val mLogTag = "LuckyDrawHelper"
    /**
     * These are SpUtils keys; renaming one loses the value stored under the old key.
     */
    private val showDialogTag = "sp_show_luck_draw_dialog"
    private val watchVideoTimesTag = "sp_watch_video_times"
    private val finishTimeTag = "sp_lucky_draw_finish_time"

    /**
     * Set only by loadGoodsList's success callback; while it is null, getProductName falls back to
     * its default name.
     */
    private var mGoods: MultiPlatformGoods? = null
    /**
     * Filled in by showNotification; createNotificationChannel reads it, so calling that method
     * first finds it null and creates no channel.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Every network call in this class goes through this proxy, built by RetryableCall with
     * ResponseChecker.
     */
    private val goodsApi: GoodsApi = RetryableCall.createProxy(
        GoodsApi::class.java,
        RetrofitClient.getInstance().getDefaultClient(),
        ResponseChecker::class.java
    )
    /**
     * Handler() with no Looper binds to the looper of the thread that first creates the singleton,
     * so mRunnable runs on that thread.
     */
    private val mHandler = Handler()
    /**
     * Uses the application context, so no activity reference is held while the post is pending.
     */
    private val mRunnable = Runnable {
        val context = BcBuyApplication.getAppContext()
        showNotification(context)
    }

    /**
     * A fixed id, so each showNotification replaces the previous reminder rather than adding
     * another.
     */
    private val notifyId = 1111
    private val channelId = "channelId1"
    /**
     * Also used as the notification title in showNotification.
     */
    private val channelName = "\u3010\u65e0\u9700\u4ed8\u8d39\u3011\u514d\u8d39\u9886\u5956\u63d0\u9192\ud83c\udf81"

    /**
     * False until markDialogShown stores true; from then on canShowLuckDraw returns false.
     */
    private fun hasShownDialog(context: Context?): Boolean {
        return SpUtils.get(context, showDialogTag, false)
    }

    // Fetch the one-yuan gift tab
    fun fetchOneYuanTab(context: Context) {
        // Skips the network request entirely when the offer may not be shown.
        if (!canShowLuckDraw(context)) return
        goodsApi.oneYuanGo.enqueue(object : ResultCallback<Any, RespBean<OneYuanGoBean>?> {
            override fun onSuccess(
                call: RequestTask<Any, RespBean<OneYuanGoBean>?>,
                response: Response<RespBean<OneYuanGoBean>?>
            ) {
                // Only the first tab's id is used. A null anywhere in the chain, or no tab, skips
                // loading goods.
                response.body()?.data?.tabList?.firstOrNull()?.tabId
                    ?.let { loadGoodsList(it) }
            }

            // A failure only logs; mGoods keeps whatever value it had before.
            override fun onFailure(call: Call<RespBean<OneYuanGoBean>?>, t: Throwable) {
                LogUtil.debug(mLogTag, "\u83b7\u53d6\u4e00\u5143\u8d2d\u6570\u636e\u5931\u8d25")
            }
        })
    }

    /**
     * Reads and then writes the stored count, so 2 becomes 3; with nothing stored it starts from
     * 0.
     */
    fun incrementWatchVideoTimes(context: Context) {
        val times = getWatchVideoTimes(context)
        SpUtils.put(context, watchVideoTimesTag, times + 1)
    }

    fun getWatchVideoTimes(context: Context): Int {
        return SpUtils.get(context, watchVideoTimesTag, 0)
    }

    fun getLogTag(): String = mLogTag

    fun markDialogShown(context: Context) {
        SpUtils.put(context, showDialogTag, true)
    }

    /**
     * All five conditions must hold: a token, ads not disabled online, not in the VIP group, the
     * lottery switch on, and the dialog not yet shown. The token is checked first, so the other
     * flags are read only for signed-in users.
     */
    fun canShowLuckDraw(context: Context): Boolean {
        val hasToken = UserManager.getInstance().hasToken()
        if (!hasToken) {
            LogUtil.debug(mLogTag, "\u767b\u5f55=${UserManager.getInstance().hasToken()}")
            return false
        }

        return if (!OnlineParamsManager.getInstance().isAdDisabled &&
            !UserManager.getInstance().isVipGroup &&
            OnlineParamsManager.getInstance().isShowLottery &&
            !hasShownDialog(context)
        ) {
            LogUtil.debug(mLogTag, "\u975e\u98ce\u63a7,\u5df2\u767b\u5f55,\u975e\u4f1a\u5458,\u914d\u7f6e\u4e3a\u5f00,\u672a\u663e\u793a\u8fc7\u62bd\u5956,\u663e\u793a")
            true
        } else {
            LogUtil.debug(
                mLogTag,
                "\u98ce\u63a7=${OnlineParamsManager.getInstance().isAdDisabled}, \u4f1a\u5458=${UserManager.getInstance().isVipGroup}, \u767b\u5f55=${UserManager.getInstance().hasToken()}, " +
                        "\u914d\u7f6e=${OnlineParamsManager.getInstance().isShowLottery}, \u662f\u5426\u663e\u793a\u8fc7\u5f39\u6846=${hasShownDialog(context)}"
            )
            false
        }
    }

    // ********* Reminder System *********

    fun showNotification(context: Context) {
        // Looked up again on every call and cached in the field so that createNotificationChannel,
        // called next, can use it.
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        createNotificationChannel()
        // The channel id matches the one createNotificationChannel registers; on Android O and
        // above, a notification posted to a channel that does not exist is not shown.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(getNotificationText())
            )
            .setContentTitle(channelName)

        // Tapping the notification delivers a broadcast to LuckyDrawBroadcastReceiver rather than
        // starting an activity.
        val contentIntent = Intent(context, LuckyDrawBroadcastReceiver::class.java)
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each call. From Android 12 a PendingIntent must say whether it is mutable.
        val requestCode = 100
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        notificationManager?.notify(notifyId, builder.build())
        // Recorded on every call, even when the manager lookup returned null and nothing was
        // posted.
        PageEvents.LotteryPushEvents.viewLotteryPush()
    }

    /**
     * The product name fills the one placeholder; because getProductName re-reads the config on
     * each call, the channel description and body each use the name current at that moment.
     */
    private fun getNotificationText(): String =
        String.format("\u60a8\u83b7\u5f97\u4e00\u6b21\u514d\u8d39\u9886\u53d6%S\u673a\u4f1a\uff0c\u4ec5\u9650\u4eca\u5929\u54e6~", getProductName())

    fun getProductName(): String {
        val userTag = mGoods?.userTag
        // The userTagMap config is a JSON object mapping a user tag to a name. It is parsed again
        // on every call, and is null when the online params have none.
        var properties = JSON.parseObject(
            OnlineParamsManager.getInstance().getConfigValue("userTagMap", String::class.java),
            HashMap::class.java
        ) as Map<String, String>?
        // A missing map or entry, or a null userTag, gives the string "null", which the next line
        // replaces with a default name.
        var name = properties?.get(userTag).toString()
        // For example, userTag "A" with a map of {"B": "x"} gives "null", which becomes this
        // default.
        if (name == "null") name = "\u7ede\u8089\u673a"
        LogUtil.debug(mLogTag, "userTag=$userTag, \u4ea7\u54c1\u540d=$name")
        return name
    }

    /**
     * Requests only the first page of ten items for the tab, with the coupon filter on.
     */
    private fun loadGoodsList(tabId: String) {
        val request = GoodsListReqBean()
        request.context = ""
        request.pageNo = 1
        request.pageSize = 10
        request.sort = ""
        request.tabId = tabId
        request.hasCoupon = true
        goodsApi.getGoodsListV2(request)
            .enqueue(object :
                ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListRespV2>> {
                override fun onSuccess(
                    call: RequestTask<GoodsListReqBean, RespBean<MultiPlatformGoodsListRespV2>>,
                    response: Response<RespBean<MultiPlatformGoodsListRespV2>>
                ) {
                    // Overwrites any earlier pick. The result is null if any link in the chain is
                    // null or the list is empty.
                    mGoods = response.body()?.data?.list?.firstOrNull()?.data
                    LogUtil.debug(mLogTag, "\u5f85\u62bd\u5956\u7684\u5546\u54c1\u4e3a=$mGoods")
                }

                override fun onFailure(
                    call: Call<RespBean<MultiPlatformGoodsListRespV2>>,
                    t: Throwable
                ) {
                    // Ignored
                }
            })
    }

    fun getGoods(): MultiPlatformGoods? = mGoods

    /**
     * Removes every pending post of mRunnable from mHandler; a notification already on screen is
     * left alone.
     */
    fun cancelNotification() {
        LogUtil.debug(mLogTag, "\u79fb\u9664\u901a\u77e5")
        mHandler.removeCallbacks(mRunnable)
    }

    /**
     * The first write wins: set(500) followed by set(900) keeps 500. Passing 0 leaves the slot
     * open for a later call.
     */
    fun setFinishTime(context: Context, time: Long) {
        if (getFinishTime(context) == 0L) {
            SpUtils.put(context, finishTimeTag, time)
        }
    }

    fun getFinishTime(context: Context): Long {
        return SpUtils.get(context, finishTimeTag, 0L)
    }

    fun onEnterBackground(activity: Activity) {
        LogUtil.debug(mLogTag, "\u8fdb\u5165\u540e\u53f0\u65f6\u7684\u9875\u9762=$activity")
        val context = BcBuyApplication.getAppContext()
        // Checked when the app goes to the background, not when the post runs, so a change during
        // the delay does not stop the notification unless cancelNotification is called.
        if (canShowLuckDraw(context)) {
            // The value is in seconds, so 5 posts after 5000 ms; null falls back to 3000 ms. Each
            // call posts again, so several background entries queue several runs.
            OnlineParamsManager.getInstance().secondsToBackground?.let {
                mHandler.postDelayed(mRunnable, it * 1000L)
            } ?: run {
                mHandler.postDelayed(mRunnable, 3000)
            }
        }
    }

    // createNotificationChannel with O+ check
    fun createNotificationChannel() {
        // Channels exist only from API 26; below that, NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = getNotificationText()
            channel.enableLights(true)
            channel.enableVibration(true)
            // Creating a channel with an existing id updates its name and description, so each
            // call refreshes the description with the current product name; the importance is not
            // changed once the channel exists.
            notificationManager?.createNotificationChannel(channel)
        }
    }
}
