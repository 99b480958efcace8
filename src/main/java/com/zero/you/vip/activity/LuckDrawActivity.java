/*
 * Runs a lottery page for the single prize good held by LuckDrawHelper. onCreate schedules a task
 * one second out, stores the finish time, binds views and fills in the prize. It then logs a
 * page-view event whose status comes from the finish time and the stored watch count. The main
 * button plays an ad through AdFacade with LuckDrawCallback, and onLuckDrawJoined records a
 * participation. hasJoined decides the button text and what back does: an exit prompt before
 * joining, a result dialog after. Once the finish time has passed, showNotWon disables the button.
 */
package com.zero.you.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ralradex.analytics.event.PageEvents;
import com.youth.banner.Banner;
import com.zero.you.function.luckdraw.LuckDrawExitDialog;
import com.zero.you.function.luckdraw.LuckDrawHelper;
import com.zero.you.function.luckdraw.LuckDrawProbabilityView;
import com.zero.you.function.luckdraw.LuckDrawResultDialog;
import com.zero.you.pin.R;
import com.zero.you.vip.bean.MultiPlatformGoods;

import app.ads.provider.AdFacade;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Random;

public class LuckDrawActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView detail1View;
    private ImageView detail2View;
    private ImageView detail3View;
    private ImageView detail4View;
    /**
     * hideTask is posted on the main-thread handler in onCreate and removed in onDestroy.
     */
    private TextView buttonView;    private TextView priceView;    Handler handler = new Handler(Looper.getMainLooper());    Runnable hideTask = new CountdownRunnable(this);    private LinearLayout finishLayout;    private LinearLayout detailLayout;    private Banner bannerView;    private TextView luckPersonView;
    private LuckDrawProbabilityView probabilityView;
    /**
     * True once the stored watch count is non-zero or after onLuckDrawJoined; drives the button
     * text and the back-press branch.
     */
    private TextView titleView;    private boolean hasJoined = false;/**开始抽奖*/
    private void startLuckDrawAd() {
        // The click event carries the button's current label, which differs before joining, after
        // joining and once expired.
        PageEvents.LotteryEvents.clickLotteryButton((String) buttonView.getText());
        LuckDrawCallback cb = new LuckDrawCallback(this);
        AdFacade.showAd("lucky_draw", cb);
    }
    private void refreshPrizeInfo() {
        // Shows a placeholder price first, so the page still reads sensibly when the helper has no
        // goods.
        priceView.setText("￥--");
        luckPersonView.setText(buildWinnerText());
        MultiPlatformGoods goods = LuckDrawHelper.getInstance().getGoods();
        if (goods != null) {
            titleView.setText(goods.getGoodsName());
            priceView.setText("￥" + goods.getNormalPrice());
            updateBanner(goods);
            loadDetailImages(goods);
        }
    }
    private void setupBanner() {
        bannerView.setBannerStyle(1);
        bannerView.setIndicatorGravity(6);
        bannerView.setImageLoader(new BannerImageLoader(this));
        // Banner pages advance every 3000 ms while autoplay is on.
        bannerView.setDelayTime(3000);
        bannerView.isAutoPlay(true);
    }
    private void requestExit() {
        LuckDrawExitDialog.showFrom(this, new LuckDrawListener(this));
    }
    /**
     * Hides the probability view, shows the finish layout and disables the button, so no further
     * draws can start.
     */
    final void showNotWon() {
        this.probabilityView.setVisibility(View.GONE);
        this.finishLayout.setVisibility(View.VISIBLE);
        this.buttonView.setText("很抱歉，您未中奖");
        this.buttonView.setBackgroundResource(R.drawable.selector_luck_draw_watch_video_bg_gray);
        this.buttonView.setEnabled(false);
    }

    private void checkExpired() {
        long now = System.currentTimeMillis();
        long finish = LuckDrawHelper.getInstance().getFinishTime(this);
        // Strictly later than the finish time; at exactly the finish time the draw still counts as
        // running.
        if (now > finish) {
            showNotWon();
        }
    }

    /** 未参与时弹出退出确认框，已参与时弹出结果框 */
    @Override
    public void onBackPressed() {
        if (!hasJoined) {
            requestExit();
        } else {
            showRewardVideo();
        }
    }
    private void showRewardVideo() {
        LuckDrawResultDialog.showFrom(this, new LuckDrawCallback2(this)
        );
    }

    private void checkJoined() {
        int watchTimes = LuckDrawHelper.getInstance().getWatchVideoTimes(this);
        // Any non-zero stored watch count marks the user as joined, which restores the joined
        // state when the page is opened again.
        if (watchTimes != 0) {
            hasJoined = true;
            showProbability();
            updateButtonText();
        }
    }
    private void updateButtonText() {
        this.buttonView.setText(hasJoined ? getResources().getText(R.string.luck_draw_btn_goon) :
                getResources().getText(R.string.luck_draw_btn));
    }
    private void showProbability() {
        probabilityView.setVisibility(View.VISIBLE);
        probabilityView.refreshProbability();
    }

    private void reportStatus() {
        // Expiry is tested first, so an expired draw reports the not-won status even for a user
        // who joined; the joined status needs a non-zero watch count.
        PageEvents.LotteryEvents.viewLotteryPage(
                System.currentTimeMillis() > LuckDrawHelper.getInstance().getFinishTime(this) ? "未中奖" :
                        LuckDrawHelper.getInstance().getWatchVideoTimes(this) != 0 ? "已参与活动且未结束" :
                                "还未参与活动"
        );
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:       {
                startLuckDrawAd();
            }
            break;
            case R.id.btn_back:     onBackPressed(); break;
            case R.id.luck_draw_rule:
                LuckDrawRuleActivity.start(this);
            break;
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hideTask runs once, 1000 ms from now, unless onDestroy removes it first.
        handler.postDelayed(hideTask, 1000);
        // The first creation sets the finish time to the next day's 10:00 (see getResetTime);
        // setFinishTime keeps a stored one.
        LuckDrawHelper.getInstance().setFinishTime(this, getResetTime());
        LuckDrawHelper.getInstance().markDialogShown(this);
        // The layout must be set before bindViews looks up views, and bindViews must run before
        // refreshPrizeInfo, which writes into those views.
        setContentView(R.layout.activity_luck_draw);
        bindViews();
        refreshPrizeInfo();
        reportStatus();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Drops the pending task so it cannot run after the activity is destroyed.
        handler.removeCallbacks(hideTask);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void updateBanner(MultiPlatformGoods goods) {
        bannerView.update(goods.getBannerImages());
    }

    private void loadDetailImages(MultiPlatformGoods goods) {
        // Needs at least four banner images: indices 0 to 3 fill the four detail images in order.
        loadImage(goods.getBannerImages().get(0), detail1View);
        loadImage(goods.getBannerImages().get(1), detail2View);
        loadImage(goods.getBannerImages().get(2), detail3View);
        loadImage(goods.getBannerImages().get(3), detail4View);
    }

    /** 直接关闭界面 */
    final void exitActivity() {
        // Calls the framework back handling directly, skipping the dialogs in this class's
        // onBackPressed.
        super.onBackPressed();
    }
    /**
     * Returns tomorrow at 10:00:00.000 local time. From 23:30 or 09:00 on the same day it gives
     * 10:00 the next day, never 10:00 today.
     */
    final long getResetTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private void bindViews() {
        View btn = findViewById(R.id.button);
        btn.setOnClickListener(this);

        View btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        priceView = findViewById(R.id.tv_price);
        titleView = findViewById(R.id.tv_title);
        luckPersonView = findViewById(R.id.tv_luck_person);
        // The same view as btn above, kept in a field for text and state changes.
        buttonView = findViewById(R.id.button);

        bannerView = findViewById(R.id.top_banner);
        detail1View = findViewById(R.id.detail1);
        detail2View = findViewById(R.id.detail2);
        detail3View = findViewById(R.id.detail3);
        detail4View = findViewById(R.id.detail4);
        finishLayout = findViewById(R.id.finish_layout);
        detailLayout = findViewById(R.id.detail_layout);
        probabilityView = findViewById(R.id.winning_probability_layout);
        findViewById(R.id.luck_draw_rule).setOnClickListener(this);
        setupBanner();
        // checkJoined runs before checkExpired, so for an expired draw showNotWon's text and
        // disabled state replace the joined button text.
        checkJoined();
        checkExpired();
    }

    private String buildWinnerText() {
        // randomFirst is 23 to 37, giving 0.23 to 0.37; randomSecond is 1 to 5; the sum is 1.23 to
        // 5.37, formatted to two decimals. With 30 and 2 the number is 2.30. The text is rebuilt
        // on each refreshPrizeInfo, so it can differ on each visit.
        Random random = new Random();
        int randomFirst = random.nextInt(15) + 23;
        float firstPart = randomFirst / 100.0f;
        int randomSecond = random.nextInt(5) + 1;
        float secondPart = randomSecond + firstPart;
        DecimalFormat df = new DecimalFormat("0.00");
        String number = df.format(secondPart);
        return String.format("累计%S万人中奖", number);
    }

    private void loadImage(String url, ImageView imageView) {
        // The no_banner drawable is shown while the image loads; the fade-in animation is switched
        // off.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.no_banner)
                .dontAnimate()
                .into(imageView);
    }

    /** 记录一次参与并刷新界面 */
    final void onLuckDrawJoined() {
        // The count is stored before the UI changes, so checkJoined sees the user as joined on the
        // next visit.
        LuckDrawHelper.getInstance().incrementWatchVideoTimes(this);
        hasJoined = true;
        showProbability();
        updateButtonText();
    }
}
