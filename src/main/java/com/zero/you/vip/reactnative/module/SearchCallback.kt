/*
 * Turns the clipboard search response into a dialog on the given activity. It shows a goods dialog
 * when the response carries data, and otherwise a search dialog seeded with the clipboard text.
 * Both dialogs report their dismissal through listeners that read callback from this object.
 */
package com.zero.you.vip.reactnative.module

import androidx.fragment.app.FragmentActivity
import app.net.adapter.RequestTask
import app.net.adapter.ResultCallback
import com.ralradex.base.common.fragment.DelegateFragment
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.net.bean.RespBean
import com.zero.you.vip.net.bean.TklSearchReqBean
import com.zero.you.vip.widget.dialog.MultiPlatformGoodsDialog
import com.zero.you.vip.widget.dialog.SearchDialog
import retrofit2.Call
import retrofit2.Response

class SearchCallback(
    private val activity: FragmentActivity,
    val callback: DelegateFragment.ActivityResultCallback?,
    private val clipboard: String
) : ResultCallback<TklSearchReqBean, RespBean<MultiPlatformGoods>> {
    override fun onSuccess(
        call: RequestTask<TklSearchReqBean, RespBean<MultiPlatformGoods>>,
        response: Response<RespBean<MultiPlatformGoods>>
    ) {
        // Once the activity is finishing or destroyed, no dialog is shown, so callback is never
        // invoked.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // A response without data is handled as a failure and shows the search dialog instead.
        val data = response.body()!!.data
            ?: return onFailure(call.call, Exception("data is null"))
        val dialog = MultiPlatformGoodsDialog(activity, data)
        dialog.addOnDismissListener(ResultDismissListener(this))
        dialog.show()
    }

    override fun onFailure(
        call: Call<RespBean<MultiPlatformGoods>>,
        t: Throwable
    ) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val dialog = SearchDialog(activity, clipboard)
        dialog.addOnDismissListener(ErrorDismissListener(this))
        dialog.show()
    }
}
