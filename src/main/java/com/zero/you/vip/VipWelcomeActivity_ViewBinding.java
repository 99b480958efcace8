/*
 * ButterKnife binding that sets VipWelcomeActivity.tvStart from the view on construction and
 * clears it on unbind.
 */
package com.zero.you.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;

public final class VipWelcomeActivity_ViewBinding implements Unbinder {
    private VipWelcomeActivity target;

    @UiThread
    public VipWelcomeActivity_ViewBinding(VipWelcomeActivity target, View view) {
        this.target = target;

        // findOptionalViewAsType leaves tvStart null when the layout has no tv_start, so the
        // activity must cope with a null field.
        target.tvStart = Utils.findOptionalViewAsType(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    }

    @Override
    public void unbind() {
        VipWelcomeActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStart = null;
    }
}
