/*
 * Relays DiggEvent bus events to the author page's web content as an on_diggChange JsEvent sent
 * through the activity's webHelper; other bus events are ignored.
 */
package com.bytedance.sdk.dp.act;

import com.bytedance.sdk.dp.internal.bus.BusEvent;
import com.bytedance.sdk.dp.internal.bus.BusListener;
import com.bytedance.sdk.dp.internal.events.DiggEvent;
import com.bytedance.sdk.dp.internal.jsbridge.JsEvent;

class AuthorDiggListener implements BusListener {

    final DPAuthorActivity activity;

    AuthorDiggListener(DPAuthorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        if (busEvent instanceof DiggEvent) {
            DiggEvent event = (DiggEvent) busEvent;
            JsEvent params = JsEvent.create();
            // The group id is sent as a string and user_digg as 1 or 0, matching the payload
            // AuthorJsCallback sends for the same event name.
            params.put("group_id_str", String.valueOf(event.getGroupId()));
            params.put("digg_count", event.getDiggCount());
            params.put("user_digg", event.isDigged() ? 1 : 0);
            params.put("type", "ies_video");
            params.send("on_diggChange", activity.webHelper);
        }
    }
}
