/*
 * Resizes an Activity's content FrameLayout to the window's visible height so the layout shrinks
 * above the soft keyboard and grows back when it closes. attach installs one adjuster per content
 * view, marked by a view tag, and posts a LayoutWatcherTask holding it. resizeContent compares the
 * visible height with the last height it applied and rewrites the layout height only when the
 * keyboard state seems to change.
 */
package com.zero.you.vip.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zero.you.pin.R;

public class SoftInputAdjuster {
    Activity activity;
    View contentView;
    /**
     * -1 means no resize has been applied yet, so the first keyboard-closed pass does nothing.
     */
    private int previousHeight = -1;
    private ViewGroup.LayoutParams layoutParams;
    /**
     * The marker object stored as the content view's tag. Its presence shows that an adjuster is
     * already installed.
     */
    final Object tagLock = new Object();

    /**
     * 附加到Activity
     *
     * @param activity activity
     */
    public static void attach(@NonNull Activity activity) {
        // The instance is kept alive only through the posted task, so nothing is returned.
        new SoftInputAdjuster(activity);
    }

    private SoftInputAdjuster(Activity activity) {
        this.activity = activity;
        contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        // 跟 activity 实例挂钩
        if (contentView.getTag(R.id.TAG_ADJUST_VIEW) != null) return;
        contentView.setTag(R.id.TAG_ADJUST_VIEW, tagLock);
        contentView.post(new LayoutWatcherTask(this));
    }

    /**
     * 调整contentView的大小
     */
    final void resizeContent() {
        int visibleHeight = getVisibleHeight();
        //这里只要高度有变化，我们就认定为键盘状态发生了变化
        if (visibleHeight == previousHeight) {
            return;
        }

        if (layoutParams == null) {
            // 只获取一次
            layoutParams = contentView.getLayoutParams();
        }

        int layoutHeight = contentView.getHeight();
        // A change of more than a quarter of the layout height counts as the keyboard opening.
        // With layout 2000 and visible 1200, 800 > 500, so the height becomes 1200. When the
        // keyboard closes, layout 1200 and visible 2000 also differ by 800, and the height returns
        // to 2000. layoutHeight / 4 uses integer division.
        if (Math.abs(layoutHeight - visibleHeight) > layoutHeight / 4) {
            // 如果键盘弹出，这个可视高度应该是小于布局高度的，否则键盘是收起的
            // 这里修改布局的可用高
            layoutParams.height = visibleHeight;
            previousHeight = visibleHeight;
        } else if (previousHeight == -1) {
            // 键盘收起,如果之前没有做过任何修改，则不进行重绘
            return;
        } else {
            // 键盘收起,重置布局为可用高
            layoutParams.height = visibleHeight;
            previousHeight = visibleHeight;
        }
        // The new height only takes effect on the next layout pass, which requestLayout schedules.
        contentView.requestLayout();
    }

    /**
     * 获取控件的可见高
     *
     * @return visibleHeight
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // With a transparent status bar, the content spans from the top of the screen, so the
        // visible bottom edge is used as the height. Otherwise the status bar area at r.top is
        // subtracted.
        if (StatusBarHelper.isStatusBarTransparent(activity)) {
            return r.bottom;
        } else {
            return r.bottom - r.top;
        }
    }
}
