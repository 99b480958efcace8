/*
 * Fills a popup layout with a title, a coin value and two buttons, and ties the popup to the
 * banner ad load. There are three exits, each tagging the TipPopup differently before dismissing
 * it and cancelling the load: the left button gives "leftBtn", the right button gives "rightBtn",
 * and the secondary text gives "cancel". The getters return null until bind has run.
 */
package com.zero.you.vip.dialog2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.utils.TipPopup;

public class TwoButtonDialog extends AdDialog {

    private TextView titleView;
    private TextView coinView;
    private TextView thinkView;
    private Button leftButton;
    private Button rightButton;
    private TextView symbolView;

    public void bind(View view, String coin, String title, String btnLeftText, String btnRightText, TipPopup helper) {
        titleView = view.findViewById(R.id.tv_title);
        coinView = view.findViewById(R.id.tv_coin);
        leftButton = view.findViewById(R.id.btn_click_left);
        rightButton = view.findViewById(R.id.btn_click_right);
        thinkView = view.findViewById(R.id.tv_think);
        adContainer = view.findViewById(R.id.fl_ad_container);
        adScrollView = view.findViewById(R.id.sl_ad_container);
        symbolView = view.findViewById(R.id.tv_symbol);
        // A trailing currency unit is shown by the symbol view instead of the text
        if (coin.endsWith("元")) {
            symbolView.setVisibility(View.VISIBLE);
            // For "1.5元", the symbol view is shown and the coin view reads "1.5".
            coinView.setText(coin.substring(0, coin.length() - 1));
        } else {
            symbolView.setVisibility(View.GONE);
            coinView.setText(coin);
        }
        titleView.setText(title);
        leftButton.setText(btnLeftText);
        rightButton.setText(btnRightText);
        thinkView.setOnClickListener(new TwoButtonCancelListener(TwoButtonDialog.this, helper));
        leftButton.setOnClickListener(new TwoButtonLeftListener(TwoButtonDialog.this, helper));
        // Closing through back press or any other route also cancels the ad load, but only when
        // the popup has a dialog.
        if (helper.getDialog() != null) {
            helper.getDialog().addOnDismissListener(dialog -> TwoButtonDialog.this.close());
        }
        rightButton.setOnClickListener(new TwoButtonRightListener(TwoButtonDialog.this, helper));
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
