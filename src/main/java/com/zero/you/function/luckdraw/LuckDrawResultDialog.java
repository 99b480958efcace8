package com.zero.you.function.luckdraw;

import android.content.Context;

import com.ralradex.analytics.event.PageEvents;
import com.zero.you.pin.R;
import com.zero.you.vip.widget.CustomDialog;

public class LuckDrawResultDialog {

	private Context context;
	private ResultListener listener;
	private CustomDialog dialog;

	public interface ResultListener {
		void onResult();
	}

	public LuckDrawResultDialog(Context context, ResultListener listener) {
		this.context = context;
		this.listener = listener;
		CustomDialog.Builder builder = CustomDialog.builder(context);
		builder.setLayout(R.layout.dialog_luck_draw_result);
		builder.setStyle(R.style.dialog3style);
		// Cancellation is turned off on the builder and again on the created dialog, so neither
		// back nor outside taps close it; only the button does.
		builder.setCancelable(false);
		builder.setBuilderDimAmount(0.8f);
		builder.setViewListener(view -> {
			view.findViewById(R.id.btn_goon).setOnClickListener(v -> {
				dismissDialog();
				// No null check here, so a ResultListener is required.
				this.listener.onResult();
			});
		});
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
	}


	public static void showFrom(Context context, ResultListener resultListener) {
		new LuckDrawResultDialog(context, resultListener).show();
	}

	private void dismissDialog() {
		dialog.dismiss();
		dialog = null;
	}

	public void show() {
		dialog.show();
		PageEvents.LotteryEvents.viewLotterySuccessPopup();
	}
}
