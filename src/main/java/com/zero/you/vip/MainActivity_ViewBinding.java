/*
 * ButterKnife binding that, on the UI thread, finds the five tab IconViews in the given view by id
 * and assigns them to MainActivity's fields. unbind later nulls those fields and its own target,
 * so it can run only once.
 */
package com.zero.you.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;
import com.zero.you.vip.widget.view.IconView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another type, so the layout
        // must hold all five tabs as IconView.
        target.tabHome = Utils.findRequiredViewAsType(view, R.id.tab_home, "field 'tabHome'", IconView.class);
        target.tabWebEarn = Utils.findRequiredViewAsType(view, R.id.tab_web_earn, "field 'tabWebEarn'", IconView.class);
        target.tabVipCenter = Utils.findRequiredViewAsType(view, R.id.tab_vip_center, "field 'tabVipCenter'", IconView.class);
        target.tabVipRight = Utils.findRequiredViewAsType(view, R.id.tab_vip_right, "field 'tabVipRight'", IconView.class);
        target.tabMe = Utils.findRequiredViewAsType(view, R.id.tab_me, "field 'tabMe'", IconView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabHome = null;
        target.tabWebEarn = null;
        target.tabVipCenter = null;
        target.tabVipRight = null;
        target.tabMe = null;
    }
}
