/*
 * Binds the detail fragment's subclass-only views with Butter Knife. The constructor binds the
 * base class views through super first, then finds each view by id and casts it to the field's
 * type. findRequiredViewAsType throws an exception naming the field if a view is missing or has
 * the wrong type. unbind reverses this: it drops the target, nulls the subclass fields and only
 * then lets the base binding clear its own.
 */
package com.zero.you.vip.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.zero.you.pin.R;

public class TaobaoZeroDetailsFragment_ViewBinding extends BaseZeroGoodsDetailsFragment_ViewBinding {
    private TaobaoZeroDetailsFragment target;

    @UiThread
    public TaobaoZeroDetailsFragment_ViewBinding(TaobaoZeroDetailsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
        target.tvXiaDan = Utils.findRequiredViewAsType(source, R.id.tv_xiadan, "field 'tvXiaDan'", TextView.class);
        target.rlKaiTong = Utils.findRequiredViewAsType(source, R.id.rl_kaitong, "field 'rlKaiTong'", RelativeLayout.class);
        target.tvGuoQiTime = Utils.findRequiredViewAsType(source, R.id.tv_guoqi_time, "field 'tvGuoQiTime'", TextView.class);
        target.layoutGuize = Utils.findRequiredViewAsType(source, R.id.ll_guize, "field 'layoutGuize'", LinearLayout.class);
        target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize2, "field 'tvGuize'", TextView.class);
        target.constraintQuan = Utils.findRequiredViewAsType(source, R.id.cl_quan, "field 'constraintQuan'", ConstraintLayout.class);
        target.rlQuan = Utils.findRequiredViewAsType(source, R.id.rl_quan, "field 'rlQuan'", RelativeLayout.class);
        target.constraintLinearQuan = Utils.findRequiredViewAsType(source, R.id.linear_quan, "field 'constraintLinearQuan'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TaobaoZeroDetailsFragment target = this.target;
        // target is set to null just below, so a second unbind call fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvOriginPrice = null;
        target.tvXiaDan = null;
        target.rlKaiTong = null;
        target.tvGuoQiTime = null;
        target.layoutGuize = null;
        target.tvGuize = null;
        target.constraintQuan = null;
        target.rlQuan = null;
        target.constraintLinearQuan = null;

        super.unbind();
    }
}
