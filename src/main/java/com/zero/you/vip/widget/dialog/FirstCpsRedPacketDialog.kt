/*
 * Full-screen red packet popup with open and close image buttons. Each button's listener dismisses
 * the dialog and logs the click. show() lets it appear at most once per day: it compares a
 * day-start timestamp stored in shared preferences with today's, and records today after showing.
 */
package com.zero.you.vip.widget.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.zero.you.vip.utils.ScreenUtils
import com.ralradex.base.common.util.TimeUtils
import com.zero.you.pin.R
import com.zero.you.vip.cache.SpUtils
import com.zero.you.vip.widget.CustomDialog
import com.zero.you.pin.R as VipR

class FirstCpsRedPacketDialog(
    context: Context,
    pageTitle: String
) : CustomDialog(context) {

    init {
        setContentView(R.layout.dialog_vip_first_cps_red_packet)
        setDimAmount(0.75f)
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(context))

        findViewById<ImageView>(VipR.id.iv_open).setOnClickListener(
            OpenClickListener(this)
        )

        findViewById<ImageView>(VipR.id.iv_close).setOnClickListener(
            CloseClickListener(this)
        )
    }

    /**
     * An exact equality check works because markShown stores the same value getTodayStartMillis
     * returns for the day.
     */
    private fun isShownToday(): Boolean {
        val lastShowTime = SpUtils.getLong(context, "first_cps_dialog_last_show_time", 0L)
        return lastShowTime == TimeUtils.getTodayStartMillis()
    }

    private fun markShown() {
        SpUtils.putLong(context, "first_cps_dialog_last_show_time", TimeUtils.getTodayStartMillis())
    }

    override fun show() {
        if (isShownToday()) return
        super.show()
        markShown()
    }
}
