/*
 * Click handler for the news-style card (view type 1): it opens the detail player first, then
 * reports an inflow_single_card click to the card's tracker if one exists, and finally passes the
 * video's group_id to the host listener's onDPClick when params and listener are set.
 */
package com.bytedance.sdk.dp.videocard;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class InflowClickListener implements View.OnClickListener {
    final SingleCardView cardView;

    InflowClickListener(SingleCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        cardView.openDetail();
        if (cardView.cardTracker != null) {
            cardView.cardTracker.reportClick("inflow_single_card");
        }

        if (cardView.params != null && cardView.params.mListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", cardView.videoItem.getGroupId());
            cardView.params.mListener.onDPClick(map);
        }
    }
}
