/*
 * Entry point for loading one video card: each loadCard call builds its own presenter, stores the
 * view type and params on it and starts the request, so separate calls never share a requesting
 * flag.
 */
package com.bytedance.sdk.dp.videocard;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

/**
 * 请求单个视频卡片
 */
public class SingleCardLauncher {

    private SingleCardLauncher() {
    }

    public static SingleCardLauncher create() {
        return new SingleCardLauncher();
    }

    public void loadCard(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback, int viewType) {
        SingleCardPresenter presenter = new SingleCardPresenter();
        presenter.setParams(viewType, params);
        presenter.requestCard(callback);
    }

}
