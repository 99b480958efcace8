/*
 * Fills a popup layout with a title, a coin line and one confirm button. The secondary text tags
 * the popup "cancel" and the button tags it "commit", and both dismiss it and cancel the banner ad
 * load. The getters return null until bind has run.
 */
package com.zero.you.vip.dialog2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.utils.TipPopup;

public class CoinDialog extends AdDialog {

    private TextView titleView;
    private TextView coinView;
    private TextView thinkView;
    private Button confirmButton;

    public void bind(View view, String title, String coin, String btnText, final TipPopup helper) {
        titleView = view.findViewById(R.id.tv_title);
        coinView = view.findViewById(R.id.tv_coin);
        // The confirm action is bound to the right-hand button id, so the layout must contain that
        // id.
        confirmButton = view.findViewById(R.id.btn_click_right);
        thinkView = view.findViewById(R.id.tv_think);
        adContainer = view.findViewById(R.id.fl_ad_container);
        adScrollView = view.findViewById(R.id.sl_ad_container);
        coinView.setText(coin);
        titleView.setText(title);
        confirmButton.setText(btnText);
        thinkView.setOnClickListener(new CoinCancelListener(CoinDialog.this, helper));
        // Any dismissal also cancels the ad load, but only when the popup has an underlying
        // dialog.
        if (helper.getDialog() != null) {
            helper.getDialog().addOnDismissListener(dialog -> CoinDialog.this.close());
        }
        confirmButton.setOnClickListener(new CoinCommitListener(CoinDialog.this, helper));
    }

    private FrameLayout adContainer;

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    private ScrollView adScrollView;

    public ScrollView getAdScrollView() {
        return adScrollView;
    }

    public TextView getThinkView() {
        return thinkView;
    }
}
