package com.zero.you.vip.ad;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zero.you.vip.activity.UpdateService;
import com.zero.you.vip.bean.PkgUpdateBean;

import ui.dialog.base.CustomDialog;

/**
 * Receives download events for the progress dialog built by AppUpdateHelper.showDownloadDialog and
 * rewrites that dialog's views in place. error turns the positive button into a retry that
 * restarts the same download with this same callback. onDownloadComplete hides the progress bar
 * and turns the positive button into an install button. A forced update is never given a close
 * button here.
 */
final class DownloadDialogCallback implements UpdateService.DownloadCallback {
    final ProgressBar progressBar;
    final TextView titleView;
    final TextView positiveButton;
    final Context context;
    final PkgUpdateBean updateBean;
    final TextView negativeButton;
    final CustomDialog dialog;

    DownloadDialogCallback(ProgressBar progressBar, TextView titleView, TextView positiveButton, Context context, PkgUpdateBean updateBean, TextView negativeButton, CustomDialog dialog) {
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.positiveButton = positiveButton;
        this.context = context;
        this.updateBean = updateBean;
        this.negativeButton = negativeButton;
        this.dialog = dialog;
    }

    @Override
    public void start() {
    }

    @Override
    public void error() {
        titleView.setText("");
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText("");
        // On retry the title goes back to the progress text. The button then either disappears for
        // a forced update or becomes a close button, before the download restarts.
        positiveButton.setOnClickListener(v -> {
            titleView.setText("当前下载进度");
            if (updateBean.isForce()) {
                positiveButton.setVisibility(View.GONE);
            } else {
                positiveButton.setText("");
                positiveButton.setOnClickListener(v1 -> dialog.dismiss());
            }
            // Inside the lambda, this is the enclosing callback, so the retried download reports
            // to the same views.
            AppUpdateHelper.downloadApk(context, updateBean.getApkUrl(), updateBean.getMd5(), this);
        });
    }

    @Override
    public void onDownloadComplete(String apkPath) {
        titleView.setText("");
        progressBar.setVisibility(View.GONE);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText("");
        // apkPath comes from the finished download and goes to UpdateService.getInstallIntent,
        // which builds the install intent.
        positiveButton.setOnClickListener(v -> context.startActivity(UpdateService.getInstallIntent(context, apkPath)));
        if (!updateBean.isForce()) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText("");
            negativeButton.setOnClickListener(v -> dialog.dismiss());
        }
    }

    @Override
    public void update(int progress) {
        progressBar.setProgress(progress);
    }
}
