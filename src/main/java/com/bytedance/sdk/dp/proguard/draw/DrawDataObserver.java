/*
 * Watches the fragment's adapter: it hides the fragment's empty view when the adapter has items
 * and shows it when the count is zero, and changes nothing while the adapter is missing or the
 * activity is gone or finishing.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.database.DataSetObserver;
import android.view.View;

class DrawDataObserver extends DataSetObserver {

    final DrawFragment fragment;

    DrawDataObserver(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        if (fragment.adapter == null || fragment.activity() == null || fragment.activity().isFinishing()) {
            return;
        }

        if (fragment.adapter.getCount() > 0) {
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
