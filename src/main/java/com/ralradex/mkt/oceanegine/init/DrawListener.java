/*
 * Receives content callbacks from the draw widget built in BaseTtActivity and logs each one at
 * error level under the "BaseTtActivity" tag, after first calling the superclass. Callbacks that
 * carry a map log either "map is null" or the map's toString, so a null map never reaches
 * toString. Callbacks without a map log their scalar values directly. None of the overrides
 * changes the state of the widget or the activity.
 */
package com.ralradex.mkt.oceanegine.init;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.IDPDrawListener;
import com.ralradex.base.common.util.LogUtil;

import java.util.List;
import java.util.Map;

class DrawListener extends IDPDrawListener {
    final BaseTtActivity activity;

    DrawListener(BaseTtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDPClickAuthorName(Map<String, Object> map) {
        // Author-name, avatar and comment clicks are logged the same way and trigger nothing else.
        super.onDPClickAuthorName(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPClickAuthorName map is null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPClickAuthorName map is " + map.toString());
        }
    }

    @Override
    public void onDPClickAvatar(Map<String, Object> map) {
        super.onDPClickAvatar(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPClickAvatar map is null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPClickAvatar map is " + map.toString());
        }
    }

    @Override
    public void onDPClickComment(Map<String, Object> map) {
        super.onDPClickComment(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPClickComment map is null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPClickComment map is " + map.toString());
        }
    }

    /**
     * isLike is logged unchanged next to the map.
     */
    @Override
    public void onDPClickLike(boolean isLike, Map<String, Object> map) {
        super.onDPClickLike(isLike, map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPClickLike map is null, b is " + isLike);
        } else {
            LogUtil.error("BaseTtActivity", "onDPClickLike map is " + map.toString() + ", b is " + isLike);
        }
    }

    @Override
    public void onDPClose() {
        super.onDPClose();
        // onDPClose takes no arguments, so only the event name is logged; the activity is not
        // finished here.
        LogUtil.error("BaseTtActivity", "onDPClose");
    }

    @Override
    public void onDPPageChange(int position) {
        super.onDPPageChange(position);
        // The position is appended after "i is", for example "onDPPageChange i is 3" for position
        // 3.
        LogUtil.error("BaseTtActivity", "onDPPageChange i is " + position);
    }

    @Override
    public void onDPRefreshFinish() {
        super.onDPRefreshFinish();
        LogUtil.error("BaseTtActivity", "onDPRefreshFinish");
    }

    /**
     * There are two onDPReportResult overloads; this one logs only the boolean, and the one at the
     * end also logs the map.
     */
    @Override
    public void onDPReportResult(boolean isSucceed) {
        super.onDPReportResult(isSucceed);
        LogUtil.error("BaseTtActivity", "onDPReportResult b is " + isSucceed);
    }

    /**
     * code and msg are logged in both branches, whether or not the map is null.
     */
    @Override
    public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
        super.onDPRequestFail(code, msg, map);
        if (null == map) {
            // Here the code comes before the message, the reverse of the order in DrawAdListener's
            // request-fail log.
            LogUtil.error("BaseTtActivity", "onDPRequestFail map is null, i is " + code + ", s is " + msg);
        } else {
            LogUtil.error("BaseTtActivity", "onDPRequestFail map is " + map.toString() + ", i is " + code + ", s is " + msg);
        }
    }

    @Override
    public void onDPRequestStart(@Nullable Map<String, Object> map) {
        // The map is annotated @Nullable, which the null branch below handles.
        super.onDPRequestStart(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPRequestStart map is null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPRequestStart map is " + map.toString());
        }
    }

    @Override
    public void onDPRequestSuccess(List<Map<String, Object>> list) {
        super.onDPRequestSuccess(list);
        // The list is concatenated directly, so a null list logs as "null" instead of throwing,
        // and a non-null list logs each map through List.toString.
        LogUtil.error("BaseTtActivity", "onDPRequestSuccess list is " + list);
    }

    @Override
    public void onDPVideoCompletion(Map<String, Object> map) {
        // The five video callbacks (completion, continue, over, pause and play) only log their
        // map; none of them reports through AdReporter the way DrawAdListener's play start does.
        super.onDPVideoCompletion(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPVideoCompletion map is null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPVideoCompletion map is " + map.toString());
        }
    }

    @Override
    public void onDPVideoContinue(Map<String, Object> map) {
        super.onDPVideoContinue(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPVideoContinue map is null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPVideoContinue map is " + map.toString());
        }
    }

    @Override
    public void onDPVideoOver(Map<String, Object> map) {
        super.onDPVideoOver(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPVideoOver map is null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPVideoOver map is " + map.toString());
        }
    }

    @Override
    public void onDPVideoPause(Map<String, Object> map) {
        super.onDPVideoPause(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPVideoPause map is null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPVideoPause map is " + map.toString());
        }
    }

    @Override
    public void onDPVideoPlay(Map<String, Object> map) {
        super.onDPVideoPlay(map);
        if (null == map) {
            LogUtil.error("BaseTtActivity", "onDPVideoPlay map is null");
        } else {
            LogUtil.error("BaseTtActivity", "onDPVideoPlay map is " + map.toString());
        }
    }

    @Override
    public void onDPReportResult(boolean isSucceed, Map<String, Object> map) {
        super.onDPReportResult(isSucceed, map);
        // This overload writes map == null instead of null == map, with the same effect; the
        // boolean is appended after the map.
        if (map == null) {
            LogUtil.error("BaseTtActivity", "onDPReportResult map is null, b is " + isSucceed);
        } else {
            LogUtil.error("BaseTtActivity", "onDPReportResult map is " + map.toString() + ", b is " + isSucceed);
        }
    }
}
