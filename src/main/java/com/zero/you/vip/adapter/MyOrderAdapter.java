/*
 * Binds order records into item_my_oder cards showing the order id, a rounded goods image, the
 * settlement time, a status label with matching commission text, an optional description, the paid
 * amount and the pay time. onCreateViewHolder inflates the card and stores the parent's context.
 * onBindViewHolder runs bindOrder for the record at that position, then attaches a
 * CopyOrderClickListener built from this adapter and the holder. Each optional view is set to
 * shown or hidden on every bind, so recycled cards do not carry over another order's state.
 */
package com.zero.you.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.zero.you.pin.R;
import com.zero.you.vip.bean.CpsOrderRespon;
import com.zero.you.vip.status.OrderStatus;
import com.zero.you.vip.utils.RoundedCornersTransformation;
import com.zero.you.vip.widget.BaseViewHolder;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Set in onCreateViewHolder and null until the first card is created. bindOrder uses the item
     * view's own context instead.
     */
    Context context;
    private List<CpsOrderRespon.RecordsBean> orders;
    /**
     * Overwritten on each bind that has a goods image, so it holds the URL most recently computed.
     */
    private String imageUrl;

    /**
     * The list is kept as passed, so later edits to it need a notify call before the RecyclerView
     * shows them.
     */
    public MyOrderAdapter(@NonNull List<CpsOrderRespon.RecordsBean> orders) {
        this.orders = orders;
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        CpsOrderRespon.RecordsBean coupon = orders.get(position);
        bindOrder(holder, coupon);
        // The listener is built from the adapter and the holder rather than from the record.
        holder.setOnClickListener(R.id.tv_copy, new CopyOrderClickListener(this, holder));

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_oder, parent, false);
        return new BaseViewHolder(view);
    }

    private void bindOrder(BaseViewHolder holder, CpsOrderRespon.RecordsBean orderResp) {
        Context context = holder.itemView.getContext();


        holder.setText(R.id.tv_title, orderResp.getOrderId());
        if (orderResp.getGoodsImg() != null) {
            if (orderResp.getGoodsImg().startsWith("http")) {
                imageUrl = orderResp.getGoodsImg();
            } else {
                imageUrl = "https://" + orderResp.getGoodsImg();
            }
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.no_banner)
                    .transform(new RoundedCornersTransformation(context, 10))
                    .dontAnimate()
                    .into((ImageView) holder.getView(R.id.iv_pic));
        } else {
            // Cancels a load still running for the order bound before, so it cannot land here.
            Glide.with(context).clear(holder.getView(R.id.iv_pic));
            ((ImageView) holder.getView(R.id.iv_pic)).setImageResource(R.drawable.no_banner);
        }

        String status = orderResp.getBcbuyStatus();
        // Logs the status and order id at error level on every bind.
        LogUtil.error("MyOrderAdapter", "status:" + status + " ,订单编号:" + orderResp.getOrderId());
        // The settlement line is shown only when settleTime is non-null, and hidden otherwise.
        if (orderResp.getSettleTime() != null) {
            holder.setVisible(R.id.tv_settlement_time, true);
            holder.setText(R.id.tv_settlement_time, context.getResources().getString(R.string.format_order_settled_time, orderResp.getSettleTime()));
        } else {
            holder.setVisibleOrGone(R.id.tv_settlement_time, false);
        }

        // status is compared with the text of three OrderStatus.settled entries. fourth shows the
        // invalid label in grey with no commission. third shows the uncredited label with the
        // predicted balance. second shows the credited label with the settled balance. Any other
        // value, including null, blanks the label and hides the commission, because equals is
        // called on the constant.
        if (OrderStatus.settled.fourth.getText().equals(status)) {
            holder.setText(R.id.tv_status, R.string.text_order_status_invalid);
            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.col_999));
            holder.setVisible(R.id.tv_commission, false);
        } else if (OrderStatus.settled.third.getText().equals(status)){
            holder.setVisible(R.id.tv_commission, true);
            holder.setText(R.id.tv_status, R.string.text_order_status_uncredited);
            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.gold_C3A438));
            holder.setText(R.id.tv_commission, context.getResources().getString(R.string.format_order_no_commission_amount, orderResp.getPredictBalance()));
        } else if (OrderStatus.settled.second.getText().equals(status)) {
            holder.setVisible(R.id.tv_commission, true);
            holder.setText(R.id.tv_status, R.string.text_order_status_credited);
            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.gold_C3A438));
            holder.setText(R.id.tv_commission, context.getResources().getString(R.string.format_order_settlement_commission_amount, orderResp.getSettleBalance()));
        }else {
            holder.setVisible(R.id.tv_commission, false);
            holder.setText(R.id.tv_status, "");
        }

        if (StringUtils.isEmpty(orderResp.getOrderDesc())) {
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_desc, orderResp.getOrderDesc());
        }

        holder.setText(R.id.tv_pay_amount, context.getResources().getString(R.string.format_order_no_pay_amount, orderResp.getPayPrice()));
        // When both the pay price and the predicted balance are exactly "0", "--" replaces both
        // amounts. This writes tv_commission even if the status branch has hidden it.
        if ("0".equals(orderResp.getPayPrice())&&"0".equals(orderResp.getPredictBalance())){
            holder.setText(R.id.tv_pay_amount, context.getResources().getString(R.string.format_order_no_pay_amount, "--"));
            holder.setText(R.id.tv_commission, context.getResources().getString(R.string.format_order_no_commission_amount,"--"));
        }

        // The pay time is always formatted into the label, so a null value is printed as "null".
        holder.setText(R.id.tv_paid_time, context.getResources().getString(R.string.format_order_pay_time, orderResp.getPayTime()));
    }
}
