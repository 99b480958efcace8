/*
 * Sends the same show-dialogs reporting as BaseFragment, built on BaseLazyFragment and keyed by
 * getPageName. onViewCreated, setUserVisibleHint and onHiddenChanged share pendingFirstShow and
 * hasShown. The first visible moment calls reportShow once, each visible moment calls
 * reportVisibility, and a hide clears hasShown. There is no stored view, so hint and hidden
 * changes are handled even before onViewCreated.
 */
package com.zero.you.vip.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zero.you.vip.fragments.ViewMarker;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;

public abstract class RNDialogFragment<T extends MvpView<? extends BaseLazyFragment>> extends BaseLazyFragment<T> implements ViewMarker {

    /**
     * 是否暂停，恢复时据此重新发送弹窗显示事件
     */
    boolean paused = false;

    /**
     * Protected, so subclasses can read or change whether the one-time reportShow is still
     * pending.
     */
    protected boolean pendingFirstShow;
    private boolean hasShown;

    /**
     * False by default; no event is sent until setRefreshEnabled(true).
     */
    private boolean refreshEnabled = false;

    /**
     * Called from onCreate and onDestroy, so each created instance reports its first visible
     * moment again.
     */
    private void resetState() {
        pendingFirstShow = true;
        hasShown = false;
    }

    /**
     * A false argument sends nothing; hiding only updates hasShown.
     */
    protected void reportVisibility(boolean visible) {
        if (visible && refreshEnabled) {
            NativeDialogBridge.getInstance().sendShowDialogsEvent(getContext(), getPageName());
        }
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    protected void reportShow() {
        if (refreshEnabled) {
            NativeDialogBridge.getInstance().sendShowDialogsEvent(getContext(), getPageName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("testRN", "ReactNativeJS native onHiddenChanged:" + hidden);
        boolean visible = !hidden;

        if (pendingFirstShow && visible) {
            reportShow();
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
            // Only a page that was shown re-sends on resume.
            if (hasShown && refreshEnabled) {
                NativeDialogBridge.getInstance().sendShowDialogsEvent(getContext(), getPageName());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Covers a fragment that is already user-visible when its view is created; this runs
        // before super.onViewCreated.
        if (getUserVisibleHint()) {
            if (pendingFirstShow) {
                reportShow();
                pendingFirstShow = false;
            }
            reportVisibility(true);
            hasShown = true;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("testRN", "ReactNativeJS native setUserVisibleHint:" + isVisibleToUser);
        // This can run before onCreate, while pendingFirstShow still holds its default false;
        // resetState then arms it for onViewCreated.
        if (pendingFirstShow && isVisibleToUser) {
            reportShow();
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

    @NonNull
    protected abstract String getPageName();
}
