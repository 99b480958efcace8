/*
 * Receives the asynchronous OAID result from the MdidSdkHelper SDK and forwards it to the callback
 * stored on OaidManager: a null supplier reports failure with an empty id, otherwise the OAID is
 * reported as a success.
 */
package com.zero.you.vip.ad;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * oaid请求回调接口
 */

class OaidListener implements IIdentifierListener {
    final OaidManager owner;

    OaidListener(OaidManager owner) {
        this.owner = owner;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        if (_supplier == null) {
            owner.callback.onResult(false, "");
            return;
        }
        String oaid = _supplier.getOAID();
        if (owner.callback != null) {
            owner.callback.onResult(true, oaid);
        }
    }
}
