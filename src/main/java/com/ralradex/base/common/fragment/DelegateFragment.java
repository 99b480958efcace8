/*
 * Runs startActivityForResult and permission requests for an activity or fragment by adding a
 * headless DelegateFragment to its FragmentManager, and can also report when the host first
 * resumes and when it comes back after a pause. Each static entry point removes any earlier
 * delegate under the same tag, adds a fresh one with commitAllowingStateLoss, stores the callback,
 * and queues the work through runWhenAdded. Because the commit is asynchronous, the queued
 * Runnable usually runs from onResume, and results come back through onActivityResult or
 * onRequestPermissionsResult.
 */
package com.ralradex.base.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralradex.base.common.util.LogUtil;

public class DelegateFragment extends Fragment {


    /**
     * Work queued by runWhenAdded before the fragment is added; onResume runs it once and clears
     * it, and a later runWhenAdded call replaces it.
     */
    private Runnable pendingAction;
    private ActivityResultCallback activityResultCallback;
    private PermissionCallback permissionCallback;
    private WrappedReturnCallback returnCallback;
    /**
     * Set by onPause so that the next onResume reports onReturn instead of onAdded; onResume
     * resets it after reporting.
     */
    private boolean paused;


    /**
     * An activity hosts the delegate in its support FragmentManager, while a fragment uses its
     * child FragmentManager.
     */
    public static void startForResult(FragmentActivity activity, Intent intent, ActivityResultCallback activityResultCallback) {
        startForResult(activity.getSupportFragmentManager(), intent, activityResultCallback);
    }

    public static void startForResult(Fragment fragment, Intent intent, ActivityResultCallback activityResultCallback) {
        startForResult(fragment.getChildFragmentManager(), intent, activityResultCallback);
    }

    public static void startForResult(FragmentManager fragmentManager, Intent intent, ActivityResultCallback activityResultCallback) {
        // Only one result delegate lives per FragmentManager under the tag "DelegateFragment"; an
        // earlier one is removed along with its callback.
        DelegateFragment delegateFragment = (DelegateFragment) fragmentManager.findFragmentByTag("DelegateFragment");
        if (delegateFragment != null) {
            fragmentManager.beginTransaction().remove(delegateFragment).commitAllowingStateLoss();
        }
        delegateFragment = new DelegateFragment();
        // commitAllowingStateLoss is asynchronous and also works after state is saved, so the new
        // fragment is normally not yet added when the next lines run.
        fragmentManager.beginTransaction().add(delegateFragment, "DelegateFragment").commitAllowingStateLoss();
        delegateFragment.setActivityResultCallback(activityResultCallback);
        // Since isAdded is normally still false here, the launch waits in pendingAction until
        // onResume; StartActivityRunnable uses request code 11.
        delegateFragment.runWhenAdded(new StartActivityRunnable(delegateFragment, intent));
    }


    /**
     * Adds a delegate under the "onresume" tag that passes the host's resume cycle to
     * returnCallback; unlike the other entry points it queues no work.
     */
    public static void attachOnResume(FragmentManager fragmentManager, ReturnCallback returnCallback) {
        DelegateFragment delegateFragment = (DelegateFragment) fragmentManager.findFragmentByTag("onresume");
        if (delegateFragment != null) {
            fragmentManager.beginTransaction().remove(delegateFragment).commitAllowingStateLoss();
        }
        delegateFragment = new DelegateFragment();
        fragmentManager.beginTransaction().add(delegateFragment, "onresume").commitAllowingStateLoss();
        delegateFragment.setReturnCallback(returnCallback);
    }

    public static void requestPermissionsFor(FragmentActivity activity, String[] permissions, PermissionCallback permissionCallback) {
        requestPermissionsFor(activity.getSupportFragmentManager(), permissions, permissionCallback);
    }

    public static void requestPermissionsFor(Fragment fragment, String[] permissions, PermissionCallback permissionCallback) {
        requestPermissionsFor(fragment.getChildFragmentManager(), permissions, permissionCallback);
    }

    public static void requestPermissionsFor(FragmentManager fragmentManager, String[] permissions, PermissionCallback permissionCallback) {
        DelegateFragment delegateFragment = (DelegateFragment) fragmentManager.findFragmentByTag("permission");
        if (delegateFragment != null) {
            fragmentManager.beginTransaction().remove(delegateFragment).commitAllowingStateLoss();
        }
        delegateFragment = new DelegateFragment();
        fragmentManager.beginTransaction().add(delegateFragment, "permission").commitAllowingStateLoss();
        delegateFragment.setPermissionCallback(permissionCallback);
        // Queued like the activity launch; RequestPermissionsRunnable asks with request code 1,
        // which onRequestPermissionsResult matches.
        delegateFragment.runWhenAdded(new RequestPermissionsRunnable(delegateFragment, permissions));
    }


    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    public void setActivityResultCallback(ActivityResultCallback activityResultCallback) {
        this.activityResultCallback = activityResultCallback;
    }

    /**
     * Runs the runnable at once only when the fragment is added and the runnable is non-null;
     * otherwise it is stored, so a null argument clears any queued action.
     */
    public void runWhenAdded(Runnable runnable) {
        if (isAdded() && runnable != null) {
            runnable.run();
        } else {
            pendingAction = runnable;
        }
    }

    public void setReturnCallback(ReturnCallback activityCallback) {
        // The wrapper makes sure each of onAdded and onReturn reaches the caller at most once for
        // this fragment.
        returnCallback = new WrappedReturnCallback(activityCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1, the code RequestPermissionsRunnable sends, is handled; other codes
        // are ignored.
        switch (requestCode) {
            case 1:
                boolean hasGranted;
                // Granted means a non-empty result in which every entry is PERMISSION_GRANTED, and
                // an empty array counts as denied. Example: {GRANTED, DENIED} stops at the second
                // entry and reports false.
                if (hasGranted = grantResults.length > 0) {
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            hasGranted = false;
                            break;
                        }
                    }
                }
                if (permissionCallback != null)
                    permissionCallback.onPermissionResult(hasGranted);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These LogUtil calls print nothing while LogUtil.isEnabled returns false.
        LogUtil.error("DelegateFragment", "onResume");
        // Queued work runs on the first resume after the add commit, then is cleared so later
        // resumes do not repeat it.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
        // Example: after the add, the first onResume reports onAdded. When the user leaves,
        // onPause sets paused, and on return the next onResume reports onReturn and clears paused.
        // The wrapper stops any repeat.
        if (paused && returnCallback != null) {
            returnCallback.onReturn();
            paused = false;
            LogUtil.error("DelegateFragment", "onReturn");
        } else if (returnCallback != null) {
            returnCallback.onAdded();
            LogUtil.error("DelegateFragment", "onAdded");
        }

    }

    @Override
    public void onPause() {
        LogUtil.error("DelegateFragment", "onPause");
        super.onPause();
        paused = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The callback gets every request code, and it is cleared after its first delivery so it
        // fires only once.
        if (activityResultCallback != null) {
            activityResultCallback.onActivityResult(requestCode, resultCode, data);
            activityResultCallback = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public interface ActivityResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface PermissionCallback {
        void onPermissionResult(boolean granted);
    }

    public interface ReturnCallback {
        void onAdded();

        void onReturn();
    }


    /**
     * Wraps a caller's ReturnCallback with one-shot flags so repeated resumes cannot deliver
     * onAdded or onReturn twice; a null inner callback is allowed and the event is still marked as
     * delivered.
     */
    public class WrappedReturnCallback implements ReturnCallback {
        private boolean addedNotified = false;
        private boolean returnNotified = false;
        private final ReturnCallback callback;


        public WrappedReturnCallback(ReturnCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdded() {
            if (addedNotified)
                return;
            if (callback != null) {
                LogUtil.error("DelegateFragment", "onAdded in WrappedOnReturnCallback");
                callback.onAdded();
            }
            addedNotified = true;
        }

        @Override
        public void onReturn() {
            if (returnNotified)
                return;
            if (callback != null) {
                LogUtil.error("DelegateFragment", "onReturn in WrappedOnReturnCallback");
                callback.onReturn();
            }
            returnNotified = true;
        }
    }
}
