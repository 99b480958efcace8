/*
 * Lists rewards, with an optional banner container placed at adapter position 1. The init block
 * decides once whether the banner exists. After that, hasAdView drives getItemCount,
 * getItemViewType and onCreateViewHolder, and onBindViewHolder maps adapter positions back to
 * reward indexes by skipping the banner slot. Each bound reward row loads its icon with Glide and
 * opens the reward's link when clicked.
 */
package com.zero.you.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.provider.AdFacade
import com.bumptech.glide.Glide
import com.zero.you.pin.R
import com.zero.you.vip.bean.TurnTableReward
import com.zero.you.vip.config.HostConfig
import com.zero.you.vip.widget.BaseViewHolder

/**
 * Shows rewards with at most one banner at adapter position 1, added only if the ad slot is ready
 * when the list is made.
 */
class MyRewardsAdapter(
    private val context: Context,
    private val rewards: List<TurnTableReward>
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Holds the single FrameLayout the banner is shown into. Null means there is no banner, and
     * every banner check reads this field.
     */
    private var adContainer: ViewGroup? = null
    private val itemViewType = 1
    private val adViewType = 2
    private val adPosition = 1

    // The banner is decided once, when the list is made, so the count never changes under a
    // laid-out list without a notification. An empty list asks for no banner.
    init {
        if (rewards.isNotEmpty()) addAdView()
    }

    private fun hasAdView(): Boolean = adContainer != null
    private fun addAdView() {
        // Keeps a second call from creating another container and requesting another banner.
        if (adContainer != null) return
        // If the slot is not ready at this moment, no container is made. Since only init calls
        // this method, the list then stays without a banner for the adapter's lifetime.
        if (AdFacade.isReady(HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW.style)) {
            adContainer = FrameLayout(context)
            AdFacade.showBanner(
                HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW.style,
                "luck_turn_rewardlist_flow",
                adContainer!!,
                NoOpAdCallback()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every banner holder wraps the same container instance. The layout params are set on it
        // here rather than by inflation.
        if (viewType == adViewType && hasAdView()) {
            adContainer?.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            return BaseViewHolder(adContainer)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reward, parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The banner row has nothing to bind, because its container was already handed to
        // AdFacade.showBanner.
        if (hasAdView() && position == adPosition) return
        var pos = position
        // 广告项之后的位置需减去广告占位
        if (position > adPosition && hasAdView()) pos--
        val context = holder.itemView.context
        // Example with three rewards and a banner: positions 0, 1, 2 and 3 map to reward 0, the
        // banner, reward 1 and reward 2.
        val reward = rewards[pos]
        Glide.with(context).load(reward.icon).into(holder.getView(R.id.iv_pic) as ImageView)
        holder.setText(R.id.tv_name, reward.name)
        holder.setText(R.id.tv_desc, reward.desc)
        holder.itemView.setOnClickListener(RewardClickListener(context, reward))
    }

    override fun getItemCount(): Int {
        if (rewards.size == 0) return 0

        // With one reward and a banner the count is 2, so the banner sits after the only reward
        // row.
        return rewards.size + if (hasAdView()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        if (hasAdView() && position == adPosition) return adViewType
        else return itemViewType
    }
}
