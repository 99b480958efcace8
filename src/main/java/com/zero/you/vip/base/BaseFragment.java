/*
 * Reports the page to NativeDialogBridge as a show-dialogs event when it becomes visible, and
 * offers loading-dialog and toast helpers. onViewCreated, setUserVisibleHint and onHiddenChanged
 * share the pendingFirstShow, hasShown and rootView flags. The first visible moment calls
 * reportFirstShow once, each visible moment calls reportVisibility, and a hide only clears
 * hasShown. Events go out only after setRefreshEnabled(true), and onResume repeats one after a
 * pause if the page was showing.
 */
package com.zero.you.vip.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zero.you.vip.cache.ToastUtil;
import com.zero.you.vip.fragments.ViewMarker;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;
import com.zero.you.vip.utils.BroadcastHelper;
import com.zero.you.vip.utils.UserInfoEvent;
import com.zero.you.vip.widget.LoadingDialog2;

import java.io.Serializable;

public abstract class BaseFragment extends IFragment implements ViewMarker {
    public Context context;
    private Dialog loadingDialog;

    /**
     * 是否暂停，恢复时据此重新发送弹窗显示事件
     */
    boolean paused = false;

    /**
     * True until the first visible moment after onCreate or onDestroy, so reportFirstShow runs
     * once per reset.
     */
    private boolean pendingFirstShow;
    private boolean hasShown;
    /**
     * Set to true by resetState and never cleared here, so onViewCreated hands the stored rootView
     * to super.
     */
    private boolean keepRootView;
    /**
     * First view seen by onViewCreated; it stays set until resetState, so a view recreated without
     * onDestroy skips the reporting in onViewCreated.
     */
    private View rootView;

    private boolean refreshEnabled = false;

    private void resetState() {
        pendingFirstShow = true;
        hasShown = false;
        rootView = null;
        keepRootView = true;
    }

    private void registerActionReceiver() {
        BroadcastHelper.getInstance(getActivity()).registerReceiver(UserInfoEvent.ACTION_USER_INFO_CHANGED, new BaseFragmentReceiver(this));
    }

    public void showToast(final String msg) {
        ToastUtil.showToast(context, msg);
    }

    /**
     * Errors while dismissing are swallowed; a dialog that exists but is not showing stays cached
     * for the next showLoading.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        } catch (Throwable t) {
        }
    }

    @NonNull
    protected abstract String getDialogPageName();


    /**
     * A false argument never sends anything, so hiding only updates hasShown in the callers.
     */
    protected void reportVisibility(boolean visible) {
        if (visible && refreshEnabled) {
            NativeDialogBridge.getInstance().sendShowDialogsEvent(context, getDialogPageName());
        }
    }

    protected void reportFirstShow() {
        if (refreshEnabled) {
            NativeDialogBridge.getInstance().sendShowDialogsEvent(context, getDialogPageName());
        }
    }

    protected void onUserInfoChanged() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            if (context != null) {
                loadingDialog = new LoadingDialog2(context);
            }
        }

        // The dialog is shown only while an activity is attached and not finishing; otherwise it
        // is created but left hidden.
        if (loadingDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        resetState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("testRN", "ReactNativeJS native onHiddenChanged:" + hidden);

        boolean visible = !hidden;
        // Hidden changes are ignored until onViewCreated has stored a view; onViewCreated reports
        // the initial state itself.
        if (rootView == null) {
            return;
        }

        if (pendingFirstShow && visible) {
            reportFirstShow();
            pendingFirstShow = false;
        }

        if (visible) {
            reportVisibility(true);
            hasShown = true;
        } else {
            if (hasShown) {
                hasShown = false;
                reportVisibility(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
            if (hasShown && refreshEnabled) {
                NativeDialogBridge.getInstance().sendShowDialogsEvent(getContext(), getDialogPageName());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        registerActionReceiver();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only the first view after a reset is stored; a visible hint is reported here because
        // earlier setUserVisibleHint and onHiddenChanged calls returned early.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (pendingFirstShow) {
                    reportFirstShow();
                    pendingFirstShow = false;
                }
                reportVisibility(true);
                hasShown = true;
            }
        }
        // With keepRootView set, super receives the stored first view rather than the one just
        // created.
        super.onViewCreated(keepRootView ? rootView : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (rootView == null) {
            return;
        }

        if (pendingFirstShow && isVisibleToUser) {
            reportFirstShow();
            pendingFirstShow = false;
        }
        if (isVisibleToUser) {
            reportVisibility(true);
            hasShown = true;
        } else {
            if (hasShown) {
                hasShown = false;
                reportVisibility(false);
            }
        }
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * Hook for broadcasts other than user-info-changed; BaseFragmentReceiver passes the "result"
     * extra as a string and as a Serializable, plus the intent.
     */
    protected void onBroadcastResult(String result, Serializable serializable, Intent intent) {
    }
}
