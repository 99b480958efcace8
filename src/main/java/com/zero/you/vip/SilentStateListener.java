/*
 * Empty implementation of a_2: a(boolean) takes isEnable and does nothing.
 */
package com.zero.you.vip;

class SilentStateListener implements com.xunmeng.duoduojinbao.g_2.a_2 {

    final BcBuyApplication application;

    SilentStateListener(BcBuyApplication owner) {
        this.application = owner;
    }

    @Override
    public void a(boolean isEnable) {
    }
}
