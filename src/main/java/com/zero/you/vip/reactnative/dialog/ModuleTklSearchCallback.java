/*
 * Handles the result of a goods search sent with clipboard text. A response carrying data opens a
 * MultiPlatformGoodsDialog; a failure or a body without data opens a SearchDialog with the same
 * text. Dismissing either dialog calls the result listener. Results that arrive once the activity
 * is finishing or destroyed show nothing.
 */
package com.zero.you.vip.reactnative.dialog;

import androidx.fragment.app.FragmentActivity;

import com.ralradex.base.common.fragment.DelegateFragment;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.net.bean.RespBean;
import com.zero.you.vip.net.bean.TklSearchReqBean;
import com.zero.you.vip.widget.CustomDialog;
import com.zero.you.vip.widget.dialog.MultiPlatformGoodsDialog;
import com.zero.you.vip.widget.dialog.SearchDialog;

import app.net.adapter.RequestTask;
import app.net.adapter.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class ModuleTklSearchCallback implements ResultCallback<TklSearchReqBean, RespBean<MultiPlatformGoods>> {

    final RNDialogReactModule module;
    final FragmentActivity activity;
    final DelegateFragment.ActivityResultCallback resultListener;
    final String clipString;

    ModuleTklSearchCallback(RNDialogReactModule module, FragmentActivity activity, DelegateFragment.ActivityResultCallback resultListener, String clipString) {
        this.module = module;
        this.activity = activity;
        this.resultListener = resultListener;
        this.clipString = clipString;
    }

    @Override
    public void onSuccess(RequestTask<TklSearchReqBean, RespBean<MultiPlatformGoods>> call, Response<RespBean<MultiPlatformGoods>> response) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // response.body() is read without a null check, so this path needs a body; a body whose
        // data is null is treated like a failed request.
        MultiPlatformGoods data = response.body().getData();
        if(data == null) {
            // Routing through onFailure reuses its activity check and the SearchDialog fallback;
            // onFailure never reads the exception.
            onFailure(call.getCall(), new Exception("data is null"));
            return;
        }
        final CustomDialog dialog = new MultiPlatformGoodsDialog(activity, data);
        final DelegateFragment.ActivityResultCallback listener = resultListener;
        // The values 0, 0 and null are fixed, so the listener only learns that the dialog closed,
        // not which dialog or how.
        dialog.addOnDismissListener(dialog1 -> {
            if (listener != null) {
                listener.onActivityResult(0, 0, null);
            }
        });
        dialog.show();
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoods>> call, Throwable t) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final SearchDialog dialog = new SearchDialog(activity, clipString);
        final DelegateFragment.ActivityResultCallback listener = resultListener;
        dialog.addOnDismissListener(dialog1 -> {
            if (listener != null) {
                listener.onActivityResult(0, 0, null);
            }
        });
        dialog.show();
    }
}
