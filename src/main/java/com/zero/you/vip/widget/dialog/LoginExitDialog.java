/*
 * Shows a confirmation dialog on a login screen that stays open until a button is pressed, and
 * reports each button press to PageEvents. The confirm button dismisses the dialog and calls the
 * ExitCallback. The exit button dismisses it and shows a full-screen video ad, and closing that ad
 * finishes all activities. Each instance shows once: either button sets the dialog to null, so
 * show must not be called again afterwards. The context must be an Activity, because the exit path
 * casts it.
 */
package com.zero.you.vip.widget.dialog;

import android.app.Activity;
import android.content.Context;

import ad.fullvideo.FullVideoAdManager;
import com.ralradex.analytics.event.PageEvents;
import com.zero.you.pin.R;
import com.zero.you.vip.WxLoginActivity;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.login.LoginActivity;
import com.zero.you.vip.login.SubLoginActivity;
import com.zero.you.vip.widget.CustomDialog;

public class LoginExitDialog {

    private Context context;

    private CustomDialog dialog;

    private ExitCallback callback;

    public LoginExitDialog(Context context, ExitCallback callback) {
        this.context = context;
        this.callback = callback;
        CustomDialog.Builder builder = CustomDialog.builder(context);
        builder.setLayout(R.layout.dialog_login_exit_confirm);
        builder.setStyle(R.style.dialog3style);
        builder.setCancelable(false);
        builder.setBuilderDimAmount(0.8f);
        builder.setViewListener(view -> {
            view.findViewById(R.id.iv_btn_bg).setOnClickListener(v -> {
                PageEvents.PopupEvents.clickLoginPopupButton(getPageName(), "");
                dismissDialog();
                // The callback may be null; the confirm button then only dismisses the dialog.
                if (LoginExitDialog.this.callback != null) {
                    LoginExitDialog.this.callback.onConfirmed();
                }
            });
            view.findViewById(R.id.tv_exit).setOnClickListener(v -> {
                PageEvents.PopupEvents.clickLoginPopupButton(getPageName(), context.getString(R.string.exit_confirm_disagree));
                dismissDialog();
                // The dialog is dismissed first and the ad shown after; the app exits only when
                // the ad reports that it has closed.
                FullVideoAdManager.getInstance().show((Activity) context, new ExitOnAdClosedListener(LoginExitDialog.this));
            });
        });
        dialog = builder.create();
        // With both flags false, neither the back key nor a touch outside closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    private void dismissDialog() {
        dialog.dismiss();
        dialog = null;
    }

    /**
     * Page label for analytics: LoginActivity and SubLoginActivity share one label, and
     * WxLoginActivity or any other context gets an empty string.
     */
    private String getPageName() {
        if (context instanceof WxLoginActivity) {
            return "";
        } else if (context instanceof LoginActivity) {
            return "手机号登录页";
        } else if (context instanceof SubLoginActivity) {
            return "手机号登录页";
        }
        return "";
    }

    /**
     * Logs a view event each time the dialog is shown.
     */
    public void show() {
        dialog.show();
        PageEvents.PopupEvents.viewLoginPopup(getPageName());
    }

    public void exitApp() {
        BaseActivity.finishAllActivities();
    }

    public interface ExitCallback {
        void onConfirmed();
    }

}
