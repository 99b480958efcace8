/*
 * Non-cancelable dialog that requests the turntable rewards as soon as it is constructed and lists
 * them in a RecyclerView. The request runs in a MainScope tied to the dialog's lifetime. A
 * successful, non-empty response fills the list. An unsuccessful or empty one shows the no-data
 * text, and an error shows that text with a network error message.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralradex.base.common.utils.ScreenUtils
import com.zero.you.vip.R
import com.zero.you.vip.adapter.MyRewardsAdapter
import com.zero.you.vip.coroutine.launch
import com.zero.you.vip.net.ApiClient
import com.zero.you.vip.net.api.ApiService
import com.zero.you.vip.net.call.await
import com.zero.you.vip.widget.BaseAppDialog
import com.zero.you.vip.widget.decoration.LinearSpaceDecoration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class TurntableDialog(context: Context) : BaseAppDialog(context) {
    /**
     * Lives as long as the dialog, and is cancelled by the dismiss listener set in init.
     */
    val scope = MainScope()
    val api = ApiClient.getInstance().create(ApiService::class.java)
    init {
        setDialogCancelable(false)
        setContentView(com.zero.you.pin.R.layout.dialog_turntable_rewards)
        setWidthRatio(0.85f)
        setWindowSize(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Cancelling the scope on dismiss cancels the coroutine still waiting on the rewards
        // request.
        addOnDismissListener {
            scope.cancel()
        }
        loadRewards()
    }

    fun loadRewards() {
        showLoading()
        scope.launch {
            hideLoading()
            val res = api.getTurntableRewards().await()
            res.takeIf { it.isSuccess && it.data!!.isNotEmpty() }?.let { rsp ->
                findViewById<RecyclerView>(R.id.rv_main).apply {
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(LinearSpaceDecoration(context.resources.getDimensionPixelSize(com.zero.you.pin.R.dimen.dp_4)))
                    adapter = MyRewardsAdapter(context, rsp.data)
                }
            } ?: run {
                // Reached both when the response is not successful and when its list is empty.
                findViewById<TextView>(R.id.tv_not_data).isVisible = true
            }
        }.onError {
            hideLoading()
            findViewById<TextView>(R.id.tv_not_data).apply {
                isVisible = true
                text = "网络异常，请关闭重试"
            }
        }
    }
}
