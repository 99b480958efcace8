/*
 * Keeps the selected tab's text bold and the others plain by styling each tab's custom text view.
 * On selection it also tells the activity which tab is current and refreshes the activity's nav
 * adapter.
 */
package com.zero.you.vip.activity;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zero.you.pin.R;

class TabStyleListener implements TabLayout.OnTabSelectedListener {

    final ZeroBuyInAggregateActivity activity;

    TabStyleListener(ZeroBuyInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (activity.tabTitles != null) {
            // The tab count is passed with the position, so for three titles and the second tab,
            // selectTab receives 1 and 3.
            activity.selectTab(tab.getPosition(), activity.tabTitles.size());
        }
        if (activity.navAdapter != null) {
            activity.navAdapter.notifyDataSetChanged();
        }
        // A tab without a custom view is given the text layout first, because the typeface is set
        // on that layout's android.R.id.text1 view.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
