/*
 * Click handler that opens the reward's client URL through DeepLinkRouter, using the context given
 * at construction rather than the clicked view's context.
 */
package com.zero.you.vip.adapter

import android.content.Context
import android.view.View
import com.zero.you.vip.ad.DeepLinkRouter
import com.zero.you.vip.bean.TurnTableReward

internal class RewardClickListener(
    private val context: Context,
    private val reward: TurnTableReward
) : View.OnClickListener {
    override fun onClick(v: View) {
        DeepLinkRouter.getInstance().openLink(context, reward.clientUrl)
    }
}
