/*
 * Fills a reward popup layout, showing the coin amount with sized spans, a title, a coin line and
 * a confirm button. The secondary text tags the popup "cancel" and the button tags it "commit",
 * and both cancel the ad load. The view getters return null until bind has run.
 */
package com.zero.you.vip.dialog2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.utils.TipPopup;

public class CoinAmountDialog extends AdDialog {

    private TextView titleView;
    private TextView coinView;
    private TextView coinAmountView;
    private TextView thinkView;
    private Button confirmButton;


    public void bind(View view, String coinAmount, String title, String coin, String btnText, TipPopup helper) {
        titleView = view.findViewById(R.id.tv_title);
        coinView = view.findViewById(R.id.tv_coin);
        coinAmountView = view.findViewById(R.id.tv_coin_amount);
        confirmButton = view.findViewById(R.id.btn_click);
        thinkView = view.findViewById(R.id.tv_think);
        adContainer = view.findViewById(R.id.fl_ad_container);
        adScrollView = view.findViewById(R.id.sl_ad_container);
        strLayout = view.findViewById(R.id.ll_str);
        likeLayout = view.findViewById(R.id.ll_think_you_like);
        SpannableString spannable = new SpannableString(coinAmount);
        // Only an amount ending in the two-character unit gets spans. Any other text is shown
        // unstyled.
        if (coinAmount.endsWith("金币")) {
            // Shrinks the last two characters, the unit, to 13dp. For "+500金币" (length 7), the
            // span covers indices 5 to 7.
            spannable.setSpan(new AbsoluteSizeSpan(13, true), coinAmount.length() - 2, coinAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (coinAmount.startsWith("+")) {
                // A leading "+" at index 0 is set to 19dp. This happens only inside the unit
                // branch, so "+500" without the unit stays unstyled.
                spannable.setSpan(new AbsoluteSizeSpan(19, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            coinAmountView.setText(spannable);
        } else {
            coinAmountView.setText(coinAmount);
        }
        titleView.setText(title);
        coinView.setText(coin);
        confirmButton.setText(btnText);
        // This makes any dismissal, not just the two click handlers, cancel the ad load. It is
        // skipped when the popup has no underlying dialog.
        if (helper.getDialog() != null) {
            helper.getDialog().addOnDismissListener(dialog -> CoinAmountDialog.this.close());
        }
        thinkView.setOnClickListener(new CoinAmountCancelListener(CoinAmountDialog.this, helper));
        confirmButton.setOnClickListener(new CoinAmountCommitListener(CoinAmountDialog.this, helper));
    }

    private FrameLayout adContainer;

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    private LinearLayout strLayout;

    public LinearLayout getStrLayout() {
        return strLayout;
    }

    private ScrollView adScrollView;

    public ScrollView getAdScrollView() {
        return adScrollView;
    }

    private LinearLayout likeLayout;

}
