/*
 * Handles a user-info load result for the bind dialog activity and always hides the loading view
 * first. On success it stores the profile plus its Taobao uid and nick, then shows success or
 * cancelled depending on whether a Taobao uid is now present, and closes the activity. On failure
 * the activity stays open.
 */
package com.zero.you.vip.activity;

import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.net.bean.UserInfo;

class UserInfoCallback implements UserManager.UserCallback {
    final BindTbDialogActivity activity;

    UserInfoCallback(BindTbDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean ok, UserInfo result, String error) {
        activity.dismissLoading();
        if (ok) {
            UserManager.getInstance().onUserLoaded(result);
            UserManager.getInstance().getUserInfo().setTbUid(result.getTbUid());
            UserManager.getInstance().getUserInfo().setTbNick(result.getTbNick());
            LogUtil.error("===========onCallback方法被调用");
            if (!UserManager.getInstance().hasTbUid()) {
                LogUtil.error("UserManager.getInstance().isBindTB()");
                activity.runAsyncTask("用户取消绑定");
                activity.finish();
            } else {
                activity.runAsyncTask("绑定成功");
                activity.finish();
            }
        }
    }
}
