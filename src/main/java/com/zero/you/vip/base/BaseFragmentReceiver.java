/*
 * Broadcast receiver that routes intents to a BaseFragment: the user-info-changed action calls
 * onUserInfoChanged, and any other action calls onBroadcastResult.
 */
package com.zero.you.vip.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zero.you.vip.utils.UserInfoEvent;

import java.io.Serializable;

class BaseFragmentReceiver extends BroadcastReceiver {
    final BaseFragment fragment;

    BaseFragmentReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (UserInfoEvent.ACTION_USER_INFO_CHANGED.equals(action)) {
            fragment.onUserInfoChanged();
        } else {
            // The same "result" extra is read both as a String and as a Serializable, and both are
            // passed on.
            String result = intent.getStringExtra("result");
            Serializable obj = intent.getSerializableExtra("result");
            fragment.onBroadcastResult(result, obj, intent);
        }
    }
}
