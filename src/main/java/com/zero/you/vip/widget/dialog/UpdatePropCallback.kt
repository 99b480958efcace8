/*
 * Handles the result of ScoreRewardDialog's prop update request. Both outcomes hide the loading
 * dialog. Success also closes the reward dialog, while failure leaves it open.
 */
package com.zero.you.vip.widget.dialog

import android.widget.Toast
import com.zero.you.pin.R
import com.zero.you.vip.net.bean.RespBean
import com.zero.you.vip.net.bean.UpdatePropReq
import com.zero.you.vip.net.bean.UpdatePropResp
import app.net.adapter.RequestTask
import app.net.adapter.ResultCallback
import retrofit2.Call
import retrofit2.Response

class UpdatePropCallback internal constructor(
    private val dialog: ScoreRewardDialog
) : ResultCallback<UpdatePropReq, RespBean<UpdatePropResp>> {

    override fun onSuccess(
        task: RequestTask<UpdatePropReq, RespBean<UpdatePropResp>>,
        response: Response<RespBean<UpdatePropResp>>
    ) {
        dialog.dismissDialog()
        dialog.dismiss()
    }

    override fun onFailure(
        call: Call<RespBean<UpdatePropResp>>,
        e: Throwable
    ) {
        dialog.dismissDialog()
        // The toast appears only while the dialog is still showing, so a failure that arrives
        // after it closed stays silent.
        if (dialog.isShowing) {
            Toast.makeText(
                dialog.context,
                R.string.text_network_error_tips,
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
