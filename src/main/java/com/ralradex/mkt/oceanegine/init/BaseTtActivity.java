/*
 * Activity that shows a draw widget inside a fragment. onCreate sets the layout and reads ad
 * position ids from the launching intent. It then builds the widget through DrawWidgetManager,
 * with DrawListener and DrawAdListener attached, and adds the widget's fragment to the container.
 * The widget also decides whether back presses are honoured, and it is destroyed along with the
 * activity.
 */
package com.ralradex.mkt.oceanegine.init;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.mkt.oceanegine.draw.DrawWidgetManager;
import com.zero.ads.resource.R$id;
import com.zero.ads.resource.R$layout;

public class BaseTtActivity extends FragmentActivity {

    private IDPWidget drawWidget;

    private Fragment fragment = null;

    /**
     * A VIEW intent with the "client" scheme takes both ids from the URI query parameters; any
     * other intent takes them from the "TtposId" and "TtdrawposId" string extras. Missing values
     * arrive as null and are filled in by loadAd.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        String scheme = intent.getScheme();
        if ("android.intent.action.VIEW".equals(action) && "client".equals(scheme)) {
            Uri uri = intent.getData();
            loadAd(uri.getQueryParameter("posId"), uri.getQueryParameter("drawposId"));
        } else {
            String posId = getIntent().getStringExtra("TtposId");
            String drawposId = getIntent().getStringExtra("TtdrawposId");
            loadAd(posId, drawposId);
        }
    }

    /**
     * The fragment is added only the first time it is fetched; drawWidget must already be set by
     * handleIntent, so this has to run after it in onCreate.
     */
    private void showFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (null == fragment) {
            fragment = drawWidget.getFragment();
            transaction.add(R$id.iv_listitem_express, fragment);
        }
        transaction.show(fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (null != drawWidget) {
            // Back is swallowed while the widget reports canBackPress() as false; with no widget,
            // the default handling runs.
            if (!drawWidget.canBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.native_ad);
        handleIntent(getIntent());
        showFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != drawWidget) {
            drawWidget.destroy();
        }
    }

    private void loadAd(String posId, String drawposId) {

        // Null ids fall back to the values held in VideoIds.INSTANCE.
        if (posId == null) {
            posId = VideoIds.INSTANCE.getVideo_id();
        }
        if (drawposId == null) {
            drawposId = VideoIds.INSTANCE.getVideo_draw_id();
        }

        LogUtil.error("BaseTtActivity", "posId:" + posId + ",drawposId:" + drawposId);
        DPWidgetDrawParams params = DPWidgetDrawParams.obtain()
                .adCodeId(posId)
                .nativeAdCodeId(drawposId)
                .adOffset(0)
                //是否隐藏关闭按钮
                .hideClose(false, null)
                .listener(new DrawListener(this))
                .adListener(new DrawAdListener(this));
        drawWidget = DrawWidgetManager.getInstance().createDraw(params);
    }

}
