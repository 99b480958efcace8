/*
 * Handles the result of the Taobao login used for account binding. On success it reorders the user
 * id and asks the presenter to bind. On failure it may end the session and post a message task to
 * the UI thread.
 */
package com.zero.you.vip.activity;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.zero.you.vip.ad.OnlineParamsManager;

class BindLoginCallback implements AlibcLoginCallback {
    final BindTbDialogActivity activity;

    BindLoginCallback(BindTbDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        //退出淘宝登录态
        if (code != 2) {
            AlibcLogin.getInstance().logout(new LogoutCallback(this));
        }
        if (code == 10004) {
            //用户取消绑定
            activity.runOnUiThread(new UnbindCancelTask(this));
        } else if (code == 111) {
            activity.runOnUiThread(new BindFailedTask(this));
        }
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        String nick = AlibcLogin.getInstance().getSession().nick;
        String userid = AlibcLogin.getInstance().getSession().userid;
        if (userid == null) {
            return;
        }
        int length = userid.length();
        // A null id or an id of six characters or fewer stops here, with no loading view and no
        // bind. Example: userid 123456789 gives the last six characters 456789, which are
        // reordered to 458967.
        if (length > 6) {
            // 取用户id末6位并按固定顺序重排
            String[] r = userid.substring(length - 6, length).split("");
            String uid = r[0] + r[1] + r[4] + r[5] + r[2] + r[3];
            activity.showLoading();
            // The ad-disabled flag decides which bind call is used.
            if (OnlineParamsManager.getInstance().isAdDisabled()) {
                activity.getPresenter().bindTaobaoByName(uid, nick);
            } else {
                activity.getPresenter().bindTaobao(uid, AlibcLogin.getInstance());
            }
        }
    }
}
