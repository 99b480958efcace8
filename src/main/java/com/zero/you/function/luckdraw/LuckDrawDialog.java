/*
 * Builds and shows the non-cancellable lottery popup. The constructor configures a CustomDialog
 * whose view callback wires two buttons. The claim button logs a click, dismisses the popup and
 * notifies the ClaimListener. The exit button logs a click, dismisses the popup and shows a
 * full-screen video ad, whose closing FullVideoClosedListener handles. show records the display
 * through LuckDrawHelper and logs a view event. showFrom attaches LuckDrawOpenListener, so
 * claiming opens LuckDrawActivity.
 */
package com.zero.you.function.luckdraw;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.pin.R;
import com.zero.you.vip.widget.CustomDialog;

import ad.fullvideo.FullVideoAdManager;

public class LuckDrawDialog {

	private Context context;
	private CustomDialog dialog;
	private ClaimListener listener;

	public interface ClaimListener {
		void onClaim();
	}

	public LuckDrawDialog(Context context, ClaimListener listener) {
		this.context = context;
		this.listener = listener;
		CustomDialog.Builder builder = CustomDialog.builder(context);
		builder.setLayout(R.layout.dialog_luck_draw);
		builder.setStyle(R.style.dialog3style);
		builder.setCancelable(false);
		builder.setBuilderDimAmount(0.8f);
		builder.setViewListener(view -> {
			view.findViewById(R.id.iv_btn_bg).setOnClickListener(v -> {
				PageEvents.PopupEvents.clickLotteryPopupButton("马上领取");
				dismissDialog();
				if (this.listener != null) {
					this.listener.onClaim();
				}
			});
			TextView textView = view.findViewById(R.id.tv_tips);
			textView.setText(buildMessage(context), TextView.BufferType.SPANNABLE);

			view.findViewById(R.id.tv_exit).setOnClickListener(v -> {
				PageEvents.PopupEvents.clickLotteryPopupButton(context.getString(R.string.exit_confirm_disagree));
				dismissDialog();
				// The cast requires the constructor's context to be an Activity, as showFrom
				// supplies; any other Context type throws ClassCastException here.
				FullVideoAdManager.getInstance().show((Activity) context, new FullVideoClosedListener(this));
			});
		});
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
	}

	public static void showFrom(Activity activity) {
		new LuckDrawDialog(activity, new LuckDrawOpenListener(activity)).show();
	}

	private void dismissDialog() {
		// The reference is nulled after dismissing, so each instance can be shown and dismissed
		// only once.
		dialog.dismiss();
		dialog = null;
	}

	public void show() {
		dialog.show();
		LuckDrawHelper.getInstance().markDialogShown(context);
		PageEvents.PopupEvents.viewLotteryPopup();
	}

	private SpannableStringBuilder buildMessage(Context context) {
		String productName = LuckDrawHelper.getInstance().getProductName();
		String text = context.getResources().getString(R.string.luck_draw_title, productName);

		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		spannableStringBuilder.append(text);
		String highLight = "免费领取" + productName;
		// The range is found by searching the formatted text for the fixed prefix plus the product
		// name, so it matches only if the string resource contains that exact phrase.
		int start = text.indexOf(highLight);
		HighlightSpan clickableSpan = new HighlightSpan(this);
		spannableStringBuilder.setSpan(clickableSpan, start, start + highLight.length(), 0);
		return spannableStringBuilder;
	}
}
