/*
 * Non-cancellable confirmation shown when leaving the lottery. The continue button logs a click
 * and only dismisses the dialog. The exit button logs a click, dismisses the dialog, then calls
 * ExitListener.onExit. show logs a view event each time it displays.
 */
package com.zero.you.function.luckdraw;

import android.content.Context;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.pin.R;
import com.zero.you.vip.widget.CustomDialog;

public class LuckDrawExitDialog {

	private Context context;
	private ExitListener listener;
	private CustomDialog dialog;

	public interface ExitListener {
		void onExit();
	}

	public LuckDrawExitDialog(Context context, ExitListener listener) {
		this.context = context;
		this.listener = listener;
		CustomDialog.Builder builder = CustomDialog.builder(context);
		builder.setLayout(R.layout.dialog_luck_draw_exit);
		builder.setStyle(R.style.dialog3style);
		builder.setCancelable(false);
		builder.setBuilderDimAmount(0.8f);
		builder.setViewListener(view -> {
			view.findViewById(R.id.btn_goon).setOnClickListener(v -> {
				PageEvents.LotteryEvents.clickLotteryExitPopupButton("继续参与");
				dismissDialog();
			});
			view.findViewById(R.id.tv_exit).setOnClickListener(v -> {
				PageEvents.LotteryEvents.clickLotteryExitPopupButton("退出");
				dismissDialog();
				// No null check is made here, so callers must pass a non-null ExitListener.
				this.listener.onExit();
			});
		});
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
	}


	public static void showFrom(Context context, ExitListener exitListener) {
		new LuckDrawExitDialog(context, exitListener).show();
	}

	private void dismissDialog() {
		dialog.dismiss();
		// Nulling the dialog makes each instance single-use; showFrom creates a fresh one on every
		// call.
		dialog = null;
	}

	public void show() {
		dialog.show();
		PageEvents.LotteryEvents.viewLotteryExitPopup();
	}
}
