/*
 * Loads reward items from GoodsApi.getLuckyReward in a MainScope coroutine and lists them in a
 * RecyclerView. It shows the no-data text when the result is empty or the call throws. Auto-show
 * is off and fetchData runs in init, so the request starts as soon as the dialog is built. A
 * CancelOnDismissListener is attached for dismissal.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zero.you.vip.utils.ScreenUtils
import com.zero.you.pin.R
import com.zero.you.vip.adapter.MyRewardsAdapter
import com.zero.you.vip.coroutine.launchSafe
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.GoodsApi
import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.widget.CustomDialog
import com.zero.you.vip.widget.decoration.LinearSpaceDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class MyRewardsDialog(context: Context) : CustomDialog(context) {

    val scope : CoroutineScope  = MainScope()
    val api : GoodsApi = RetrofitClient.getInstance().createService(GoodsApi::class.java)

    init {
        setAutoShow(false)
        setContentView(R.layout.dialog_turntable_rewards)
        setDimAmount(0.85f)
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(DismissOnClickListener(this))
        addOnDismissListener(CancelOnDismissListener(this))
        fetchData()
    }

    fun fetchData() {
        showLoading()
        // dismissLoading runs before awaitResponse, so the indicator is removed when the coroutine
        // starts rather than when the response arrives.
        scope.launchSafe {
            dismissLoading()
            val resp = awaitResponse(api.getLuckyReward())
            // The !! is reached only when hasData is true. A present but empty list takes the else
            // branch and shows tv_not_data.
            if (resp.hasData && !resp.data!!.isEmpty()) {
                findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(context);
                findViewById<RecyclerView>(R.id.rv_main).addItemDecoration(LinearSpaceDecoration(context.resources.getDimensionPixelSize(R.dimen.dp_4)))
                findViewById<RecyclerView>(R.id.rv_main).adapter = MyRewardsAdapter(context,resp.data)
            } else {
                findViewById<TextView>(R.id.tv_not_data).visibility = View.VISIBLE
            }
        }.attachThrowableCallback {
            // On a thrown error the indicator is dismissed again, and the no-data view is reused
            // to show a network error message.
            dismissLoading()
            findViewById<TextView>(R.id.tv_not_data).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_not_data).text = "网络异常，请关闭重试"
        }
    }
}
