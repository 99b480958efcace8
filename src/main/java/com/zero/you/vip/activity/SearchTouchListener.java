/*
 * Touch hook for the search area. When the finger lifts, it refreshes the activity's fragments and
 * logs a click on the search region. Returning false leaves the event to the view's own handling,
 * so focus and clicks still happen.
 */
package com.zero.you.vip.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralradex.analytics.event.PageEvents;

class SearchTouchListener implements View.OnTouchListener {
    final SearchActivity activity;

    SearchTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                activity.refreshFragments();
                PageEvents.clickButton("搜索页","搜索区域");
                break;
            default:
                break;
        }
        return false;
    }
}
