/*
 * Builds the video news detail page once its view exists: it reads the item from newsParams, binds
 * the header texts and the like and favour buttons, wires the web page and the related list,
 * requests the ad places, and then defers the video start by posting a task to the player view.
 * Its fields are package-private so that the listener and helper classes in this package can read
 * and change them, as AdCloseClickListener does with ad1Layout, closeButton and adShowing. The
 * getHost methods give those helpers the activity, context, resources and fragment managers.
 * onDestroyView undoes the bus registration and releases the web view that onViewCreated set up.
 */
package com.bytedance.sdk.dp.core.bunewsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.digg.DPDiggAnimView;
import com.bytedance.sdk.dp.core.view.news.DPNewsScrollerLayout;
import com.bytedance.sdk.dp.core.view.news.DPNewsVideoLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.bytedance.sdk.dp.core.web.WebSettingsHelper;
import com.bytedance.sdk.dp.core.web.WebViewUtils;
import com.bytedance.sdk.dp.internal.ad.AdItem;
import com.bytedance.sdk.dp.internal.ad.AdRequest;
import com.bytedance.sdk.dp.internal.bus.BusCenter;
import com.bytedance.sdk.dp.internal.helper.WebHelper;
import com.bytedance.sdk.dp.internal.model.VideoItem;
import com.bytedance.sdk.dp.internal.report.NewsStatsTracker;
import com.bytedance.sdk.dp.internal.utils.DisplayUtils;
import com.bytedance.sdk.dp.internal.webclient.DPWebChromeClient;
import com.bytedance.sdk.dp.internal.webclient.DPWebViewClient;
import com.bytedance.sdk.dp.proguard.detail.MoreDialog;
import com.bytedance.sdk.dp.proguard.detail.ReplyDetailFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The detail page of a news item with a video: the player on top, then the title, author, like,
 * favourite and more buttons, two ad places, the item's page with its comments, and related news.
 * The page's helpers in this package hold its behaviour.
 */
public class NewsDetailVideoFragment extends Fragment {

    /** Related news shown before "look more". */
    private static final int RELATED_SHOWN = 3;

    /**
     * Set only by newInstance and not kept in the fragment arguments, so a fragment the system
     * rebuilds has it null, and onViewCreated then closes the activity.
     */
    NewsDetailParams newsParams;
    NewsDetailVideoPresenter presenter;
    NewsStatsTracker statsTracker;

    String firstAdCodeId;
    String secondAdCodeId;
    AdRequest firstAdRequest;
    AdRequest secondAdRequest;
    AdRequest relatedAdRequest;
    boolean firstAdLoaded;
    boolean secondAdLoaded;
    /**
     * Read by refreshAdTitle and AdCloseClickListener: while it is true, the ad title bar shows
     * and the close button stays hidden.
     */
    boolean adShowing;
    boolean adViewable;

    View closeButton;
    View ad1Layout;
    View ad2Layout;
    View adTitleLayout;
    View lookMoreView;
    TextView likeView;
    TextView favorView;
    DPDiggAnimView diggView;
    DPNewsVideoLayout videoLayout;
    DPPlayerView playerView;
    DPNewsScrollerLayout scrollerLayout;
    DPNewsStatusView statusView;
    DPNewsRelatedView relatedView;
    DPWebView webView;
    WebHelper webHelper;
    MoreDialog moreDialog;
    ReplyDetailFragment replyFragment;

    /**
     * All four sizes are set to 20 dp in onViewCreated and passed to setupActionButton as icon
     * bounds.
     */
    int likeIconWidth;
    int likeIconHeight;
    int favorIconWidth;
    int favorIconHeight;
    boolean likeEnabled = true;
    boolean favorEnabled = true;
    /** Set when the page's own page failed, so that later progress does not hide the error. */
    boolean loadFailed;
    boolean exitReported;
    long maxPlayPosition;

    private NewsDetailEventListener adBusListener;

    /**
     * The params go straight into the field, so they last only as long as this instance.
     */
    public static NewsDetailVideoFragment newInstance(NewsDetailParams params) {
        NewsDetailVideoFragment fragment = new NewsDetailVideoFragment();
        fragment.newsParams = params;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ttdp_frag_news_detail_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // Returns before any view is looked up or any listener is added, so fields such as
        // webView, webHelper and adBusListener stay null.
        if (newsParams == null || newsParams.feed == null) {
            finishActivity();
            return;
        }
        VideoItem feed = newsParams.feed;
        statsTracker = new NewsStatsTracker();
        likeIconWidth = likeIconHeight = favorIconWidth = favorIconHeight = DisplayUtils.dp2px(20);

        closeButton = root.findViewById(R.id.ttdp_detail_video_close);
        closeButton.setOnClickListener(new CloseClickListener(this));
        videoLayout = root.findViewById(R.id.ttdp_detail_video_layout);
        adTitleLayout = root.findViewById(R.id.ttdp_detail_video_ad_layout);
        playerView = root.findViewById(R.id.ttdp_detail_video_player);
        playerView.setPlayerListener(new VideoStateListener(this));
        playerView.setRetryListener(new RetryVideoClickListener(this));
        // The presenter gets the player view and the item here, and playVideo later starts
        // playback through it.
        presenter = new NewsDetailVideoPresenter(playerView, feed);

        ((TextView) root.findViewById(R.id.ttdp_detail_video_title)).setText(feed.getTitle());
        ((TextView) root.findViewById(R.id.ttdp_detail_video_name)).setText(
                feed.getUser() == null ? feed.getSource() : feed.getUser().getName());
        ((TextView) root.findViewById(R.id.ttdp_detail_video_ptime)).setText(
                DateUtils.getRelativeTimeSpanString(feed.getPublishTime() * 1000L));

        likeView = root.findViewById(R.id.ttdp_news_detail_like_text);
        LikeActionListener likeListener = new LikeActionListener(this);
        likeView.setOnClickListener(likeListener);
        // The same listener object receives both clicks and raw touches on the like text.
        likeView.setOnTouchListener(likeListener);
        // The icon and the label both follow the item's current like state: a liked item shows
        // ttdp_news_like with the has-like text, and any other item shows the unlike pair.
        setupActionButton(likeView, feed.isLike() ? R.drawable.ttdp_news_like : R.drawable.ttdp_news_unlike,
                feed.isLike() ? R.string.ttdp_news_has_like_text : R.string.ttdp_news_like_text,
                likeIconWidth, likeIconHeight);
        favorView = root.findViewById(R.id.ttdp_detail_video_favor);
        favorView.setOnClickListener(new FavorClickListener(this));
        setupActionButton(favorView, feed.isFavor() ? R.drawable.ttdp_news_favor : R.drawable.ttdp_news_unfavor,
                feed.isFavor() ? R.string.ttdp_news_has_favor_text : R.string.ttdp_news_favor_text,
                favorIconWidth, favorIconHeight);
        root.findViewById(R.id.ttdp_detail_video_more).setOnClickListener(new MoreActionClickListener(this));

        ad1Layout = root.findViewById(R.id.ttdp_detail_video_ad1);
        root.findViewById(R.id.ttdp_detail_video_ad_close_btn).setOnClickListener(new AdCloseClickListener(this));
        ad2Layout = root.findViewById(R.id.ttdp_detail_video_ad2);

        scrollerLayout = root.findViewById(R.id.ttdp_detail_video_scroller_layout);
        statusView = root.findViewById(R.id.ttdp_detail_video_web_comment_error);
        statusView.setRetryListener(new ReloadClickListener(this));
        webView = root.findViewById(R.id.ttdp_detail_video_web_comment);
        WebSettingsHelper.get(getContext()).setJavaScriptEnabled(true).bindWebView(webView);
        NewsDetailWebClient webClient = new NewsDetailWebClient(this);
        webView.setWebViewClient(new DPWebViewClient(webClient));
        webView.setWebChromeClient(new DPWebChromeClient(webClient));
        webHelper = WebHelper.create(webView).setListener(new JsBridgeHandler(this));

        relatedView = root.findViewById(R.id.ttdp_detail_video_related_view);
        relatedView.setListener(new NewsDetailActionListener(this));
        relatedView.setMaxShow(RELATED_SHOWN);
        // Starts with no related items, and the visibility of lookMoreView just below is decided
        // once from this data.
        relatedView.setData(Collections.emptyList());
        lookMoreView = root.findViewById(R.id.ttdp_detail_video_look_more);
        lookMoreView.setOnClickListener(new ShowAllClickListener(this));
        lookMoreView.setVisibility(relatedView.hasMoreItems() ? View.VISIBLE : View.GONE);

        // The page names no ad code ids of its own; the ad places are asked for all the same, and
        // stay empty while no ad service fills them.
        firstAdRequest = new AdRequest(firstAdCodeId);
        secondAdRequest = new AdRequest(secondAdCodeId);
        relatedAdRequest = new AdRequest(null);
        adBusListener = new NewsDetailEventListener(this);
        BusCenter.getInstance().addListener(adBusListener);

        // Shown before loadUrl, so the loading state is already up when the web client first
        // reports progress or an error.
        statusView.showLoading();
        webView.loadUrl(newsParams.getUrl());
        showFirstAd();
        showSecondAd();
        // post runs DelayedVideoTask later on the main thread, after this method has returned.
        playerView.post(new DelayedVideoTask(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here keeps the bus from calling a listener whose fragment views are gone.
        BusCenter.getInstance().removeListener(adBusListener);
        // webHelper is still null when onViewCreated returned early because the params were
        // missing.
        if (webHelper != null) {
            webHelper.release();
        }
        WebViewUtils.cleanWebView(getContext(), webView);
        WebViewUtils.destroyWebView(webView);
        // Cleared after destruction so that no later call reaches the destroyed web view.
        webView = null;
    }

    /** Binds the first ad place's ad, or hides the place while there is none. */
    void showFirstAd() {
        AdItem ad = AdItem.obtain(firstAdRequest);
        // Records whether the slot had an ad when it was bound; a null result means none was ready
        // for firstAdRequest.
        firstAdLoaded = ad != null;
        if (ad == null) {
            ad1Layout.setVisibility(View.GONE);
            return;
        }
        // One map is shared by both listeners, so the interaction and video listeners see the same
        // extras.
        Map<String, Object> extras = new HashMap<>();
        ad.setInteractionListener(new AdInteractionListener(this, extras));
        ad.setVideoListener(new AdVideoListener(this, extras));
        ((ViewGroup) ad1Layout).addView(ad.getView(), 0);
        // The slot is shown only after the ad view has been added as its first child, so the ad
        // draws beneath any children already in the slot.
        ad1Layout.setVisibility(View.VISIBLE);
    }

    /** Loads the second ad place; a failed load hides it. */
    void showSecondAd() {
        AdItem.load(secondAdRequest, new AdLoadErrorCallback(this));
        // Set as soon as the load is requested, before AdLoadErrorCallback can report any outcome.
        secondAdLoaded = true;
    }

    void playVideo() {
        presenter.play();
    }

    /** The ad title bar shows only while an ad in the player is full screen. */
    void refreshAdTitle() {
        adTitleLayout.setVisibility(adShowing ? View.VISIBLE : View.GONE);
    }

    /** An icon of the given size above the text. */
    void setupActionButton(TextView view, int drawableId, int textId, int width, int height) {
        Drawable icon = getHostResources().getDrawable(drawableId);
        // setCompoundDrawables draws an icon only when its bounds are set, so the width and height
        // passed in are the size shown.
        icon.setBounds(0, 0, width, height);
        view.setCompoundDrawables(null, icon, null, null);
        view.setText(textId);
    }

    void finishActivity() {
        // getActivity returns null once the fragment is detached, and then there is nothing to
        // finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    boolean isSupportMode() {
        // Answers true in every case.
        return true;
    }

    Activity getHostActivity() {
        return getActivity();
    }

    Context getHostContext() {
        return getContext();
    }

    Resources getHostResources() {
        return getResources();
    }

    FragmentManager getFragmentManagerCompat() {
        // getParentFragmentManager throws IllegalStateException while the fragment is not attached
        // to a manager.
        return getParentFragmentManager();
    }

    FragmentManager getChildFragmentManagerCompat() {
        return getChildFragmentManager();
    }
}
