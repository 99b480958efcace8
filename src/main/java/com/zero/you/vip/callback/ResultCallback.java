/*
 * Declares a callback that receives a result string together with a success flag and a second flag
 * named back.
 */
package com.zero.you.vip.callback;

public interface ResultCallback {
    void onResult(String result, boolean success, boolean back);
}
