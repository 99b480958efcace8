/*
 * Binds and releases the extra views of FiftyMoneyShopDetailsFragment, following the ButterKnife
 * binding pattern. The constructor first lets the base details binding bind its own fields. It
 * then looks up eight more views in the source view by id and assigns them to the fragment. unbind
 * clears those eight fields before delegating to the base unbind, which reverses the constructor's
 * order.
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

public class FiftyMoneyShopDetailsFragment_ViewBinding extends BaseZeroGoodsDetailsFragment_ViewBinding {
  private FiftyMoneyShopDetailsFragment target;

  @UiThread
  public FiftyMoneyShopDetailsFragment_ViewBinding(FiftyMoneyShopDetailsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, naming the field in the message.
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvXiaDan = Utils.findRequiredViewAsType(source, R.id.tv_xiadan, "field 'tvXiaDan'", TextView.class);
    target.tvGuoQiTime = Utils.findRequiredViewAsType(source, R.id.tv_guoqi_time, "field 'tvGuoQiTime'", TextView.class);
    target.layoutGuize = Utils.findRequiredViewAsType(source, R.id.ll_guize, "field 'layoutGuize'", LinearLayout.class);
    target.constraintQuan = Utils.findRequiredViewAsType(source, R.id.cl_quan, "field 'constraintQuan'", ConstraintLayout.class);
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize2, "field 'tvGuize'", TextView.class);
    target.constraintLinearQuan = Utils.findRequiredViewAsType(source, R.id.linear_quan, "field 'constraintLinearQuan'", ConstraintLayout.class);
    target.relativeKaiTong = Utils.findRequiredViewAsType(source, R.id.rl_kaitong, "field 'relativeKaiTong'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FiftyMoneyShopDetailsFragment target = this.target;
    // The first unbind nulls target, so calling unbind a second time on the same binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginPrice = null;
    target.tvXiaDan = null;
    target.tvGuoQiTime = null;
    target.layoutGuize = null;
    target.constraintQuan = null;
    target.tvGuize = null;
    target.constraintLinearQuan = null;
    target.relativeKaiTong = null;

    // The base fields are cleared only after this subclass's fields, the reverse of the binding
    // order in the constructor.
    super.unbind();
  }
}
