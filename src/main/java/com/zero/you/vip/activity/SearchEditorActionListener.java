/*
 * Keyboard editor-action handler for the search field. It follows the same path as the search
 * button but first hides the soft keyboard. It runs for any action id, not only a search action.
 */
package com.zero.you.vip.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.pin.R;
import com.zero.you.vip.utils.TextStyleUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!TextUtils.isEmpty(TextStyleUtils.getViewText(activity.tvTitle))) {
            LogUtil.error("SearchActivity", "tvTitle被点击,tvTitle is not null");

            // The keyboard is hidden using the window token of the currently focused view, so a
            // focused view must exist when this runs.
            InputMethodManager manager = (InputMethodManager) activity.tvTitle.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            activity.saveHistory(TextStyleUtils.getViewText(activity.tvTitle));
            activity.setSearchText(TextStyleUtils.getViewText(activity.tvTitle), false, false);
            AppEvents.InactiveEvents.discard();
        } else {
            LogUtil.error("SearchActivity", "tvTitle被点击,tvTitle is null");
            Toast.makeText(activity, activity.getResources().getString(R.string.text_search_content), Toast.LENGTH_SHORT).show();

        }
        // Returning false tells the framework the action was not consumed, so the default
        // editor-action handling still runs after this.
        return false;
    }
}
