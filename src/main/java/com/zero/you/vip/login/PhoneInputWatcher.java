/*
 * Sends analytics events when the phone-number field is edited. Only beforeTextChanged acts, and
 * only for edits that start at offset zero.
 */
package com.zero.you.vip.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;

final class PhoneInputWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Holds for the first character typed into an empty field, and also for pastes or
        // deletions at the front, so the events can repeat.
        if (start == 0) {
            AppEvents.LoginEvents.trackPhoneNumInput();
            PageEvents.inputContent("手机号输入页面", "输入手机号");
        }
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable sequence) {
        // no-op
    }
}
