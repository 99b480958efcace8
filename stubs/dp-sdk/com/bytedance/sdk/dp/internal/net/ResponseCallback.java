// Stand-in written for this project for the DP content SDK: the answer to a request.
package com.bytedance.sdk.dp.internal.net;

public interface ResponseCallback<T> {
    void onSuccess(T response);

    void onError(int code, String message, T extra);
}
