/*
 * Stand-in written for this project for the Taobao login SDK. No Taobao account is signed in
 * here: the login page closes as cancelled (10004) and the session is empty, unless a run or a
 * test first hands in a signed-in session with handOnSession.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {
    /** The code the app's callers read as "the user left the login page". */
    private static final int CANCELLED = 10004;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Session signedIn;

    /** A Taobao account as the login page hands it back; all fields are null while signed out. */
    public static class Session {
        public String nick;
        public String userid;
        public String avatarUrl;
        public String openId;
        public String openSid;
        public String topAccessToken;
        public String topAuthCode;
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** Hands in the account that the next login page signs in; null signs out. */
    public static void handOnSession(Session session) {
        INSTANCE.signedIn = session;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        final Session session = signedIn;
        mainHandler.post(() -> {
            if (session != null) {
                callback.onSuccess(0, session.userid, session.nick);
            } else {
                callback.onFailure(CANCELLED, "no Taobao account signed in");
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        signedIn = null;
        mainHandler.post(() -> callback.onSuccess(0, null, null));
    }

    public Session getSession() {
        return signedIn != null ? signedIn : new Session();
    }
}
