/*
 * Full-screen draw-video screen that hosts the fragment of a DrawFragmentHolder. Five launch
 * methods each write every pending static and set a "from" code, then start the activity from the
 * application context. The codes are 1 for launchWithAdCodes, 2 for launchSingle, 3 for
 * launchFromList, 4 for launchWithListeners and 5 for launchFeedDraw. onCreate copies and clears
 * the statics, finishes when checkArguments rejects them, keeps the screen on, builds the draw
 * params and DrawPlayArgs, and swaps the fragment into the frame. Back presses can be blocked by
 * the holder, and onDestroy unregisters the params hash from DrawPlayerManager.
 */
package com.bytedance.sdk.dp.act;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.draw.DrawPlayerManager;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.utils.DisplayUtils;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.utils.WindowUtils;
import com.bytedance.sdk.dp.proguard.draw.DrawFragmentHolder;
import com.bytedance.sdk.dp.proguard.draw.DrawPlayArgs;

import java.util.List;

public class DPDrawPlayActivity extends BaseActivity {
    /**
     * Created in initDrawFragment; null if onCreate finished early, which onBackPressed allows
     * for.
     */
    private DrawFragmentHolder drawFragment;

    private VideoItem feed;
    private String adCodeId;
    private String nativeAdCodeId;
    private int from;
    private List<VideoItem> feedList;
    private int position;
    private IDPDrawListener drawListener;
    private IDPAdListener adListener;

    /**
     * Hash of the DPWidgetDrawParams given to the fragment, kept to unregister from
     * DrawPlayerManager in onDestroy; stays 0 if the params were never built.
     */
    private int paramsHash;

    /**
     * Launch arguments are passed through statics and consumed in onCreate. Each launch method
     * sets all of them, resetting the ones it does not use, so a later launch before onCreate
     * replaces every earlier value.
     */
    private static VideoItem pendingFeed;
    private static String pendingAdCodeId;
    private static String pendingNativeAdCodeId;
    private static int pendingFrom;
    private static List<VideoItem> pendingFeedList;
    private static int pendingPosition;
    private static IDPDrawListener pendingDrawListener;
    private static IDPAdListener pendingAdListener;

    /**
     * Single feed, from code 2; the native ad code id and ad listener are reset to null.
     */
    public static void launchSingle(VideoItem feed, String adCodeId, IDPDrawListener listener) {
        pendingFeed = feed;
        pendingAdCodeId = adCodeId;
        pendingFrom = 2;
        pendingNativeAdCodeId = null;
        pendingFeedList = null;
        pendingPosition = 0;
        pendingAdListener = null;
        pendingDrawListener = listener;
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The only list launch, from code 3. The single feed is cleared, and position is passed on
     * without being checked against the list size.
     */
    public static void launchFromList(List<VideoItem> list, String adCodeId, String nativeAdCodeId, int position, IDPDrawListener listener, IDPAdListener adListener) {
        pendingFeedList = list;
        pendingAdCodeId = adCodeId;
        pendingNativeAdCodeId = nativeAdCodeId;
        pendingFrom = 3;
        pendingFeed = null;
        pendingPosition = position;
        pendingDrawListener = listener;
        pendingAdListener = adListener;
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same fields as launchWithListeners except for from code 5.
     */
    public static void launchFeedDraw(VideoItem feed, String adCodeId, IDPDrawListener drawListener, IDPAdListener adListener) {
        pendingFeed = feed;
        pendingAdCodeId = adCodeId;
        pendingFrom = 5;
        pendingNativeAdCodeId = null;
        pendingFeedList = null;
        pendingPosition = 0;
        pendingDrawListener = drawListener;
        pendingAdListener = adListener;
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Single feed with both listeners and from code 4; the native ad code id is reset.
     */
    public static void launchWithListeners(VideoItem feed, String adCodeId, IDPDrawListener drawListener, IDPAdListener adListener) {
        pendingFeed = feed;
        pendingAdCodeId = adCodeId;
        pendingFrom = 4;
        pendingNativeAdCodeId = null;
        pendingFeedList = null;
        pendingPosition = 0;
        pendingDrawListener = drawListener;
        pendingAdListener = adListener;
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The only single-feed launch that also carries a native ad code id; from code 1.
     */
    public static void launchWithAdCodes(VideoItem feed, String adCodeId, String nativeAdCodeId,
                                         IDPDrawListener drawListener, IDPAdListener adListener) {
        pendingFeed = feed;
        pendingAdCodeId = adCodeId;
        pendingNativeAdCodeId = nativeAdCodeId;
        pendingFrom = 1;
        pendingFeedList = null;
        pendingPosition = 0;
        pendingDrawListener = drawListener;
        pendingAdListener = adListener;
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * On API 28 and above the layout may extend into the short-edge display cutout. The fullscreen
     * flags are ORed into the current system UI visibility so flags already set are kept; any
     * failure leaves the window as it is.
     */
    private void setupFullscreen() {
        try {
            Window window = getWindow();
            if (window == null) return;
            WindowManager.LayoutParams params = window.getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // getAttributes gives the parameters to edit; they only take effect once written back
            // here.
            getWindow().setAttributes(params);

            int uiOptions = getWindow().getDecorView().getSystemUiVisibility() |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } catch (Throwable t) {
        }
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.ttdp_anim_no_anim, R.anim.ttdp_anim_right_out);
    }

    @Override
    public void onBackPressed() {
        // The holder can veto back; when canBackPress is false the press is swallowed entirely.
        if (drawFragment != null && !drawFragment.canBackPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the slide-in entrance animation is used.
        overridePendingTransition(R.anim.ttdp_anim_right_in, R.anim.ttdp_anim_no_anim);
        super.onCreate(savedInstanceState);

        // BaseActivity.onCreate, including initWindow, has already run by now; the statics are
        // read only after that.
        feed = pendingFeed;
        adCodeId = pendingAdCodeId;
        nativeAdCodeId = pendingNativeAdCodeId;
        from = pendingFrom;
        feedList = pendingFeedList;
        position = pendingPosition;
        drawListener = pendingDrawListener;
        adListener = pendingAdListener;

        // Cleared right after copying so a later launch never reads these values.
        pendingFeed = null;
        pendingAdCodeId = null;
        pendingNativeAdCodeId = null;
        pendingFrom = 0;
        pendingFeedList = null;
        pendingPosition = 0;
        pendingDrawListener = null;
        pendingAdListener = null;

        // On rejection the activity finishes; drawFragment stays null and paramsHash stays 0.
        if (!checkArguments()) {
            finish();
            return;
        }

        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Throwable t) {
        }

        // Must run before the transaction below, which reads drawFragment.
        initDrawFragment();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ttdp_draw_play_frame, drawFragment.getFragment())
                .commitAllowingStateLoss();

        // Runs after setContentView in BaseActivity, so the frame is in the view tree by now.
        applyTopPadding(findViewById(R.id.ttdp_draw_play_frame));
    }

    /**
     * Sets a top padding equal to the status bar height only when the window has no title feature,
     * FLAG_FULLSCREEN is set and the device has a notch; otherwise, or on any error, the view is
     * left unchanged.
     */
    private void applyTopPadding(View view) {
        if (view == null) return;
        try {
            Window window = getWindow();
            if (window == null) return;
            if (!WindowUtils.checkFeature(window, Window.FEATURE_NO_TITLE)) return;
            if (!WindowUtils.checkFlag(window, WindowManager.LayoutParams.FLAG_FULLSCREEN)) return;
            if (DisplayUtils.hasNotch(this)) {
                int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
                view.setPadding(0, statusBarHeight, 0, 0);
            }
        } catch (Throwable t) {
        }
    }

    private void initDrawFragment() {
        drawFragment = new DrawFragmentHolder();
        drawFragment.getFragment();
        DPWidgetDrawParams drawParams = DPWidgetDrawParams.obtain()
                .adCodeId(adCodeId)
                .nativeAdCodeId(nativeAdCodeId)
                .hideClose(false, null)
                .listener(drawListener)
                .adListener(adListener);
        drawFragment.setParams(drawParams);
        // Stored for onDestroy. The listener field is then cleared, so after this the listener is
        // held only by drawParams.
        paramsHash = drawParams.hashCode();
        drawListener = null;
        // The args repeat the launch values, including a null feed or feedList when that launch
        // type doesn't use them.
        DrawPlayArgs args = DrawPlayArgs.obtain();
        args.setFeedList(feedList);
        args.setFeed(feed);
        args.setAdCodeId(adCodeId);
        args.setNativeAdCodeId(nativeAdCodeId);
        args.setFrom(from);
        args.setPosition(position);
        drawFragment.setArgs(args);
    }

    private boolean checkArguments() {
        // Needs a single feed or a non-empty list: for example, a null feed with an empty list
        // from launchFromList returns false.
        if (feed == null && (feedList == null || feedList.size() == 0)) {
            Logger.log("DPDrawPlayActivity", "check error: feed = null or feedlist = null");
            return false;
        }
        // Only codes 1 to 5 pass. An activity started without any launch method reads the cleared
        // pendingFrom of 0 and is finished.
        if (from != 1 && from != 2 && from != 3 && from != 4 && from != 5) {
            Logger.log("DPDrawPlayActivity", "check error: from=" + from);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // When onCreate finished early this passes 0.
        DrawPlayerManager.getInstance().unregister(paramsHash);
    }

    @Override
    protected void initWindow(@Nullable Window window) {
        // Called from BaseActivity.onCreate before the launch statics are read.
        setupFullscreen();
    }

    @Override
    protected Object getLayout() {
        return R.layout.ttdp_act_draw_play;
    }

}
