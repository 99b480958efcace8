/*
 * Gathers app and device identifiers and runs the in-app update flow. loadSplashAd enqueues a
 * package-update request and hands the result to UpdateCallback. checkUpdate uses the server data
 * to either offer an update or show the current version, and reports through UpdateStateListener
 * and DismissListener. Choosing to update leads to showDownloadDialog, which replaces the prompt
 * with a progress dialog and starts downloadApk, while DownloadDialogCallback rewrites that
 * dialog's views as the download proceeds. fetchOaid forwards an OAID lookup through
 * OaidListenerAdapter.
 */
package com.zero.you.vip.ad;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralradex.analytics.event.PageEvents;
import com.ralradex.base.common.util.HashUtils;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.activity.UpdateService;
import com.zero.you.vip.bean.PkgUpdateBean;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.ResourceUpdateApi;
import com.zero.you.vip.push.PushHelper;
import com.zero.you.vip.reactnative.base.update.ReactNativeVersions;
import com.zero.you.vip.webbridge.webcache.WebCacheCore;
import com.zero.you.vip.widget.LoadingDialog;

import ui.dialog.base.CustomDialog;

import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

public class AppUpdateHelper {

    // 获取版本名
    public static String getVersionName(Context context) {
        // Starts as "" so that a failed package lookup, which is only logged, returns an empty
        // name rather than null.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Reads the install or last-update timestamp from PackageInfo, and any Throwable yields 0.
     */
    public static long getLastUpdateTime(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.lastUpdateTime;
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * 获取puid
     */
    public static String getPuid(Context context) {
        // The stored value wins, so once an id is generated it stays the same across calls for as
        // long as the "puid" preference is kept.
        String puid = SpUtils.getString(context, "puid", null);
        if (!StringUtils.isEmpty(puid)) {
            LogUtil.debug("", puid);
            return puid;
        }
        String androidId = getAndroidId(context);
        // Without an Android ID, the id is "uu" plus a hash of a random dash-free UUID, so it
        // differs in form from the Android-ID hash; it stays stable only because it is saved
        // below.
        if (androidId == null || androidId.isEmpty()) {
            puid = "uu" + HashUtils.hash(UUID.randomUUID().toString().replace("-", "")  + "");
        } else {
            puid = HashUtils.hash(androidId);
        }
        SpUtils.putString(context, "puid", puid);
        LogUtil.debug("", puid);
        return puid;
    }

    public static long getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        // On API 28 and later the long version code is used, while older releases expose only the
        // int versionCode; a missing package gives 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() : pi.versionCode;

    }

    public static void loadSplashAd(Context context, boolean isManualCheck, UpdateStateListener updateListener) {
        // The loading dialog is shown only when isManualCheck is false, but it is created and
        // passed to UpdateCallback in both cases.
        final LoadingDialog dialog = LoadingDialog.create(context);
        if (!isManualCheck){
            dialog.setTips("");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        RetrofitClient.getInstance().createService(ResourceUpdateApi.class, HostConfig.clientApiHost).getPkgUpdate().enqueue(new UpdateCallback(dialog, context, isManualCheck, updateListener));
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * 下载apk
     */
    static void downloadApk(Context context, String apkUrl, String md5, UpdateService.DownloadCallback callback) {
        // Both the first download and DownloadDialogCallback's retry call this; the retry passes
        // itself as the callback again, so the same dialog views keep receiving progress.
        UpdateService.DownloadRequest request = UpdateService.DownloadRequest.create(apkUrl);
        request.setMd5(md5);
        request.start(context, callback);
    }

    public static void checkUpdate(Context context, boolean statusOk, PkgUpdateBean data, boolean isManualCheck, UpdateStateListener updateListener, DismissListener dismissListener) {
        String versionName = getVersionName(context);
        final CustomDialog dialog = new CustomDialog(context);
        // An update is offered only when statusOk is true, data is non-null and compareVersions
        // returns exactly -1 for the installed name against data.getNewVersion(). Any other result
        // falls through to the current-version branch.
        if (statusOk && data != null && PushHelper.compareVersions(getVersionName(context), data.getNewVersion()) == -1) {
            // 有可以升级的版本
            if (updateListener != null) {
                updateListener.onUpdateStatus("update");
            }
            // 有版本更新
            dialog.setTitle("");
            dialog.setMessage(data.getDesc());
            // The dialog is not cancelable, so it closes only through its buttons. A forced update
            // gets no negative button, leaving the download button and, when a load page URL
            // exists, the browser button.
            dialog.setCancelable(false);
            if (!data.isForce()) {
                dialog.setNegativeButton("", v -> {
                    PageEvents.PopupEvents.clickGrabRatingPopup("", UserManager.getInstance().getToken());
                    dialog.dismiss();
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    if (updateListener != null) {
                        updateListener.onUpdateStatus("");
                    }
                });
            }
            dialog.setPositiveButton("", v -> {
                PageEvents.PopupEvents.clickGrabRatingPopup("", UserManager.getInstance().getToken());
                // showDownloadDialog dismisses this prompt itself after showing the progress
                // dialog, and dismissListener fires later, when the progress dialog closes.
                showDownloadDialog(context, data, dialog, dismissListener);
            });
            if (dialog.getDialog().getWindow() != null) {
                dialog.getDialog().getWindow().setType(99);
            }

            if (data.getLoadPageUrl() != null) {
                dialog.setNeutralButton("使用浏览器下载", v -> {
                    PageEvents.PopupEvents.clickGrabRatingPopup("跳转浏览器下载", UserManager.getInstance().getToken());
                    Uri uri = Uri.parse(data.getLoadPageUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // A handler is checked for first, since startActivity throws when no activity
                    // matches the intent; without a handler a toast is shown instead.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "暂无浏览器支持", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            dialog.show();
        } else {
            // 提示已经是最新版本
            if (!isManualCheck) {
                dialog.setTitle("");
                dialog.setCancelable(true);
                dialog.setPositiveButton("", v -> dialog.dismiss());

                dialog.setOnDismissListener(dlg -> {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                });

                // The highlight colour depends on whether a web cache exists, and it is applied
                // below only to the usingVersion part of the message.
                int color = Color.parseColor(WebCacheCore.getInstance().hasWebCache() ? "" : "");
                String tips = "" + versionName + "\n资源版本号：";

                String usingVersion = WebCacheCore.getInstance().getUsingVersion();
                String wwwUrl = "" + WebCacheCore.getInstance().getServerUrl();
                String rnUrl = "" + ReactNativeVersions.getLastReactNativeVersion(context);
                SpannableString spannableString = new SpannableString(tips + usingVersion + rnUrl + wwwUrl);
                // The span runs from the end of tips to the end of usingVersion. For example, with
                // a 12-character tips and usingVersion "105", characters 12 to 15 are coloured and
                // the trailing URLs are not.
                spannableString.setSpan(new ForegroundColorSpan(color), tips.length(), tips.length() + usingVersion.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                dialog.setMessage(spannableString);
                dialog.show();
            }
            if (updateListener != null) {
                // "remove" is reported whenever no update is offered, whether or not the dialog
                // above was shown.
                updateListener.onUpdateStatus("remove");
            }
            // Without a manual check, the dialog above calls dismissListener when it is dismissed.
            if (isManualCheck && dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }

    public interface UpdateStateListener {
        void onUpdateStatus(String status);
    }

    public static String getWlanMacAddress() {
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            if (all == null) return "";
            while (all.hasMoreElements()) {
                NetworkInterface networkInterface = all.nextElement();
                // Only the interface named wlan0 is read, and the loop returns on the first match.
                // No match or an exception gives "", while a missing hardware address gives
                // bytesToHex's null.
                if (!networkInterface.getName().equals("wlan0")) continue;
                byte[] macBytes = networkInterface.getHardwareAddress();
                return bytesToHex(macBytes);
            }
        } catch (Exception ex) {
            Log.e("tag", ex.getMessage(), ex);
        }
        return "";
    }

    private static void showDownloadDialog(Context context, PkgUpdateBean data, CustomDialog dialog, DismissListener dismissListener) {
        // Builds the progress dialog from down_layout; its views go to DownloadDialogCallback,
        // which rewrites them on error and on completion.
        final CustomDialog downDilog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.down_layout, null);
        ProgressBar progressBar = view.findViewById(R.id.pb_progressbar);
        downDilog.setContentView(view);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView negativeButton = view.findViewById(R.id.tv_negative);
        TextView positiveButton = view.findViewById(R.id.tv_positive);

        // For a forced update both buttons start hidden, so the dialog offers no way out until
        // DownloadDialogCallback shows a retry or install button.
        if (data.isForce()) {
            negativeButton.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText("");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(v -> {
                downDilog.dismiss();
            });
        }

        downDilog.setCancelable(false);
        // Every dismissal of this dialog, whether from the close button or from
        // DownloadDialogCallback, is what reports to dismissListener.
        downDilog.setOnDismissListener(dlg -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });

        DownloadDialogCallback downloadCallback = new DownloadDialogCallback(progressBar, titleView, positiveButton, context, data, negativeButton, downDilog);
        if (downDilog.getDialog().getWindow() != null) {
            downDilog.getDialog().getWindow().setType(99);
        }

        // The progress dialog is shown before the prompt is dismissed, and the download starts
        // only after both steps, so progress updates reach a visible dialog.
        downDilog.show();
        dialog.dismiss();

        LogUtil.error("我走到这里啦========," + "downDilog是否为null:" + (downDilog == null));
        downloadApk(context, data.getApkUrl(), data.getMd5(), downloadCallback);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String bytesToHex(byte[] buff) {
        // Returns null rather than "" for a missing or empty address.
        if (buff == null || buff.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : buff) {
            sb.append(String.format("", b));
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static void fetchOaid(Context context, OaidCallback listener) {
        // OaidListenerAdapter logs the OAID and passes the status and value straight to listener.
        OaidManager.getInstance().fetchOaid(context, new OaidListenerAdapter(listener));
    }

    public static String getEmptyOaid() {
        return "";
    }

    public interface OaidCallback {
        void onFinish(boolean status, String oaid);
    }
}
