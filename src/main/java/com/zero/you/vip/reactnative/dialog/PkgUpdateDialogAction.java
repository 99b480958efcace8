/*
 * Turns an update description sent from React Native into a PkgUpdateBean. It hands that bean to
 * AppUpdateHelper.checkUpdate for the context registered under contextKey. Dismiss is sent back
 * under the token when the update flow signals completion or when anything fails.
 */
package com.zero.you.vip.reactnative.dialog;

import com.facebook.react.bridge.ReadableMap;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.bean.PkgUpdateBean;
import com.zero.you.vip.reactnative.base.ContextRegistry;

class PkgUpdateDialogAction extends DialogActionBase {

    public void execute(String token, String contextKey, ReadableMap map) {
        if (token == null || contextKey == null || map == null) {
            dismiss();
            return;
        }
        this.token = token;
        this.contextKey = contextKey;
        // An exception while reading map, or one thrown synchronously from checkUpdate, lands in
        // the catch, which still sends dismiss.
        try {
            PkgUpdateBean updateBean = new PkgUpdateBean();
            updateBean.setDesc(map.getString("desc"));
            updateBean.setApkUrl(map.getString("apkUrl"));
            updateBean.setForce(map.getBoolean("force"));
            updateBean.setLoadPageUrl(map.getString("loadPageUrl"));
            updateBean.setNewVersion(map.getString("newVersion"));
            updateBean.setMd5(map.getString("md5"));
            // The last lambda is the completion hook; it frees the React Native dialog by sending
            // dismiss.
            AppUpdateHelper.checkUpdate(ContextRegistry.getInstance().findContext(contextKey), true, updateBean, false, null, () -> {
                dismiss();
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            dismiss();
        }
    }
}
