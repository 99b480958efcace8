/*
 * Broadcast receiver for a BaseLazyFragment: the user-info-changed action calls onUserInfoChanged,
 * and any other action is delivered through two onBroadcastResult overloads.
 */
package com.zero.you.vip.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zero.you.vip.utils.UserInfoEvent;

import java.io.Serializable;

class BaseLazyFragmentReceiver extends BroadcastReceiver {
    final BaseLazyFragment fragment;

    BaseLazyFragmentReceiver(BaseLazyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (UserInfoEvent.ACTION_USER_INFO_CHANGED.equals(action)) {
            fragment.onUserInfoChanged();
        } else {
            String result = intent.getStringExtra("result");
            Serializable obj = intent.getSerializableExtra("result");
            // Both overloads receive the action rather than the "result" string; the second also
            // gets the string extra, so subclasses may override either one.
            fragment.onBroadcastResult(action, obj, intent);
            fragment.onBroadcastResult(action, result, obj, intent);
        }
    }
}
