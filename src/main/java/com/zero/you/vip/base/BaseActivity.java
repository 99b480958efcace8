package com.zero.you.vip.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zero.you.vip.cache.ToastUtil;
import com.zero.you.vip.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Base screen: creates its presenter, then runs initLayout, initView, initData and initListener(s)
 * in that order. A launching intent with a data URI goes to onClientUri and handleDeepLink before
 * the views exist and to onClientIntent after; a new intent with a URI goes to onClientIntent.
 * Back goes to interceptBackPress, then handleBackPress: on the task's root screen the first press
 * only warns, and a second within two seconds closes it.
 */
public abstract class BaseActivity<P> extends AppCompatActivity implements MvpPresenter {
    /** Every BaseActivity that is created and not yet destroyed, oldest first. */
    public static final List<Activity> activityStack = new LinkedList<>();

    private static final long EXIT_INTERVAL = 2000;

    private P presenter;
    private Dialog loadingDialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    long lastBackPressTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityStack.add(this);
        presenter = createPresenter();
        Intent intent = getIntent();
        boolean hasUri = intent != null && intent.getData() != null;
        if (hasUri) {
            onClientUri(intent);
        }
        handleDeepLink(intent);
        initLayout();
        initView();
        initData();
        initListener();
        initListeners();
        if (hasUri) {
            onClientIntent(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getData() != null) {
            onClientIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        activityStack.remove(this);
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    protected void initLayout() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    /**
     * A launching intent's data URI, before the views exist; true when it was handled.
     */
    public boolean onClientUri(Intent intent) {
        return false;
    }

    public boolean handleDeepLink(Intent intent) {
        return false;
    }

    /**
     * An intent with a data URI, once the views exist (and for each new intent).
     */
    public boolean onClientIntent(Intent intent) {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (interceptBackPress() || handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    protected boolean interceptBackPress() {
        return false;
    }

    /**
     * On the task's root screen the first press shows a notice and is consumed; a second press
     * within two seconds closes the screen. Elsewhere the press is left to the default.
     */
    protected boolean handleBackPress() {
        if (!isTaskRoot()) {
            return false;
        }
        if (lastBackPressTime == 0) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.showToast(this, "再按一次退出程序");
            mainHandler.postDelayed(new ActivityResetRunnable(this), EXIT_INTERVAL);
            return true;
        }
        finish();
        return true;
    }

    public static void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Shows the message as a long toast on the main thread, from any thread.
     */
    public void runAsyncTask(String msg) {
        mainHandler.post(new ToastMessageRunnable(this, msg));
    }

    public void openActivity(Class<? extends Activity> target) {
        startActivity(new Intent(this, target));
    }

    public void openActivity(Class<? extends Activity> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    protected String getTrimmedText(TextView view) {
        return view.getText().toString().trim();
    }
}
