/*
 * React Native view manager for an ad container exposed to JavaScript as SettingAds. Each view
 * comes from createViewInstance and receives a reactConfig JSON string prop. When that JSON names
 * an entrance, an AdsLoadTask runs on the main thread to load a banner into the view.
 * traverseViewGroup is a separate helper that walks a view tree breadth-first.
 */
package com.zero.you.vip.reactnative.setting;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.ralradex.base.common.util.ThreadUtils;

import java.util.LinkedList;

import org.json.JSONObject;

/**
 * @description: 设置页面的原生容器，用于显示广告
 */
public class SettingAdsManager extends SimpleViewManager<SettingAdsRnView> {
    ReactApplicationContext mCallerContext;

    public SettingAdsManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    /**
     * 从RN侧获取加载的配置，当完成属性setter操作后进行广告的加载
     */
    @ReactProp(name = "reactConfig")
    public void setReactConfig(SettingAdsRnView view, String jsonString) {
        String entrance = null;
        // Malformed JSON and a missing entrance key both leave entrance null, and then no ad is
        // loaded; a config with entrance set to x loads for x, while an empty object returns
        // early.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            entrance = jsonObject.optString("entrance", null);
        } catch (Exception e) {
        }
        if (entrance == null) {
            return;
        }
        // The view is cleared and filled by AdsLoadTask on the main thread, not inside this
        // setter.
        ThreadUtils.runOnMainThread(new AdsLoadTask(this, view, entrance));
    }

    /**
     * Walks the tree breadth-first with a queue. It counts each ViewGroup once and each non-group
     * child once, and sets every descendant's layout width and height to -1 (MATCH_PARENT) along
     * the way. A null view counts 0 and a plain view 1. Example: a root holding two TextViews and
     * a FrameLayout with one ImageView counts 1 for the root, 2 for the leaves, 1 for the
     * FrameLayout and 1 for its leaf, giving 5.
     */
    public int traverseViewGroup(View parentView) {
        int childCount = 0;
        if (parentView == null) {
            return 0;
        }
        if (!(parentView instanceof ViewGroup)) {
            return 1;
        }
        ViewGroup viewGroup = (ViewGroup) parentView;
        LinkedList<ViewGroup> viewGroups = new LinkedList<>();
        viewGroups.add(viewGroup);
        while (!viewGroups.isEmpty()) {
            ViewGroup current = viewGroups.removeFirst();
            childCount++;
            for (int i = 0; i < current.getChildCount(); i++) {
                View child = current.getChildAt(i);
                child.getLayoutParams().width = -1;
                child.getLayoutParams().height = -1;
                // Setting the params back triggers a layout request, so the new width and height
                // take effect.
                child.setLayoutParams(child.getLayoutParams());
                if (child instanceof ViewGroup) {
                    viewGroups.addLast((ViewGroup) child);
                } else {
                    childCount++;
                }
            }
        }
        return childCount;
    }

    @NonNull
    @Override
    protected SettingAdsRnView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Each SettingAds element on the JS side gets its own container view.
        return new SettingAdsRnView(reactContext);
    }

    @Override
    @NonNull
    public String getName() {
        return "SettingAds";
    }
}
