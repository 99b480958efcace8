/*
 * Handles a React Native request to look up clipboard text. If the text is usable, the context is
 * a FragmentActivity and the user is loaded, it sends a goods search whose result
 * TklSearchCallback shows as a dialog. Closing that dialog sends dismiss back under the token.
 * Every other path dismisses at once.
 */
package com.zero.you.vip.reactnative.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReadableMap;
import com.ralradex.base.common.fragment.DelegateFragment;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.TklSearchReqBean;
import com.zero.you.vip.reactnative.base.ContextRegistry;

class TklSearchDialogAction extends DialogActionBase {

    /**
     * Text containing the marker "FromUri" is skipped, so "abc FromUri" dismisses without a
     * request.
     */
    private boolean isFromUri(String text) {
        return text != null && text.contains("FromUri");
    }

    public void execute(String token, String contextKey, ReadableMap map) {
        if (token == null || contextKey == null || map == null) {
            dismiss();
            return;
        }
        this.contextKey = contextKey;
        this.token = token;
        Activity context = ContextRegistry.getInstance().findActivity(contextKey);
        String clipString = map.getString("clipString");
        if (clipString == null || isFromUri(clipString)) {
            dismiss();
            return;
        }
        // Because && short-circuits, ensureUserLoaded runs only when the context is a
        // FragmentActivity.
        if ((context instanceof FragmentActivity) &&
                UserManager.getInstance().ensureUserLoaded()) {
            searchTkl((FragmentActivity) context, clipString, (requestCode, resultCode, data) -> {
                dismiss();
            });
        } else {
            dismiss();
        }
    }

    private void searchTkl(FragmentActivity activity, String clipString, DelegateFragment.ActivityResultCallback resultListener) {
        // A service is created for each search and the request is enqueued, so execute returns
        // before the result arrives in TklSearchCallback.
        GoodsApi mGoodsApi = RetrofitClient.getInstance().createService(GoodsApi.class);
        final TklSearchReqBean bean = new TklSearchReqBean();
        bean.setTkl(clipString);
        mGoodsApi.searchTkl(bean).enqueue(new TklSearchCallback(this, activity, resultListener, clipString));
    }
}
