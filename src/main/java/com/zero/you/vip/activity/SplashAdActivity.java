/*
 * Shows a splash ad and then routes onward. onCreate first marks a VIEW intent with the "client"
 * scheme as a "back" launch, then either moves on at once (ads disabled, or config
 * "mSplashFirstLaunch" false) or loads the ad with a timeout and starts the progress bar. Only
 * onSplashClosed navigates, through jumpToNext; a timeout just completes the bar. The static
 * starters pass "afterAction" and "timeout" extras.
 */
package com.zero.you.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.ralradex.base.common.util.LogUtil;
import com.zero.ads.splash.MSplashAdActivity;
import com.zero.you.pin.R;
import com.zero.you.vip.MainActivity;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.cache.SpUtils;
import com.zero.you.vip.login.LoginActivity;
import com.zero.you.vip.login.PrivacyDialog;

public class SplashAdActivity extends MSplashAdActivity {
  ProgressBar progressBar;
  long progressStepMillis = 66l;
  Handler progressHandler = new Handler();
  Runnable progressRunnable = new SplashProgressRunnable(this);

  /**
   * Does nothing when the bar was never looked up, which is the case for timeouts under 5000 ms.
   */
  private void finishProgress() {
    if (progressBar!= null) {
      progressHandler.removeCallbacks(progressRunnable);
      progressBar.setProgress(100);
    }
  }

  /**
   * A deep link in "afterClientUrl" wins if the router opens it. Otherwise, no action opens
   * MainActivity; "login" opens LoginActivity, with isCheck set only when privacy is agreed and
   * ads are enabled; "back" just finishes; and any other action opens MainActivity with the
   * transition animation turned off.
   */
  private void jumpToNext() {
    String after = getIntent().getStringExtra("afterAction");
    String url = getIntent().getStringExtra("afterClientUrl");
    LogUtil.debug(SplashAdActivity.class.getSimpleName(),
        "jump to Next ,afterAction " + after + " afterClientUrl " + url);
    if (url != null) {
      if (DeepLinkRouter.getInstance().openLink(this, url)) {
        finish();
        return;
      }
    }

    if (after == null) {
      startActivity(new Intent(this, MainActivity.class));
      finish();
      return;
    }

    Intent nextIntent = null;
    switch (after) {
      case "login":
        nextIntent = new Intent(this, LoginActivity.class);
        if (PrivacyDialog.getInstance().isAgreed(this) && !OnlineParamsManager.getInstance()
            .isAdDisabled()) {
          nextIntent.putExtra("isCheck", true);
        }
        break;
      case "back":
        finish();
        return;
      default:
        nextIntent = new Intent(this, MainActivity.class);
    }
    startActivity(nextIntent);
    overridePendingTransition(0, 0);
    finish();
  }

  @Override
  public void onSplashTimeout() {
    finishProgress();
  }

  @Override
  public void onSplashClosed() {
    finishProgress();
    jumpToNext();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    LogUtil.debug("BaseActivity", SplashAdActivity.class.getName() + " onCreate");
    // Runs first so that a "back" marking is already in the intent when jumpToNext reads it.
    handleIntent(getIntent());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // Uses the "timeout" extra when present; otherwise the stored splashTime seconds (default 5)
    // times 1000, so a stored 3 gives 3000 ms.
    long date = SpUtils.getLong(this, "splashTime", 5L);
    long timeout = getIntent().getLongExtra("timeout", date * 1000);
    LogUtil.error("SplashAdActivity", timeout + "");
    // 添加配置开关的判断
    if (OnlineParamsManager.getInstance().isAdDisabled()) {
      jumpToNext();
      return;
    }

    if (!OnlineParamsManager.getInstance()
        .getConfigValueOrDefault("mSplashFirstLaunch", boolean.class, true)) {
      jumpToNext();
      return;
    }
    setTimeoutMillis(timeout);
    // 显示广告
    loadAds();

    startProgressTimer(timeout);
  }

  /**
   * A stored value of 0 or less gives 5000 ms; a stored 4 gives 4000 ms.
   */
  private static long getSplashTimeout(Context context) {
    long timeout = SpUtils.getLong(context, "splashTime", 0L);
    if (timeout <= 0) {
      timeout = 5000;
    } else {
      timeout = timeout * 1000;
    }
    return timeout;
  }

  private void handleIntent(Intent intent) {
    String action = intent.getAction();
    String scheme = intent.getScheme();
    boolean intentBack = Intent.ACTION_VIEW.equals(action) && "client".equals(scheme);
    if (intentBack) {
      handleBackIntent(intent);
    }
  }

  private void startProgressTimer(long timeout) {
    // The bar is animated only for timeouts of 5000 ms or more; shorter ones hide the whole
    // loading container.
    if (timeout >= 5000) {
      progressBar = findViewById(R.id.loading_progress);
      progressHandler.post(progressRunnable);
      return;
    }
    findViewById(R.id.loading_parent).setVisibility(View.INVISIBLE);
  }

  public static void startWithAction(Context context, String action) {
    launch(context, action, getSplashTimeout(context));
  }

  public static void startBackAction(Context context, long timeout) {
    launch(context, "back", timeout);
  }

  private static void launch(Context context, String action, long timeout) {
    Intent regIntent = new Intent(context, SplashAdActivity.class);
    regIntent.putExtra("afterAction", action);
    regIntent.putExtra("timeout", timeout);
    context.startActivity(regIntent);
  }

  /**
   * Ignores its argument and marks the activity's own intent, which jumpToNext reads; it always
   * returns true.
   */
  public boolean handleBackIntent(Intent intent) {
    getIntent().putExtra("afterAction", "back");
    return true;
  }
}
