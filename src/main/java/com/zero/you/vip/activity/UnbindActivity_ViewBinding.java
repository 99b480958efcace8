/*
 * Puts the unbind screen's views into UnbindActivity fields and attaches click listeners to the
 * back text and the unbind button; unbind reverses both steps.
 */
package com.zero.you.vip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;

/**
 * 解绑页面 View 绑定
 */
public class UnbindActivity_ViewBinding implements Unbinder {
    private UnbindActivity target;
    /**
     * The clicked views are kept here so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View tvLeftView;
    private View btnUnbindView;

    @UiThread
    public UnbindActivity_ViewBinding(UnbindActivity target, View source) {
        this.target = target;

        // Found as a plain View first and then cast, because the same view needs both the field
        // and a click listener; a missing id or wrong type throws IllegalStateException.
        View tvLeft = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(tvLeft, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = tvLeft;
        tvLeft.setOnClickListener(new UnbindClickListener(this, target));

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View btnUnbind = Utils.findRequiredView(source, R.id.btn_unbind, "field 'btnUnbind' and method 'onViewClicked'");
        target.btnUnbind = Utils.castView(btnUnbind, R.id.btn_unbind, "field 'btnUnbind'", Button.class);
        btnUnbindView = btnUnbind;
        btnUnbind.setOnClickListener(new UnbindClickListenerAlt(this, target));

        target.tvTbNumber = Utils.findRequiredViewAsType(source, R.id.tv_tbNumber, "field 'tvTbNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnbindActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.btnUnbind = null;
        target.tvTbNumber = null;

        // The listeners were created with this binding and the target, so they are detached before
        // the view references are dropped.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        btnUnbindView.setOnClickListener(null);
        btnUnbindView = null;
    }
}
