/*
 * Wraps an inflated view and an optional delegate, attaching the delegate and notifying it as soon
 * as the view exists.
 */
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class PnsViewHolder {

    private View view;
    private WeakReference<Context> contextRef;

    private AbstractPnsViewDelegate delegate;

    private boolean enabled = true;

    static {
        System.loadLibrary("alicomphonenumberauthsdk-log-online-release_alijtca_plus");
    }

    public PnsViewHolder(Context context, int layoutId, AbstractPnsViewDelegate delegate) {
        // Inflating against a throwaway FrameLayout with attachToRoot false lets the layout's root
        // LayoutParams resolve without adding the view to any parent.
        this(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false), delegate);
    }

    public PnsViewHolder(View root, AbstractPnsViewDelegate delegate) {
        this.delegate = delegate;
        view = root;
        contextRef = new WeakReference<>(root.getContext());
        if (this.delegate != null) {
            // This call must come before onViewCreated, or the delegate's accessors would have no
            // holder during the callback. A null delegate skips both calls.
            this.delegate.setPnsView(this);
            this.delegate.onViewCreated(view);
        }
    }

    public native Context a();

    public native View a(int id);

    public native View b();

}
