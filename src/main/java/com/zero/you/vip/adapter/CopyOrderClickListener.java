/*
 * Handles the copy button of an order row by putting the row's order number on the clipboard under
 * the label orderId, then showing a toast.
 */
package com.zero.you.vip.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zero.you.pin.R;
import com.zero.you.vip.cache.ToastUtil;
import com.zero.you.vip.widget.BaseViewHolder;

/**
 * Copies the order number shown in the row to the clipboard.
 */
class CopyOrderClickListener implements View.OnClickListener {
    final MyOrderAdapter adapter;
    final BaseViewHolder holder;

    CopyOrderClickListener(MyOrderAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        // The text is read when the click happens, so the copied number is whatever the holder's
        // title shows at that moment.
        CharSequence orderId = ((TextView) holder.getView(R.id.tv_title)).getText();
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied and no toast is shown.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("orderId", orderId));
            ToastUtil.show(context, "复制成功");
        }
    }
}
