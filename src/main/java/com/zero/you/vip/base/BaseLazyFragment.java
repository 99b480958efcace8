/*
 * Three flags shared by the lifecycle callbacks drive the lazy loading: viewCreated,
 * fragmentVisible and loaded. onViewCreated, onResume, a true user-visible hint and
 * onHiddenChanged(false) all go through checkVisible, which fires the hooks once for each visible
 * stretch. onPause, a false hint, hiding and onDestroyView clear fragmentVisible, so the next of
 * those events counts as a new show. loaded survives view destruction. The loading dialog is built
 * on demand from the stored context and dismissed when the view is torn down.
 */
package com.zero.you.vip.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zero.you.vip.cache.ToastUtil;
import com.zero.you.vip.utils.BroadcastHelper;
import com.zero.you.vip.utils.UserInfoEvent;
import com.zero.you.vip.widget.LoadingDialog2;

import java.io.Serializable;

/**
 * Base fragment that loads lazily: the first time it is visible with its view created it calls
 * onFirstVisible and onLazyLoad (which calls lazyLoad); later times onUserVisible. Every time it
 * becomes visible onFragmentVisible runs. resetLoadState makes the next visible time load again.
 */
public abstract class BaseLazyFragment<T> extends IFragment implements MvpPresenter {
    /**
     * Set twice: onAttach stores the attached context, then onCreate, which the framework calls
     * after onAttach, replaces it with getActivity(); mContext always mirrors it.
     */
    public Context context;
    protected Context mContext;
    protected View rootView;

    private T presenter;
    private Dialog loadingDialog;

    /**
     * True between onViewCreated and onDestroyView; checkVisible does nothing without a view.
     */
    private boolean viewCreated;
    /**
     * Kept across onDestroyView, so a recreated view gets onUserVisible rather than a second
     * lazyLoad until resetLoadState clears it.
     */
    private boolean loaded;
    /**
     * Stops the hooks firing twice in one visible stretch; onResume followed at once by
     * setUserVisibleHint(true) runs them only once.
     */
    private boolean fragmentVisible;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        mContext = context;
        presenter = createPresenter();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    public T createPresenter() {
        return null;
    }

    public T getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        viewCreated = true;
        onViewInited();
        // Picks up a hint or show that arrived before the view existed; checkVisible still waits
        // for isResumed.
        checkVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Cleared with the view so that, once a new view is created and resumed, checkVisible
        // treats it as a fresh show.
        fragmentVisible = false;
        dismissLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        BroadcastHelper.getInstance(getActivity()).registerReceiver(UserInfoEvent.ACTION_USER_INFO_CHANGED, new BaseLazyFragmentReceiver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground ends the visible stretch, so the next onResume fires
        // onUserVisible and onFragmentVisible again.
        fragmentVisible = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkVisible();
        } else {
            fragmentVisible = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            fragmentVisible = false;
        } else {
            checkVisible();
        }
    }

    private void checkVisible() {
        // All five must hold: the view exists, this stretch is not yet counted, the fragment is
        // resumed, the hint is true and it is not hidden. Example: a pager page that is resumed
        // off screen has a false hint and returns here until the pager sets the hint.
        if (!viewCreated || fragmentVisible || !isResumed() || !getUserVisibleHint() || isHidden()) {
            return;
        }
        fragmentVisible = true;
        if (!loaded) {
            loaded = true;
            onFirstVisible();
            onLazyLoad();
        } else {
            onUserVisible();
        }
        onFragmentVisible();
    }

    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    /** The next time the fragment is visible it loads again, as on its first show. */
    protected void resetLoadState() {
        loaded = false;
    }

    protected void onViewInited() {
    }

    protected void onFirstVisible() {
    }

    protected void onLazyLoad() {
        lazyLoad();
    }

    protected void lazyLoad() {
    }

    protected void onUserVisible() {
    }

    protected void onFragmentVisible() {
    }

    protected void initData() {
    }

    /** A load ended: the loading dialog goes away. */
    protected void finishLoading() {
        dismissLoading();
    }

    protected void onRefreshData() {
    }

    protected void onDataEmpty() {
    }

    protected void onReload() {
    }

    protected void onUserInfoChanged() {
    }

    protected void onBroadcastResult(String action, Serializable result, Intent intent) {
    }

    protected void onBroadcastResult(String action, String result, Serializable obj, Intent intent) {
    }

    public void setTopBarColor(@ColorInt int color) {
        setStatusBarColor(color);
    }

    public void openActivity(Class<? extends Activity> target) {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), target));
        }
    }

    public void showToast(String msg) {
        ToastUtil.showToast(context, msg);
    }

    public void showLoading() {
        // Built once and reused; while no context is known, no dialog is created and the call
        // shows nothing.
        if (loadingDialog == null && context != null) {
            loadingDialog = new LoadingDialog2(context);
        }
        // Not shown once detached or while the host is finishing, and not shown a second time
        // while it is already up.
        if (loadingDialog != null && getActivity() != null && !getActivity().isFinishing()
                && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Any Throwable from isShowing or dismiss is swallowed, so onDestroyView can call this
        // during teardown.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    public void hideLoading() {
        dismissLoading();
    }
}
