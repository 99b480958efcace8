/*
 * Wires HomeFragment's view fields. The constructor looks up each required id in the source view,
 * casts it to the field's type and assigns it on the fragment, and attaches click listeners to the
 * more, search and customer-service views. unbind reverses this and may run only once: it clears
 * the target, nulls every bound field on the fragment and detaches the three listeners. The
 * description strings passed to Utils appear in the error raised when a view is missing or of the
 * wrong type.
 */
package com.zero.you.vip.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;
import com.zero.you.vip.widget.indicator.MagicIndicator;

/**
 * Class name: HomeFragment_ViewBinding
 * Description: butterknife生成的绑定类
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private HomeFragment target;

    /**
     * Kept only so unbind can detach the click listeners from these three views.
     */
    private View navMoreView;
    private View searchView;
    private View kefuView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.mTabHome = Utils.findRequiredViewAsType(source, R.id.magic_indicator_home, "field 'mTabHome'", MagicIndicator.class);
        target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
        // Clickable views are fetched as a plain View first, so the same object is both cast into
        // the field and given a listener.
        View navMoreRaw = Utils.findRequiredView(source, R.id.iv_nav_more, "field 'ivNavMore' and method 'onClick'");
        target.ivNavMore = Utils.castView(navMoreRaw, R.id.iv_nav_more, "field 'ivNavMore'", ImageView.class);
        navMoreView = navMoreRaw;
        navMoreRaw.setOnClickListener(new HomeBindingClickListener(this, target));
        target.ivSeparate = Utils.findRequiredViewAsType(source, R.id.iv_separate, "field 'ivSeparate'", ImageView.class);
        View searchRaw = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(searchRaw, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = searchRaw;
        searchRaw.setOnClickListener(new HomeBindingClickListenerAlt(this, target));
        target.imRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'imRightIcon'", ImageView.class);
        target.tvKaiTong = Utils.findRequiredViewAsType(source, R.id.tv_kaitong, "field 'tvKaiTong'", TextView.class);
        target.rlKaiTong = Utils.findRequiredViewAsType(source, R.id.rl_kaitong, "field 'rlKaiTong'", RelativeLayout.class);
        target.imHomeQiangDao = Utils.findRequiredViewAsType(source, R.id.im_home_qiangdao, "field 'imHomeQiangDao'", ImageView.class);
        target.rlFragmentPreLoad = Utils.findRequiredViewAsType(source, R.id.rl_fragment_pre_load, "field 'rlFragmentPreLoad'", RelativeLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_network_error, "field 'constraintLayout'", ConstraintLayout.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
        target.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'clHeader'", ConstraintLayout.class);
        View kefuRaw = Utils.findRequiredView(source, R.id.tv_home_kefu, "field 'tvHomeKefu' and method 'onClick'");
        target.tvHomeKefu = Utils.castView(kefuRaw, R.id.tv_home_kefu, "field 'tvHomeKefu'", TextView.class);
        kefuView = kefuRaw;
        kefuRaw.setOnClickListener(new HomeBindingClickListenerB(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so a repeated call hits the check above.
        this.target = null;

        target.mTabHome = null;
        target.mVpMain = null;
        target.ivNavMore = null;
        target.ivSeparate = null;
        target.tvSearch = null;
        target.imRightIcon = null;
        target.tvKaiTong = null;
        target.rlKaiTong = null;
        target.imHomeQiangDao = null;
        target.rlFragmentPreLoad = null;
        target.constraintLayout = null;
        target.btnRetry = null;
        target.clHeader = null;
        target.tvHomeKefu = null;

        // Detaching removes each view's hold on its listener, which was created with this binding
        // and the fragment.
        navMoreView.setOnClickListener(null);
        navMoreView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
    }
}
