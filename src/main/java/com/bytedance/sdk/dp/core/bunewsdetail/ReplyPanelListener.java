/*
 * Keeps the host fragment in step with panels opened from the reply flow. A ReplyDetailFragment
 * that opens is stored as the host's replyFragment, and the reference is cleared when one closes.
 * Any panel opening disables swipe-back and any panel closing re-enables it, but only when the
 * host activity is a DPNewsDetailActivity.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.proguard.detail.PanelFragment;
import com.bytedance.sdk.dp.proguard.detail.ReplyDetailFragment;
import com.bytedance.sdk.dp.proguard.fragment.BaseFragment;

/**
 * 回复详情面板展示状态回调
 */
class ReplyPanelListener implements PanelFragment.Listener {

    /**
     * Reaches the fragment through the handler's host field.
     */
    final JsBridgeHandler owner;

    ReplyPanelListener(JsBridgeHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClose(BaseFragment baseView) {
        if (baseView instanceof ReplyDetailFragment) {
            if (owner.host.replyFragment != null) {
                owner.host.replyFragment = null;
            }
        }
        if (owner.host.getHostActivity() instanceof DPNewsDetailActivity) {
            ((DPNewsDetailActivity) owner.host.getHostActivity()).setSwipeBackEnabled(true);
        }
    }

    @Override
    public void onOpen(BaseFragment baseView) {
        if (baseView instanceof ReplyDetailFragment) {
            owner.host.replyFragment = (ReplyDetailFragment) baseView;
        }
        if (owner.host.getHostActivity() instanceof DPNewsDetailActivity) {
            ((DPNewsDetailActivity) owner.host.getHostActivity()).setSwipeBackEnabled(false);
        }
    }
}
