/*
 * Shows the VIP welcome page unless the launching URI carries renew=1. In that case the renew flag
 * is set, a loading indicator shows and the user is fetched, and each setup hook returns early
 * once the flag is set. In the normal flow the start button is handed to WelcomeClickListener.
 * That listener reads intentHandled and the coroutine scope through the companion accessors and
 * ends by calling launchVipHome. The scope lives as long as the activity and is cancelled in
 * onDestroy.
 */
package com.zero.you.vip

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.ralradex.analytics.event.PageEvents
import com.ralradex.base.common.util.LogUtil
import com.zero.you.pin.R
import com.zero.you.vip.ad.SessionReset
import com.zero.you.vip.ad.UserManager
import com.zero.you.vip.base.BaseActivity
import com.zero.you.vip.base.PresenterHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class VipWelcomeActivity: BaseActivity<PresenterHolder<VipWelcomeActivity>>() {
    @JvmField
    @BindView(R.id.tv_start)
    var tvStart: TextView? = null
    /**
     * This is set once a client intent has been delivered. The start button does the full user and
     * ad loading only when it is true; otherwise the button just finishes the activity.
     */
    private var intentHandled: Boolean = false
    private val scope = MainScope()
    private var isRenewFlow: Boolean=false

    private fun restartToMain() {
        SessionReset.restartToMain(this)
    }

    override fun initListener(){
        if (isRenewFlow){
            return
        }
        LogUtil.error("VipWelcomeActivity initData方法执行")
        UserManager.getInstance().updateAchievement("isShowVipWelcome",null)
    }

    override fun initData(){
        if (isRenewFlow){
            return
        }
        // The light status bar flag needs API 23 (M), so below that the white status bar colour
        // and light icons are not applied.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window= window
            window.statusBarColor = Color.parseColor("#ffffff")
            val view=window.decorView
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        tvStart!!.setOnClickListener(WelcomeClickListener(this))
    }

    override fun initView() {
        if (isRenewFlow){
            return
        }
        LogUtil.error("VipWelcomeActivity initUI方法执行")
        setContentView(R.layout.activity_welcome_to_vip)
        ButterKnife.bind(this)
        PageEvents.pageView("会员欢迎页")
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onBackPressed() {
        // Back is ignored on this page.
    }

    override fun onClientIntent(intent: Intent): Boolean {
        intentHandled = true
        return super.onClientIntent(intent)
    }

    override fun onClientUri(intent: Intent): Boolean {
        val uri = intent.data ?: return false
        LogUtil.error("VipWelcomeActivity uri is $uri")
        val isRenew= uri.getQueryParameter("renew")?:""
        // Any other or missing renew value keeps the normal welcome flow, and the URI is still
        // reported as handled.
        if ("1"==isRenew){
            isRenewFlow=true
            showLoading()
            UserManager.getInstance().fetchUser(VipWelcomeFinishCallback(this))
        }
        return true
    }

    companion object {
        @JvmStatic
        fun getIntentHandled(activity: VipWelcomeActivity): Boolean {
            return activity.intentHandled
        }

        @JvmStatic
        fun getScope(activity: VipWelcomeActivity): CoroutineScope {
            return activity.scope
        }

        @JvmStatic
        fun launchVipHome(activity: VipWelcomeActivity) {
            activity.restartToMain()
        }
    }
}
