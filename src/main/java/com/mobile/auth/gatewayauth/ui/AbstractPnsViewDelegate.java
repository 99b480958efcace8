/*
 * Base class for custom auth-page widgets. PnsViewHolder calls setPnsView before onViewCreated, so
 * a subclass's onViewCreated can already use the final native accessors for the root view, child
 * lookups and context.
 */
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

/**
 * 授权页辅助控件代理类, 使用方必须继承当前类以实现自定义界面相关逻辑
 */
public abstract class AbstractPnsViewDelegate {

    private PnsViewHolder mPnsView;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    final native void setPnsView(PnsViewHolder pnsView);


    public final native View getRootView();

    public abstract void onViewCreated(View view);


    public final native View findViewById(int id);

    public final native Context getContext();
}
