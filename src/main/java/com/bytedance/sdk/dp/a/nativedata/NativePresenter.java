/*
 * Starts a native feed request for one channel category with the scene set to sdk_api, guarded by
 * a loading flag that NativeDataCallback clears, and wraps each returned VideoItem as a
 * NativeDataItem.
 */
package com.bytedance.sdk.dp.a.nativedata;

import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.net.RequestManager;
import com.bytedance.sdk.dp.internal.feed.FeedRequestParams;
import com.bytedance.sdk.dp.internal.model.VideoItem;

class NativePresenter {

    boolean loading = false;

    public void loadData(IDPNativeData.DPNativeDataListener listener, String categoryId) {
        // A null listener is logged and no request is sent, since the callback would have no one
        // to report to.
        if (listener == null) {
            Logger.log("NativePresenter", "NativeDataListener is null");
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        RequestManager requestManager = RequestManager.getInstance();
        NativeDataCallback callback = new NativeDataCallback(this, listener);
        FeedRequestParams data = FeedRequestParams.create();
        data.setChannelCategory(categoryId);
        data.setScene("sdk_api");
        requestManager.loadNativeFeed(callback, data);
    }

    final IDPNativeData wrapData(VideoItem item) {
        return new NativeDataItem(item);
    }


}
