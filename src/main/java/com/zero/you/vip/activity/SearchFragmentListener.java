/*
 * Receives a keyword chosen inside the Taobao search fragment, saves it to history and searches
 * with the first flag true. It drops pending inactive events, where the typed-search paths discard
 * them instead.
 */
package com.zero.you.vip.activity;

import com.ralradex.analytics.event.AppEvents;
import com.zero.you.vip.fragments.TaobaoSearchFragment;

class SearchFragmentListener implements TaobaoSearchFragment.SearchListener {
    final SearchActivity activity;

    SearchFragmentListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeywordSelected(String keyword) {
        activity.saveHistory(keyword);
        activity.setSearchText(keyword, true, false);
        AppEvents.InactiveEvents.drop();
    }
}
