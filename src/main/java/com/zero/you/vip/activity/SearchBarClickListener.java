/*
 * Click handler that opens the search screen by passing a fixed deep link to the shared router.
 */
package com.zero.you.vip.activity;

import android.net.Uri;
import android.view.View;

import com.zero.you.vip.ad.DeepLinkRouter;

class SearchBarClickListener implements View.OnClickListener {
    final FiftyShopInAggregateActivity activity;

    SearchBarClickListener(FiftyShopInAggregateActivity fiftyShopInAggregateActivity) {
        this.activity = fiftyShopInAggregateActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The clicked view is unused; the stored activity is the launch context.
        DeepLinkRouter.getInstance().openUri(this.activity, Uri.parse("client://search_view/"));
    }
}
