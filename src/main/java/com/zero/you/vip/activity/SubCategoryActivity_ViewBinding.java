/*
 * Fills a SubCategoryActivity's title bar, tab indicator, more icon and pager fields from the
 * given source view when constructed, and sets those fields back to null in unbind.
 */
package com.zero.you.vip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.you.pin.R;
import com.zero.you.vip.widget.indicator.MagicIndicator;

/**
 * 子分类页面 View 绑定
 */
public class SubCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; the first unbind sets it to null, which marks the bindings
     * as cleared.
     */
    private SubCategoryActivity target;

    @UiThread
    public SubCategoryActivity_ViewBinding(SubCategoryActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or the view has another type, so layout changes fail here at binding time.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mTabSubcategory = Utils.findRequiredViewAsType(source, R.id.magic_indicator_subcategory, "field 'mTabSubcategory'", MagicIndicator.class);
        target.ivNavMore = Utils.findRequiredViewAsType(source, R.id.iv_nav_more, "field 'ivNavMore'", ImageView.class);
        target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before clearing the views, so a second call
        // throws instead of clearing twice.
        SubCategoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.mTabSubcategory = null;
        target.ivNavMore = null;
        target.mVpMain = null;
    }
}
