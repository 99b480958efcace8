/*
 * Builds the card view for one video. createView stores the view type, item and params, then picks
 * one of two layouts, news-style for type 1 or the plain card otherwise, fills cover, title and
 * extras according to the params' hide flags, and installs that layout's click listener. The
 * listeners read params, videoItem and cardTracker directly and call openDetail to start the
 * player. Attaching to a window reports a client show to the host listener.
 */
package com.bytedance.sdk.dp.videocard;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.internal.utils.DurationFormatter;
import com.bytedance.sdk.dp.internal.utils.Logger;
import com.bytedance.sdk.dp.internal.app.AppContext;
import com.bytedance.sdk.dp.internal.common.DaoliuCardTracker;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.settings.SettingsManager;
import com.bytedance.sdk.dp.internal.image.ImageLoader2;
import com.bytedance.sdk.dp.internal.image.ImageRequest;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import java.util.HashMap;
import java.util.Map;

class SingleCardView extends FrameLayout {

    /**
     * Package-visible so the click listeners can read params, the item and the tracker.
     */
    DPWidgetVideoSingleCardParams params;
    VideoItem videoItem;
    DaoliuCardTracker cardTracker;

    private int viewType = 0;

    public SingleCardView(@NonNull Context context) {
        super(context);
    }

    public static View createView(DPWidgetVideoSingleCardParams params, VideoItem data, int viewType) {
        // Built on the application context from AppContext, not on the caller's activity.
        SingleCardView cardView = new SingleCardView(AppContext.getContext());
        cardView.bind(viewType, data, params);
        return cardView;
    }

    private void bind(int viewType, VideoItem data, DPWidgetVideoSingleCardParams params) {
        this.viewType = viewType;
        this.videoItem = data;
        this.params = params;
        // The layout is built before the tracker is created; both finish before createView
        // returns, so a click always finds a tracker.
        setup();
    }

    private void setup() {
        chooseLayout();
        ensureCardTracker();
    }

    private void chooseLayout() {
        // view type 1 uses the news-style layout, anything else the plain video card
        if (viewType == 1) {
            bindNewsView();
        } else {
            bindVideoCard();
        }
    }

    private void ensureCardTracker() {
        if (cardTracker == null) {
            // Created only once per view; an existing tracker is kept.
            cardTracker = new DaoliuCardTracker(null, "open_sv_daoliu_card");
        }
    }

    private void bindVideoCard() {
        // Inflating with this as root adds the layout into the card and returns the card itself,
        // so the lookups search this view.
        View contentView = inflate(AppContext.getContext(), R.layout.ttdp_video_single_card_view, this);
        ImageView imageView = contentView.findViewById(R.id.ttdp_video_single_card_iv);
        TextView textView = contentView.findViewById(R.id.ttdp_video_single_card_tv);
        RelativeLayout titleLayout = contentView.findViewById(R.id.ttdp_video_single_card_tv_bg);
        ImageView playImageView = contentView.findViewById(R.id.ttdp_video_single_card_play);
        // With no item the layout stays inflated but unfilled and no click listener is set, so
        // tapping the card does nothing.
        if (videoItem == null) {
            return;
        }
        String cover = null;
        if (videoItem.getCoverImage() != null) {
            cover = videoItem.getCoverImage().getUrl();
        }
        // The cover URL comes from the cover image first, else from the first entry of the image
        // list.
        if (cover == null && videoItem.getImageList() != null && !videoItem.getImageList().isEmpty()) {
            cover = videoItem.getImageList().get(0).getUrl();
        }
        ImageRequest request = ImageLoader2.with(AppContext.getContext()).load(cover);
        request.tag("draw_video");
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving cover memory at
        // the cost of alpha.
        request.config(Bitmap.Config.RGB_565);
        request.fit();
        request.centerCrop();
        request.into(imageView);
        if (params != null && params.mIsHidePlay) {
            playImageView.setVisibility(GONE);
        }
        // Hiding the title hides both the text and its background; the text is still set below.
        if (params != null && params.mIsHideTitle) {
            textView.setVisibility(GONE);
            titleLayout.setVisibility(GONE);
        }
        textView.setText(videoItem.getTitle());
        setOnClickListener(new PopClickListener(this));
    }

    private void bindNewsView() {
        View contentView = inflate(AppContext.getContext(), R.layout.ttdp_video_single_card_news_view, this);

        DPRoundImageView coverView = contentView.findViewById(R.id.ttdp_video_single_card_news_cover);
        ImageView playView = contentView.findViewById(R.id.ttdp_video_single_card_news_play);
        TextView titleView = contentView.findViewById(R.id.ttdp_video_single_card_news_title);

        TextView durationView = contentView.findViewById(R.id.ttdp_video_single_card_news_duration);
        TextView bottomInfoView = contentView.findViewById(R.id.ttdp_video_single_card_news_other);
        if (videoItem == null) {
            return;
        }
        String cover = null;
        if (videoItem.getCoverImage() != null) {
            cover = videoItem.getCoverImage().getUrl();
        }
        if (cover == null && videoItem.getImageList() != null && !videoItem.getImageList().isEmpty()) {
            cover = videoItem.getImageList().get(0).getUrl();
        }
        ImageRequest request = ImageLoader2.with(AppContext.getContext()).load(cover);
        request.tag("draw_video");
        request.config(Bitmap.Config.RGB_565);
        request.fit();
        // A remote setting chooses between crop and inside scaling, and the view's scale type is
        // set to match the request.
        if (!SettingsManager.getInstance().isCoverCenterInside()) {
            request.centerCrop();
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            request.centerInside();
            coverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        request.into(coverView);
        coverView.setCornerRadius(SettingsManager.getInstance().getCoverCornerRadius());

        if (params != null && params.mIsHidePlay) {
            playView.setVisibility(GONE);
        }
        // Unlike the plain card, only the title view is hidden here; there is no separate
        // background.
        if (params != null && params.mIsHideTitle) {
            titleView.setVisibility(GONE);
        }
        titleView.setText(videoItem.getTitle());
        durationView.setText(DurationFormatter.format(videoItem.getVideoDuration()));
        StringBuilder bottomInfo = new StringBuilder();
        // With user name empty and 12 comments the line reads "小视频 12评论 "; a non-empty user name
        // is inserted after "小视频 ".
        bottomInfo.append("小视频").append(" ");
        if (videoItem.getUser() != null && !TextUtils.isEmpty(videoItem.getUser().getName())) {
            bottomInfo.append(videoItem.getUser().getName()).append(" ");
        }
        bottomInfo.append(videoItem.getCommentCount()).append("评论 ");
        // Hiding only changes visibility; the text is still filled in below.
        if (params != null && params.mIsHideBottomInfo) {
            bottomInfoView.setVisibility(GONE);
        }
        bottomInfoView.setText(bottomInfo.toString());
        setOnClickListener(new InflowClickListener(this));
    }

    /**
     * Without params the player launches with an empty ad code id and null listeners.
     */
    final void openDetail() {
        if (params == null) {
            DPDrawPlayActivity.launchWithListeners(videoItem, "", null, null);
        } else {
            DPDrawPlayActivity.launchWithListeners(videoItem, params.mVideoCardInnerAdCodeId, params.mListener, params.mAdListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        Logger.log("onAttachedToWindow");
        // This runs on every attach, so a card detached and attached again reports another show;
        // nothing is sent without params, a listener or an item.
        if (params != null && params.mListener != null && this.videoItem != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", this.videoItem.getGroupId());
            this.params.mListener.onDPClientShow(map);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching only logs; no matching event is sent to the listener.
        super.onDetachedFromWindow();

        Logger.log("onDetachedFromWindow");

    }
}
