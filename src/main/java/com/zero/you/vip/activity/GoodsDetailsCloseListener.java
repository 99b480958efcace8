/*
 * Click handler that dismisses the dialog and then closes the goods details screen with RESULT_OK
 * and isInvValidShop set to true. ShopResultListener reads that extra and calls onEnd.
 */
package com.zero.you.vip.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zero.you.vip.widget.CustomDialog;

class GoodsDetailsCloseListener implements View.OnClickListener {
    final NewBaseGoodsDetailsActivity activity;
    final CustomDialog dialog;

    GoodsDetailsCloseListener(NewBaseGoodsDetailsActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("isInvValidShop",true);
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }
}
