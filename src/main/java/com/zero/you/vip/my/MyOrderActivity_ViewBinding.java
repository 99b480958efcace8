/*
 * Binds MyOrderActivity to its layout. The constructor fills the activity's view fields and gives
 * the im_kefu image, back icon and instruction text one debounced listener each, all ending in
 * onViewClicked. unbind reverses this and may run only once per binding.
 */
package com.zero.you.vip.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zero.you.pin.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity activity;
    private View imKefuView;
    private View backView;
    private View orderInstructionView;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has the wrong type, so a mismatched layout surfaces at bind time rather than later.
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_shoporder, "field 'recyclerView'", RecyclerView.class);
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        activity.vpMain = Utils.findRequiredViewAsType(view, R.id.vp_main, "field 'vpMain'", ViewPager.class);
        imKefuView = Utils.findRequiredView(view, R.id.im_kefu, "field 'imKefu' and method 'onViewClicked'");
        activity.imKefu = Utils.castView(imKefuView, R.id.im_kefu, "field 'imKefu'", ImageView.class);
        imKefuView.setOnClickListener(new CustomerServiceClick(this, activity));
        // The back and instruction views have no activity field; they are held here only so unbind
        // can clear their listeners.
        backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new BackClick(this, activity));
        orderInstructionView = Utils.findRequiredView(view, R.id.tv_order_instruction, "method 'onViewClicked'");
        orderInstructionView.setOnClickListener(new OrderInstructionClick(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity activity = this.activity;
        // A null activity reference marks a binding that is already unbound, so a second unbind
        // throws instead of touching views it has already released.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.recyclerView = null;
            activity.tabLayout = null;
            activity.vpMain = null;
            activity.imKefu = null;
            // Detaching the listeners drops their references to the activity, so views that
            // outlive the activity no longer keep it reachable.
            this.imKefuView.setOnClickListener((View.OnClickListener) null);
            this.imKefuView = null;
            this.backView.setOnClickListener((View.OnClickListener) null);
            this.backView = null;
            this.orderInstructionView.setOnClickListener((View.OnClickListener) null);
            this.orderInstructionView = null;
        }
    }
}
