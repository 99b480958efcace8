/*
 * Runs on UserManager's propertyUpdate handler thread to send one property update. It takes
 * manager.lock, stamps the request with the current user's data version, and enqueues a retrying
 * call whose result goes to UpdatePropCallback.
 */
package com.zero.you.vip.ad;

import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.UpdatePropReq;
import com.zero.you.vip.net.bean.UpdatePropResp;

import app.net.adapter.ResultCallback;
import app.net.adapter.RetryableCall;

class UpdatePropTask implements Runnable {
    final UserManager manager;

    final UpdatePropReq request;
    final ResultCallback callback;

    UpdatePropTask(UserManager manager, UpdatePropReq request, ResultCallback callback) {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // acquire can block this handler thread, and tasks posted behind this one then wait as
            // well.
            manager.lock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
                manager.lock.release();
        }
        request.setDataVer(String.valueOf(manager.user.getDataVer()));
        RetryableCall<UpdatePropReq, RespBean<UpdatePropResp>> u = manager.updateApi.updateProperty(request);
        u.configureRetries(2, null);
        u.enqueue(new UpdatePropCallback(this));
    }
}
