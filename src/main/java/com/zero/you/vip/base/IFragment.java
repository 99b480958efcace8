/*
 * Turns on-screen changes into show and hide callbacks, status-bar updates and page-state reports.
 * isVisibleToUser combines the parentHidden and parentVisible flags with the fragment's own added,
 * hidden and view state. onResume and parent changes show when it is true, onStop and parent
 * changes hide when it is false, and the shown flag limits each transition to one call.
 * onHiddenChanged and setUserVisibleHint apply the value to this fragment and then to child
 * IFragments. A page id taken lazily from ContextRegistry is saved with the instance state, bound
 * again in onCreate, unbound in onDestroy, and keys every PageStateModule report.
 */
package com.zero.you.vip.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.contract.Marker;
import com.zero.you.vip.reactnative.base.ContextRegistry;
import com.zero.you.vip.reactnative.base.PageStateModule;
import com.zero.you.vip.utils.StatusBarHelper;

import java.util.LinkedList;
import java.util.List;

public abstract class IFragment extends Fragment implements Marker {

    /**
     * Cleared after the first notifyShow and never set again, so onFirstShow runs once per
     * instance.
     */
    private boolean firstShow = true;

    boolean shown = false;
    /**
     * Last hidden value received, either from this fragment's own onHiddenChanged or from its
     * parent's dispatch.
     */
    private boolean parentHidden = false;
    /**
     * Last user-visible hint received from this fragment or its parent; it starts true so
     * fragments that never get a hint can still show.
     */
    private boolean parentVisible = true;

    private String pageId;

    /**
     * Status-bar settings are stored with a matching *Set flag and re-applied by notifyShow on
     * every show; color and transparent clear each other's flag, so only the later of the two is
     * re-applied.
     */
    @ColorInt
    private int statusBarColor = Color.WHITE;
    boolean statusBarDark = false;
    boolean statusBarTransparent;
    boolean colorSet = false;
    boolean darkSet = false;
    boolean transparentSet = false;

    private void dispatchHide() {
        if (!shown) {
            return;
        }
        shown = false;
        LogUtil.error("IFragment", this.getClass().getSimpleName() + " onHide");
        notifyHide();
    }


    private void dispatchShow() {
        if (shown) {
            return;
        }
        shown = true;
        LogUtil.error("IFragment", this.getClass().getSimpleName() + " onShow");
        notifyShow();
    }

    private void hideIfInvisible() {
        if (!isVisibleToUser()) {
            dispatchHide();
        }
    }

    private void showIfVisible() {
        if (isVisibleToUser()) {
            dispatchShow();
        }
    }

    /**
     * Skipped before the fragment is added, since getChildFragmentManager needs an attached host;
     * only added IFragment children are told.
     */
    protected void dispatchHiddenToChildren(boolean hidden) {
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> children = fragmentManager.getFragments();
        for (Fragment child : children) {
            if (child instanceof IFragment && child.isAdded()) {
                ((IFragment) child).onParentHiddenChanged(hidden);
            }
        } // for children
    }

    public interface OnShowListener {
        void onShow();
    }

    private List<OnShowListener> showListeners;

    /**
     * Listeners are kept in insertion order with no removal, and a listener added twice runs twice
     * per show.
     */
    public void addOnShowListener(OnShowListener listener) {
        if (showListeners == null) {
            showListeners = new LinkedList<>();
        }
        showListeners.add(listener);
    }

    protected void dispatchVisibleToChildren(boolean visible) {
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> children = fragmentManager.getFragments();
        for (Fragment child : children) {
            if (child instanceof IFragment && child.isAdded()) {
                ((IFragment) child).onParentVisibleChanged(visible);
            }
        } // for children
    }

    /**
     * Hiding can only hide and showing can only show: showIfVisible still requires every other
     * visibility condition, so a child under a visible parent but with a false hint stays hidden.
     */
    protected void onParentHiddenChanged(boolean hidden) {
        parentHidden = hidden;
        if (hidden) {
            hideIfInvisible();
        } else {
            showIfVisible();
        }
    }

    protected void onParentVisibleChanged(boolean visible) {
        parentVisible = visible;
        if (parentVisible) {
            showIfVisible();
        } else {
            hideIfInvisible();
        }
    }



    protected void notifyShow() {
        shown = true;

        if (colorSet) {
            setStatusBarColor(statusBarColor);
        }
        if (darkSet) {
            setStatusBarDarkMode(statusBarDark);
        }
        if (transparentSet) {
            setStatusBarTransparent(statusBarTransparent);
        }
        if (showListeners != null) {
            for (OnShowListener listener : showListeners) {
                if (listener != null) {
                    listener.onShow();
                }
            }
        }
        if (firstShow) {
            onFirstShow();
            firstShow = false;
        }

        // PageStateModule may be absent, so every lifecycle report in this class is skipped when
        // getInstance returns null.
        if (PageStateModule.getInstance() != null) {
            PageStateModule.getInstance().onShow(getPageId());
        }
    }

    /**
     * 第一次显示
     */
    protected void onFirstShow() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page id saved by onSaveInstanceState replaces the field, so the restored fragment
        // reports under its earlier id.
        if (savedInstanceState != null) {
            String pageId = savedInstanceState.getString("pageId");
            if (pageId != null) this.pageId = pageId;
        }
        // onDestroy unbinds the page id, so a page id kept from an earlier life is bound again.
        if (this.pageId != null) {
            ContextRegistry.getInstance().bindToken(getActivity(), this.pageId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registry key is taken from the "pageId" argument. Without that argument, the page id
        // created by getPageId is removed.
        String pageId = null;
        Bundle args = getArguments();
        if (args != null) {
            pageId = args.getString("pageId");
        }
        if (pageId == null) {
            pageId = this.pageId;
        }
        if (pageId != null) {
            ContextRegistry.getInstance().unbindToken(pageId);
        }

        if (PageStateModule.getInstance() != null) {
            PageStateModule.getInstance().onDestroy(getPageId());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onParentHiddenChanged(hidden);
        dispatchHiddenToChildren(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (PageStateModule.getInstance() != null) {
            PageStateModule.getInstance().onPause(getPageId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming shows the page only when isVisibleToUser holds; onStop hides it without that
        // check.
        showIfVisible();

        if (PageStateModule.getInstance() != null) {
            PageStateModule.getInstance().onResume(getPageId());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pageId", pageId);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (PageStateModule.getInstance() != null) {
            PageStateModule.getInstance().onStart(getPageId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchHide();

        if (PageStateModule.getInstance() != null) {
            PageStateModule.getInstance().onStop(getPageId());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint takes the same path as a parent's hint: it is stored in parentVisible, the page
        // is shown or hidden, and the hint is then pushed to child IFragments.
        onParentVisibleChanged(isVisibleToUser);
        dispatchVisibleToChildren(isVisibleToUser);
    }

    protected void notifyHide() {
        if (PageStateModule.getInstance() != null) {
            PageStateModule.getInstance().onHide(getPageId());
        }
    }

    /**
     * Without an attached activity the call is dropped and nothing is stored; otherwise the color
     * is kept for notifyShow and applied now only while visible.
     */
    public void setStatusBarColor(@ColorInt int statusBarColor) {
        if (null == getActivity()) {
            return;
        }
        this.statusBarColor = statusBarColor;
        colorSet = true;
        transparentSet = false;
        if (isVisibleToUser()) {
            StatusBarHelper.setStatusBarColor(getActivity(), statusBarColor);
        }
    }

    public final boolean isVisibleToUser() {
        // Example: added, not hidden and with a VISIBLE view, but after setUserVisibleHint(false)
        // parentVisible is false, so this returns false.
        return !parentHidden && parentVisible && isAdded() && !isHidden()
                && (getView() != null && getView().getVisibility() == View.VISIBLE);
    }

    public void setStatusBarDarkMode(boolean mode) {
        if (null == getActivity()) {
            return;
        }
        statusBarDark = mode;
        darkSet = true;
        if (isVisibleToUser()) {
            StatusBarHelper.setLightStatusBarIcons(getActivity(), mode);
        }
    }

    /**
     * Created on first use from the current activity; calling this before the fragment is attached
     * passes a null activity.
     */
    public String getPageId() {
        if (pageId == null) {
            pageId = ContextRegistry.getInstance().newToken(getActivity());
        }
        return pageId;
    }

    /**
     * Stores the flag and clears colorSet, so a later notifyShow re-applies transparency instead
     * of the last color.
     */
    public void setStatusBarTransparent(boolean statusBarTransparent) {
        if (null == getActivity()) {
            return;
        }
        this.statusBarTransparent = statusBarTransparent;
        transparentSet = true;
        colorSet = false;
        if (isVisibleToUser()) {
            StatusBarHelper.resetStatusBar(getActivity());
        }
    }
}
