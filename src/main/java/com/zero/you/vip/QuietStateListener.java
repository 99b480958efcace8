/*
 * Implements the imported interface a_2 with an empty a(boolean) that ignores isEnable.
 */
package com.zero.you.vip;

class QuietStateListener implements com.xunmeng.duoduojinbao.g_2.a_2 {

    final BcBuyApplication application;

    QuietStateListener(BcBuyApplication owner) {
        this.application = owner;
    }

    @Override
    public void a(boolean isEnable) {
    }
}
