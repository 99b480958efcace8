package com.zero.you.vip.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Finds the Activity behind a Context, unwrapping ContextWrappers such as the MutableContextWrapper
 * of pooled web views. Each lookup gives null when no Activity of the asked type is found.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        Activity activity = findActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public static FragmentActivity getActivity(Context context) {
        return getFragmentActivity(context);
    }

    public static FragmentActivity getActivity(View view) {
        return view == null ? null : getFragmentActivity(view.getContext());
    }
}
