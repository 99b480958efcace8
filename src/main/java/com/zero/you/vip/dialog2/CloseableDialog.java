/*
 * Fills a popup layout with a title, two coin texts and one confirm button, and ties the popup's
 * lifetime to the banner ad load. bind looks up every view by id, sets its text, and attaches
 * listeners that tag the TipPopup "commit" or "cancel" before dismissing it. The getters return
 * null until bind has run, so call bind before passing the ad container and scroll view to show.
 */
package com.zero.you.vip.dialog2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.utils.TipPopup;

public class CloseableDialog extends AdDialog {

    private Button confirmButton;
    private TextView titleView;
    private TextView coinView;
    private TextView coinAmountView;
    private ImageView closeIcon;


    public void bind(View view, String coin, String coinAmount, String title, String btnText, final TipPopup helper) {
        confirmButton = view.findViewById(R.id.btn_click);
        titleView = view.findViewById(R.id.tv_title);
        coinView = view.findViewById(R.id.tv_coin);
        coinAmountView = view.findViewById(R.id.tv_coin_amount);
        closeIcon = view.findViewById(R.id.iv_close);
        adContainer = view.findViewById(R.id.fl_ad_container);
        adScrollView = view.findViewById(R.id.sl_ad_container);
        // The close icon is forced visible here, whatever its state in the layout.
        closeIcon.setVisibility(View.VISIBLE);
        coinView.setText(coin);
        coinAmountView.setText(coinAmount);
        titleView.setText(title);
        confirmButton.setText(btnText);
        confirmButton.setOnClickListener(new CloseCommitListener(CloseableDialog.this, helper));
        // This closes the ad load when the popup goes away by any route, such as back press.
        // Without an underlying dialog, only the two click handlers cancel it.
        if (helper.getDialog() != null) {
            helper.getDialog().addOnDismissListener(dialog -> CloseableDialog.this.close());
        }
        closeIcon.setOnClickListener(new CloseCancelListener(CloseableDialog.this, helper));
    }

    private FrameLayout adContainer;

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    public ImageView getCloseIcon() {
        return closeIcon;
    }

    private ScrollView adScrollView;

    public ScrollView getAdScrollView() {
        return adScrollView;
    }
}
