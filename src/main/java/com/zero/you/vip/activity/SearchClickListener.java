/*
 * Search button handler. If the title field has text, it saves that text to history, runs the
 * search with both flags false and discards pending inactive analytics events. If the field is
 * empty, it only shows a toast asking for search content.
 */
package com.zero.you.vip.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.pin.R;
import com.zero.you.vip.utils.TextStyleUtils;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(TextStyleUtils.getViewText(activity.tvTitle))) {
            LogUtil.error("SearchActivity", "tvSearch被点击,tvTitle is not null");
            activity.saveHistory(TextStyleUtils.getViewText(activity.tvTitle));
            // Both flags are false here. The keyword-pick path in SearchFragmentListener passes
            // true as the first flag.
            activity.setSearchText(TextStyleUtils.getViewText(activity.tvTitle), false, false);
            AppEvents.InactiveEvents.discard();
        } else {
            LogUtil.error("SearchActivity", "tvSearch被点击,tvTitle is null");
            Toast.makeText(activity, activity.getResources().getString(R.string.text_search_content), Toast.LENGTH_SHORT).show();
        }
    }
}
