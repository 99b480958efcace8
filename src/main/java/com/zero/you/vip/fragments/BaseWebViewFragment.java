/*
 * Hosts a pooled web page as the first header row of a goods list, and connects the page's script
 * calls, scheme links and file-picking requests to native screens, other apps and network loads.
 * onCreateView takes a web view from WebCacheCore, wires its script listener and clients, and
 * loads the URL built from the fragment arguments with shared request headers. It then places the
 * page inside the RecyclerView header before setting up the refresh layout. Script calls such as
 * updateAdsPage resize the page and record the current page and ads entrance, which later drive
 * achievement refreshes, the banner header and the goods adapter. Lifecycle hooks pause the page
 * when it is hidden or paused, resume it when shown, and hand the web view back to the pool on
 * destroy.
 */
package com.zero.you.vip.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.fragment.DelegateFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zero.you.pin.R;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.adapter.MyHeaderAndFooterWrapper;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.LocalConfig;
import com.zero.you.vip.ad.ThirdAppLinkManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.NetEarningBean;
import com.zero.you.vip.bridge.ErrorResult;
import com.zero.you.vip.bridge.JsBridge;
import com.zero.you.vip.bridge.ResultBuilder;
import com.zero.you.vip.bridge.ResultCode;
import com.zero.you.vip.bridge.dispatch.JsCallDispatcher;
import com.zero.you.vip.webbridge.webcache.WebCacheCore;
import com.zero.you.vip.webbridge.webcache.WebViewPool;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.state.Placeholder;
import com.zero.you.vip.state.SelectionState;
import com.zero.you.vip.utils.ImagePickerIntent;
import com.zero.you.vip.utils.TextStyleUtils;
import com.zero.you.vip.utils.UriUtils;
import com.zero.you.vip.utils.WebViewFileProviderConfig;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.widget.MyLinearLayoutManager;
import com.zero.you.vip.widget.MyWebView;

import app.net.adapter.RetryableCall;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fluent setters (setUrl, loadUrl, setBackgroundName) return this concrete type, so calls can
 * be chained before the fragment is shown.
 */
public class BaseWebViewFragment extends IWebViewFragment<BaseWebViewFragment, WebView> {

    private static String TAG = "BaseWebViewFragment";

    /**
     * Built once per process by getCommonHeaders and then shared by every instance; it is sent
     * with the initial page load.
     */
    static Map<String, String> commonHeaders;
    /**
     * Process-wide flag, so the resume analytics event fires at most once, however many
     * PrivilegeFragment instances are resumed.
     */
    static boolean activeReported;
    private final String urlKey = "url";
    private final String sfKeyName = "sfKey";
    private final String rnBgKey = "rn_bg";
    String pageTag = null;
    /**
     * Identity token for status-bar events: onCreateView stores this same instance as a tag on the
     * web view, and onChangeTabEvent ignores any other instance.
     */
    private final SelectionState selectionState = new SelectionState();
    String pendingName;
    private String backgroundName;
    /**
     * Borrowed from the WebCacheCore pool in onCreateView and returned in onDestroy; it stays null
     * until the view is created, which the pause and resume helpers check.
     */
    MyWebView webView;
    private FrameLayout webWrapper;
    private View rootView;
    /**
     * Set to webWrapper in onCreateView; it is both the list's first header and the parent whose
     * child 0 switchNetworkErrorView swaps.
     */
    private FrameLayout contentContainer;
    private GoodsListAdapter.LayoutType layoutType = GoodsListAdapter.LayoutType.LINEAR;
    /**
     * Created lazily by setWebViewCallback; it stays null until the first callback is registered.
     */
    List<WebViewCallback> webViewCallbacks;
    /**
     * Sent as the page number in loadGoodsList, with reqContext as the request context; both are
     * read as they stand at call time.
     */
    int pageNo;
    RecyclerView recyclerView;
    MyHeaderAndFooterWrapper headerFooterWrapper;
    private String lastAdsEntrance;
    private String lastPage;
    boolean networkErrorShown;
    private View networkErrorView;
    RefreshLayout refreshLayout;
    private ImageView topBannerImage;
    boolean initialized = false;
    /**
     * Shared by reference with each GoodsListAdapter created in addGoodsList, so changes to this
     * list are what the adapters display.
     */
    List<MultiPlatformGoods> goodsList = new ArrayList();
    /**
     * Retrying proxy used by loadPageData; loadGoodsList builds its own proxy of the same kind per
     * call.
     */
    private GoodsApi goodsApi =
                                      RetryableCall.createProxy(
                                                                       GoodsApi.class,
                                                                       RetrofitClient.getInstance()
                                                                                     .getDefaultClient(),
                                                                       ResponseChecker.class
                                                               );
    String reqContext = "";
    int counter;

    /**
     * Posts a Placeholder on the default bus; every registered instance receives it in
     * onVipActivate, whose body is empty.
     */
    public static void postVipActivateEvent() {
        EventBus.getDefault()
                .post(new Placeholder());
    }

    /**
     * Pauses only through JsBridge, and is a no-op before onCreateView has obtained the web view.
     */
    private void pauseWebView() {
        if (webView != null) {
            JsBridge.onWebViewPause(webView);
        }
    }

    private void resumeWebView() {
        if (webView != null) {
            // Resume is driven from notifyShow rather than onResume, so a page that is resumed but
            // hidden stays paused.
            JsBridge.onWebViewResume(webView);
            // Only PrivilegeFragment instances report the event, once per process through the
            // static flag.
            if (this instanceof PrivilegeFragment) {
                if (!activeReported) {
                    Analytics.customEvent("on_active_resume");
                    activeReported = true;
                }

            }
        }
    }

    /**
     * Names the capture file after the current second, e.g. 20240101_093000.jpg, in the app's
     * external Pictures directory; two captures in the same second get the same name.
     */
    private File createImageFile() {
        @SuppressLint("SimpleDateFormat") String timeStamp =
                                 new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The directory is created if absent, so the camera app has a place to write.
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tmpFile = new File(storageDir, imageFileName);
        return tmpFile;
    }

    /**
     * Lazily fills the static map on the first call; later calls return the same map without
     * rebuilding it.
     */
    static Map<String, String> getCommonHeaders() {
        if (commonHeaders == null) {
            commonHeaders = new HashMap<>();
            commonHeaders.put("bcbuy-pn", BcBuyApplication.getAppContext()
                                                          .getPackageName());

            commonHeaders.put("bcbuy-pvn",
                              AppUpdateHelper.getVersionName(BcBuyApplication.getAppContext()));
            commonHeaders.put("bcbuy-pvc",
                              String.valueOf(
                                      AppUpdateHelper.getVersionCode(BcBuyApplication.getAppContext())));
            commonHeaders.put("bcbuy-pch", LocalConfig.getChannel());
            commonHeaders.put("bcbuy-web-alias", AppUpdateHelper.getEmptyOaid());
        }
        return commonHeaders;
    }

    /**
     * Must run after contentContainer is assigned, since that container becomes the list's first
     * header.
     */
    private void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.rv_main);
        // MyLinearLayoutManager allows scrolling to be switched off, which setListScrollEnabled
        // and updateAdsPage rely on.
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity(),
                                                                LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Wraps whatever adapter the list holds at this point, if any; addGoodsList later swaps in
        // the goods adapter through setWrappedAdapter.
        headerFooterWrapper = new MyHeaderAndFooterWrapper(recyclerView.getAdapter());
        View headerView = contentContainer;
        headerFooterWrapper.addHeaderView(headerView);
        recyclerView.setAdapter(headerFooterWrapper);
    }

    /**
     * Inflates the banner header and keeps its image view; showTopBanner returns early until this
     * has run, and addGoodsList adds it at most once because it checks topBannerImage.
     */
    public View createHeaderView() {
        View header = LayoutInflater.from(getActivity())
                                    .inflate(R.layout.header_layout_wangzhuan, null, false);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                          ViewGroup.LayoutParams.WRAP_CONTENT));
        topBannerImage = header.findViewById(R.id.imgeView);
        return header;

    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Only inflates the error view and wires its retry button on first use; showing it is left to
     * switchNetworkErrorView.
     */
    protected void showNetworkError() {
        if (networkErrorView == null) {
            networkErrorView = View.inflate(getActivity(),
                                            R.layout.activity_network_error, null);
            Button btnRetry = networkErrorView.findViewById(R.id.btn_retry);
            btnRetry.setOnClickListener(new WebViewReloadListener(this));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipActivate(Placeholder placeholder) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(SelectionState state) {
        // Compared by identity, so only this fragment's own SelectionState instance is honoured.
        if (state != selectionState) return;
        // Each of the three status-bar attributes is applied only if the event marks it as set, so
        // a partial event leaves the other attributes unchanged.
        if (state.isIndexSet()) {
            setStatusBarColor(state.getIndex());
        }
        if (state.isEnabledSet()) {
            setStatusBarDarkMode(state.isEnabled());
        }
        if (state.isVisibleSet()) {
            setStatusBarTransparent(state.isVisible());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once at creation; getDialogPageName returns this value, and it stays null if
            // the fragment has no arguments.
            backgroundName = getArguments().getString(rnBgKey, "");
        }
        LogUtil.debug(TAG, "rnBackgroundName" + backgroundName);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "Normal WebView create");
        // Registered here and unregistered in onDestroyView, so bus events reach the fragment only
        // while its view exists.
        EventBus.getDefault()
                .register(this);
        rootView = inflater.inflate(R.layout.fragment_my_order, container, false);
        webWrapper = new FrameLayout(context);
        webWrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                              ViewGroup.LayoutParams.MATCH_PARENT));
        // Pooled instance; the status-bar token and script listener are attached before the page
        // loads, so early script calls and events find them.
        webView = WebCacheCore.getInstance()
                              .obtainWebView(context);
        webView.setTag(R.id.TAG_KEY_SAVE_STATUS_BAR_COLOR, selectionState);
        webView.getOnJsCallManager()
               .addOnJsCallListener(new WebViewBridgeHandler(this));
        webWrapper.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                               ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = webWrapper;
        // Clients are installed before loadUrl so the first navigation already goes through
        // FragmentWebViewClient and FragmentChromeClient.
        configureWebView();
        // The URL may be null or empty when no arguments were set; see getUrlFromArguments.
        webView.loadUrl(getUrlFromArguments(inflater.getContext()), getCommonHeaders());
        initRecyclerView();
        initRefreshLayout();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Returns the web view to the pool in onDestroy, after onDestroyView has already
        // unregistered the bus.
        WebCacheCore.getInstance()
                    .releaseWebView(webView);

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault()
                .unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding pauses the page; unhiding is handled by notifyShow.
        if (hidden) {
            pauseWebView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment was already paused in onHiddenChanged, so pausing is skipped to avoid
        // a second pause.
        if (!isHidden()) {
            pauseWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Refresh and load-more start off; showTopBanner turns load-more on once banner data arrives.
     */
    protected void initRefreshLayout() {
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        RefreshLayout mRefreshLayout = refreshLayout;
        mRefreshLayout.setPrimaryColors(Color.WHITE);
        // Paging is triggered through ZeroGoodsLoadMoreListener once load-more has been enabled.
        refreshLayout.setOnLoadMoreListener(new ZeroGoodsLoadMoreListener(this));
    }

    protected void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new FragmentWebViewClient(this));
        webView.setWebChromeClient(new FragmentChromeClient(this));
    }

    private void openJdLink(String url) {
        ThirdAppLinkManager.getInstance()
                           .openJdUrl(context, url, "");
    }

    private void openPddLink(String url) {
        ThirdAppLinkManager.getInstance()
                           .openPddUrl(context, url, "");
    }

    private void openTbLink(String url) {
        ThirdAppLinkManager.getInstance()
                           .openTbUrl(getActivity(), url);
    }

    // Known app schemes and any non-http scheme are handed to an external app; weixin links are swallowed
    boolean handleAppScheme(String url) {
        // Returning false lets the web view load the URL itself; a null URL or a URL without a
        // scheme is never intercepted.
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // Any of the five listed schemes gives an index from 0 to 4, which marks the link for
        // external opening; other schemes stay at -1.
        int appIndex = -1;
        switch (scheme) {
            case "baidumap":
                appIndex = 2;
                break;
            case "openapp.jdmoble":
                appIndex = 4;
                break;
            case "taobao":
                appIndex = 0;
                break;
            case "qqmap":
                appIndex = 3;
                break;
            case "androidamap":
                appIndex = 1;
                break;
            default:
                break;
        }
        boolean openExternally = appIndex == 0 || appIndex == 1 || appIndex == 2 || appIndex == 3
                || appIndex == 4;
        if (!scheme.startsWith("http")) {
            openExternally = true;
        }
        if (scheme.startsWith("weixin")) {
            return true;
        }
        if (openExternally) {
            // The browsable category with a cleared component and selector limits the launch to
            // activities that accept links from a browser.
            intent.setData(Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            // Returns true even when detached or when no activity resolves, so the web view never
            // tries to load a non-http scheme itself.
            if (getActivity() == null) {
                return true;
            }
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * Locking (false) first scrolls the list back to position 0 and then stops list scrolling;
     * unlocking re-enables it and asks the web view to lay out again.
     */
    private void setListScrollEnabled(boolean enabled) {
        RecyclerView view = recyclerView;
        if (view != null) {
            if (!enabled) {
                view.scrollToPosition(0);
            }
            if (recyclerView.getLayoutManager() instanceof MyLinearLayoutManager) {
                ((MyLinearLayoutManager) recyclerView.getLayoutManager()).setCanScroll(enabled);
            }
            if (enabled) {
                webView.requestLayout();
            }
            LogUtil.error("fixH5View",
                          "webView的宽度为:" + webView.getLayoutParams().width + ",高度为:" + webView.getLayoutParams()
                                                                                                     .height);
        }
    }

    /**
     * Stored under the background key that onCreate reads, so it must be set before the fragment
     * is created to take effect.
     */
    public BaseWebViewFragment setBackgroundName(String name) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(rnBgKey, name);
        return this;
    }

    /**
     * Only stores the URL; the page loads in onCreateView via getUrlFromArguments, so a later call
     * does not reload a page already created.
     */
    public BaseWebViewFragment setUrl(String url) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(urlKey, url);
        return this;
    }

    @Override
    public boolean resetState() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    final void updateGoodsList(String platFormKey, final String entrance) {
        addGoodsList(platFormKey, entrance);
    }

    @NonNull
    @Override
    protected String getDialogPageName() {
        return backgroundName;
    }

    /**
     * Returns early for a null or empty tab id; otherwise it requests one page of 10 goods, and
     * GoodsListLoadCallback handles the response.
     */
    public void loadGoodsList(String tabId) {
        LogUtil.error("getWebViewAllData", "" + tabId);
        if (tabId == null) return;
        if ("".equals(tabId)) return;
        GoodsApi goodsApi = RetryableCall.createProxy(
                                                             GoodsApi.class,
                                                             RetrofitClient.getInstance()
                                                                           .getDefaultClient(),
                                                             ResponseChecker.class
                                                     );
        GoodsListReqBean goodsListReqBean = new GoodsListReqBean();
        goodsListReqBean.setPageNo(pageNo);
        goodsListReqBean.setPageSize(10);
        goodsListReqBean.setTabId(tabId);
        goodsListReqBean.setContext(reqContext);
        goodsApi.getGoodsList(goodsListReqBean)
                .enqueue(new GoodsListLoadCallback(this));
    }

    /**
     * Does nothing until initRecyclerView has run; each call builds a fresh adapter over the
     * shared goodsList and installs it in the wrapper.
     */
    private void addGoodsList(String platformKey, String entrance) {
        if (recyclerView != null && headerFooterWrapper != null) {
            GoodsListAdapter adapter = new GoodsListAdapter(goodsList, layoutType);
            adapter.setNativeAds(true, HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW, platformKey);
            adapter.addOnItemClickListener(new GoodsItemClickListener(this, entrance));
            // The banner header is added once, when a header already exists and createHeaderView
            // has not yet run.
            if (headerFooterWrapper.getLastHeaderView() != null && topBannerImage == null) {
                headerFooterWrapper.addHeaderView(createHeaderView());
            }
            adapter.setHeaderFooterWrapper(headerFooterWrapper);
            headerFooterWrapper.setWrappedAdapter(adapter);
            headerFooterWrapper.notifyItemInserted(2);
        }
    }

    @Override
    protected void notifyShow() {
        super.notifyShow();
        resumeWebView();
        refreshAchievement(lastPage, lastAdsEntrance);
    }

    @Override
    public BaseWebViewFragment loadUrl(String sfKey) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(sfKeyName, sfKey);
        return this;
    }

    final boolean setWebViewLockToTopAble(String callbackId, String action, String params,
                                          JsCallDispatcher.Replyer replier) {
        // A missing "enable" key or malformed JSON is answered with PARAMS_REEOR; every path
        // replies and returns true.
        try {
            if (new JSONObject(params).getBoolean("enable")) {
                LogUtil.error("setWebviewLockToTopAble 方法被调用，锁定视图");
                setListScrollEnabled(false);
            } else {
                LogUtil.error("setWebviewLockToTopAble 方法被调用，解锁视图");
                setListScrollEnabled(true);
            }
            replier.reply(callbackId, null, new ResultBuilder());
        } catch (JSONException e) {
            e.printStackTrace();
            replier.reply(callbackId, new ErrorResult(ResultCode.PARAMS_REEOR, "", null),
                                new ResultBuilder(ResultCode.PARAMS_REEOR));
        }
        return true;
    }

    // Switches the page and ads entrance shown in the web view and sizes it by the given aspect ratio
    final boolean updateAdsPage(String callbackId, String action, String params,
                                JsCallDispatcher.Replyer replier) {
        // Returns false without replying when a field is empty or when page and entrance equal the
        // stored pair, e.g. a repeat call with page "home" and entrance "main" is ignored.
        try {
            JSONObject object = new JSONObject(params);
            String page = object.getString("page");
            String aspectRatio = object.getString("aspect_ratio");
            String adsEntrance = object.getString("ads_entrance");
            if (page == null || "".equals(page) || aspectRatio == null || "".equals(aspectRatio)
                    || adsEntrance == null || "".equals(adsEntrance)) {
                return false;
            }
            if (page.equals(lastPage) && adsEntrance.equals(lastAdsEntrance)) {
                return false;
            }
            // Stored before refreshing, so notifyShow can later repeat the refresh for the same
            // pair.
            lastPage = page;
            lastAdsEntrance = adsEntrance;
            refreshAchievement(page, adsEntrance);
            // Heights switch to wrap-content first, so the wrapper follows the web view height
            // that is set next.
            adjustLayoutParams(webWrapper, webView);
            try {
                // The height becomes the measured width times the ratio, e.g. 1080 × 0.5 gives
                // 540; a non-numeric ratio only prints the error, and the reply is still sent.
                setWebViewHeightByRatio(Double.parseDouble(aspectRatio));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (recyclerView != null && recyclerView.getLayoutManager() instanceof MyLinearLayoutManager) {
                ((MyLinearLayoutManager) recyclerView.getLayoutManager()).setCanScroll(true);
            }
            replier.reply(callbackId, null, new ResultBuilder());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            replier.reply(callbackId, new ErrorResult(ResultCode.PARAMS_REEOR, "", null),
                                new ResultBuilder(ResultCode.PARAMS_REEOR));
            return true;
        }
    }

    /**
     * Precondition: container child 0 is the view currently shown, since each branch removes index
     * 0 and adds the other view.
     */
    protected void switchNetworkErrorView(boolean showError) {
        showNetworkError();
        if (showError) {
            networkErrorShown = true;
            // The pool token tag and the load of about:blank discard the failed page before it is
            // hidden behind the error view.
            webView.setTag(R.id.TAG_CLEAR_HISTORY, WebViewPool.clearHistoryToken);
            webView.loadUrl("about:blank");
            webView.setVisibility(View.GONE);
            networkErrorView.setVisibility(View.VISIBLE);
            contentContainer.removeViewAt(0);
            contentContainer.addView(networkErrorView);
        } else {
            webView.setVisibility(View.VISIBLE);
            networkErrorView.setVisibility(View.GONE);
            contentContainer.removeViewAt(0);
            contentContainer.addView(webView);
        }
    }

    /**
     * Claims any URL with the pay prefix: it launches the app when the package check passes, and
     * otherwise shows a toast and steps the page back.
     */
    private boolean handleWeixinPay(WebView view, String url, Context context) {
        if (url.startsWith("weixin://wap/pay?")) {
            if (isWechatInstalled(context)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "您未安装微信~ 请安装微信并支付，祝您生活愉快", Toast.LENGTH_SHORT)
                     .show();
                view.goBack();
            }
            return true;
        }
        return false;
    }

    /**
     * Every path in this method ends in the callback: failures and refusals pass null, and success
     * hands off to startCameraCapture.
     */
    void openCameraChooser(final ValueCallback<Uri[]> valueCallback) {
        DelegateFragment.requestPermissionsFor(this,
                                               new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                            Manifest.permission.CAMERA},
                                               granted ->
        {
            if (granted) {
                try {
                    final File imageFile = createImageFile();
                    Uri tempUri = Uri.fromFile(imageFile);
                    LogUtil.info("SDK_INT: " + Build.VERSION.SDK_INT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        LogUtil.info("使用FileProvider: " + tempUri);
                        tempUri = FileProvider.getUriForFile(context,
                                                             WebViewFileProviderConfig.FILE_PROVIDER_AUTHORITY, imageFile);
                    }
                    startCameraCapture(valueCallback, tempUri);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.error(e.getLocalizedMessage());
                    Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT)
                         .show();
                    valueCallback.onReceiveValue(null);
                }
            } else {
                Toast.makeText(context,
                               "请去\"设置\"中开启本应用的媒体文件读写权限和相机权限", Toast.LENGTH_SHORT)
                     .show();
                valueCallback.onReceiveValue(null);
            }
        });
    }

    /**
     * Needs both keys non-empty; AchievementRefreshCallback receives the pair with the fetched
     * result.
     */
    public void refreshAchievement(String platformKey, String entrance) {
        if (StringUtils.isEmpty(platformKey)) return;
        if (StringUtils.isEmpty(entrance)) return;
        UserManager.getInstance()
                   .fetchAchievement(new AchievementRefreshCallback(this, platformKey, entrance));
    }

    /**
     * An empty type_value opens the href directly; otherwise type_value is parsed as JSON for
     * optional "title" and "back", each defaulting to "". Malformed JSON prints an error and opens
     * nothing.
     */
    private void openBannerLink(NetEarningBean.TopBannerBean topBannerBean) {
        String title;
        String url;
        String backHome;
        try {
            if (StringUtils.isEmpty(topBannerBean.getType_value())) {
                url = topBannerBean.getHref();
                BaseWebViewActivity.start(context, url);
            } else {
                JSONObject objectValue = new JSONObject(topBannerBean.getType_value());
                if (!objectValue.isNull("title")) {
                    title = objectValue.getString("title");
                } else {
                    title = "";
                }
                if (!objectValue.isNull("back")) {
                    backHome = objectValue.getString("back");
                } else {
                    backHome = "";
                }
                BaseWebViewActivity.start(topBannerBean.getHref(), title, backHome, context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the installed package list for one package name; a null list counts as not installed.
     */
    private boolean isWechatInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageList = packageManager.getInstalledPackages(0);
        if (packageList == null)
            return false;
        for (int i = 0; i < packageList.size(); i++) {
            PackageInfo pi = packageList.get(i);
            if (pi.packageName.equals("com.tencent.mm"))
                return true;
        }
        return false;
    }

    /**
     * Storage permission gates the gallery, and a refusal shows a toast and passes null.
     */
    void requestGalleryPermission(final ValueCallback<Uri[]> uriCallback) {
        DelegateFragment.requestPermissionsFor(this,
                                               new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                               granted ->
                        {
                            if (!granted) {
                                Toast.makeText(context,
                                               "请去\"设置\"中开启本应用的媒体文件读写权限", Toast.LENGTH_SHORT)
                                     .show();
                                uriCallback.onReceiveValue(null);
                            } else {
                                openGallery(uriCallback);
                            }
                        });
    }

    /**
     * Sets a pixel height; zero or negative values are ignored, and nothing happens before the web
     * view exists.
     */
    public void setWebViewHeight(int hight) {
        if (hight <= 0) return;
        if (webView != null) {
            ViewGroup.LayoutParams webViewparams = webView.getLayoutParams();
            webViewparams.height = hight;
            webView.setLayoutParams(webViewparams);
        }
    }

    /**
     * Modify the layout parameters so that both views wrap their content.
     */
    private void adjustLayoutParams(FrameLayout frameLayout, MyWebView webView) {
        ViewGroup.LayoutParams frameLayoutParams = frameLayout.getLayoutParams();
        frameLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frameLayout.setLayoutParams(frameLayoutParams);
        ViewGroup.LayoutParams webViewparams = webView.getLayoutParams();
        webViewparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        webView.setLayoutParams(webViewparams);
        LogUtil.error("modifyLayoutParams",
                      "frameLayout的宽度为:" + frameLayout.getLayoutParams().width + ",高度为:" + frameLayout.getLayoutParams()
                                                                                                           .height);
        LogUtil.error("modifyLayoutParams", "webView的宽度为:" + webView.getLayoutParams().width + ",高度为:" + webView.getLayoutParams()
                                                                                                                   .height);
    }

    /**
     * Short-circuits: the second handler runs only when the first did not claim the URL.
     */
    final boolean handleCustomScheme(WebView view, String url, Context context) {
        return handleWeixinPay(view, url, context) || handleAlipayPay(view, url, context);
    }

    /**
     * Reports installed when some activity resolves a view intent for the fixed scheme URI, not by
     * checking a package name.
     */
    public boolean isAlipayInstalled(Context context) {
        Uri alipayUrl = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    private void openGallery(final ValueCallback<Uri[]> uriCallback) {
        try {
            DelegateFragment.startForResult(this, ImagePickerIntent.create(),
                                            (requestCode, resultCode, data) ->
                                            {

                                                // After a pick, only a readable file that exists
                                                // yields a file URI; a missing result, an
                                                // unresolvable path or a missing file passes null.
                                                if (uriCallback == null)
                                                    return;

                                                if (data == null || data.getData() == null) {
                                                    uriCallback.onReceiveValue(null);
                                                    return;
                                                }

                                                LogUtil.info("图片文件地址1: " + data.getData()
                                                                                 .getPath());
                                                String picPath = getFilePathFromUri(context, data.getData());
                                                LogUtil.info("图片文件地址2: " + picPath);
                                                if (!TextUtils.isEmpty(picPath)) {
                                                    File pic = new File(picPath);
                                                    if (pic.exists()) {
                                                        uriCallback.onReceiveValue(new Uri[]{Uri.fromFile(
                                                                pic)});
                                                        return;
                                                    }
                                                }

                                                uriCallback.onReceiveValue(null);
                                            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT)
                 .show();
            uriCallback.onReceiveValue(null);
        }
    }

    /**
     * Returns early for an empty or null page; otherwise fetches the layout for the current user
     * id, and NetEarningDataCallback keeps the entrance and page.
     */
    public void loadPageData(String page, String entrance) {
        LogUtil.error("getDataFromServer's page is " + page);
        if ("".equals(page)) return;
        if (null == page) return;
        goodsApi.getNetEarningLayout(page, UserManager.getInstance()
                                                      .getUid())
                .enqueue(new NetEarningDataCallback(this, entrance, page));
    }

    /**
     * Enables load-more even when topBanner is null; the image and click listener are set only
     * when banner data exists.
     */
    void showTopBanner(NetEarningBean.TopBannerBean topBanner, String entrance) {
        if (topBannerImage == null) return;
        LogUtil.error("mRefreshLayout is null ",
                      (refreshLayout == null) + "");

        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
        }
        if (topBanner != null) {
            Glide.with(context)
                 .load(topBanner.getImg())
                 .dontAnimate()
                 .into(topBannerImage);
            topBannerImage.setOnClickListener(new TopBannerClickListener(this, entrance,
                                                                          topBanner));
        }
    }

    void handleTopBannerClick(NetEarningBean.TopBannerBean topBanner) {
        // A client URL wins over href; with neither present the click does nothing.
        if (!TextStyleUtils.isEmptyString(topBanner.getClientUrl())) {
            String clientUrl = topBanner.getClientUrl();
            DeepLinkRouter.getInstance()
                          .openLink(getContext(), clientUrl);
        } else if (!TextStyleUtils.isEmptyString(topBanner.getHref())) {
            String target = topBanner.getHref();
            // Type codes choose the opener: "1" goes through openBannerLink, "2", "3" and "4" go
            // to the named third-party openers, and "11" and "13" both go through
            // DeepLinkRouter.openUri.
            if ("1".equals(topBanner.getType())) {
                openBannerLink(topBanner);
            } else if ("2".equals(topBanner.getType())) {
                openTbLink(target);
            } else if ("3".equals(topBanner.getType())) {
                openJdLink(target);
            } else if ("4".equals(topBanner.getType())) {
                openPddLink(target);
            } else if ("11".equals(topBanner.getType())) {
                DeepLinkRouter.getInstance()
                              .openUri(context, Uri.parse(target));
            } else if ("13".equals(topBanner.getType())) {
                DeepLinkRouter.getInstance()
                              .openUri(context, Uri.parse(target));
            } else {
                // Other types open the href directly only when type_value is exactly ""; otherwise
                // they go through openBannerLink.
                if ("".equals(topBanner.getType_value())) {
                    BaseWebViewActivity.start(context, target);
                } else {
                    openBannerLink(topBanner);
                }
            }
        }

    }


    /**
     * Height is the measured width times the ratio, truncated by the int cast, e.g. 1080 × 0.333
     * gives 359.64 and becomes 359; a ratio of zero or less is ignored.
     */
    public void setWebViewHeightByRatio(double ratio) {
        if (ratio <= 0) return;
        if (webView != null) {
            ViewGroup.LayoutParams webViewparams = webView.getLayoutParams();
            webViewparams.height = (int) (webView.getMeasuredWidth() * ratio);
            webView.setLayoutParams(webViewparams);
            LogUtil.error("setWebViewHeightByRatio",
                          "webView的宽度为:" + webView.getLayoutParams().width + ",高度为:" + webView.getLayoutParams()
                                                                                                     .height + ",dratio为:" + ratio);
        }
    }

    private boolean handleAlipayPay(WebView view, String url, Context context) {
        // Only URLs with this prefix whose scheme resolves to an activity are claimed and
        // launched; all others return false.
        if (url.startsWith("alipays://platformapi/startApp?")) {
            if (isAlipayInstalled(context)) {
                if (isAlipayInstalled(context)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "您未安装支付宝~ 请安装支付宝并支付，祝您生活愉快", Toast.LENGTH_SHORT)
                         .show();
                    view.goBack();
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Returns null without arguments; a non-empty test URL saved under the sfKey wins, and
     * otherwise the url argument is used, defaulting to "".
     */
    public String getUrlFromArguments(Context context) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }
        // a test url stored under the sfKey takes precedence over the url argument
        String sfKey = arguments.getString(sfKeyName);
        if (!StringUtils.isEmpty(sfKey)) {
            SharedPreferences preferences = context.getSharedPreferences("test_url", Context.MODE_PRIVATE);
            String testUrlKey = preferences.getString(sfKey, null);
            if (!StringUtils.isEmpty(testUrlKey)) {
                return testUrlKey;
            }
        }
        return getArguments().getString(urlKey, "");
    }

    /**
     * FileChooserCancelListener gets the same callback, so dismissing the dialog is handled
     * through it as well.
     */
    public void showImageChooser(ValueCallback<Uri[]> uriCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setOnCancelListener(new FileChooserCancelListener(this, uriCallback));
        builder.setTitle("请选择操作");
        builder.setItems(new String[]{"相册", "拍照"},
                         new FileChooserClickListener(this, uriCallback))
               .show();
    }

    /**
     * Maps a picked URI to a file path. For example, a media document id "image:42" is split to
     * "42" and looked up by _ID; numeric download ids are appended to the public downloads URI.
     */
    @SuppressLint("NewApi")
    private static String getFilePathFromUri(Context context, Uri uri) {
        String picturePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            final String docId = DocumentsContract.getDocumentId(uri);
            if (UriUtils.isMediaDocument(uri)) {
                final String id = docId.split(":")[1];
                final String selection = MediaStore.Images.Media._ID + "=?";
                final String[] selectionArgs = new String[]{id};
                picturePath = UriUtils.getDataColumn(context,
                                                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                     selection, selectionArgs);
            } else if (UriUtils.isDownloadsDocument(uri)) {
                try {
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse(
                            "content://downloads/public_downloads"), Long.valueOf(docId));
                    picturePath = UriUtils.getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    picturePath = UriUtils.getDataColumn(context, uri, null, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            picturePath = UriUtils.getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            picturePath = uri.getPath();
        }
        return picturePath;
    }

    private void startCameraCapture(final ValueCallback<Uri[]> uriCallback, Uri tempUri) {
        final Intent captureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to tempUri, which
        // onActivityResultAboveL falls back to when the result carries no data.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        DelegateFragment.startForResult(this, captureIntent,
                                        new FileChooserResultListener(this, uriCallback, tempUri));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    final void onActivityResultAboveL(ValueCallback<Uri[]> uriCallback,
                                      Uri tempUri, int requestCode, int resultCode, Intent intent) {
        LogUtil.info("onActivityResultAboveL");
        if (uriCallback == null) {
            return;
        }
        Uri[] results = null;
        // Any result other than RESULT_OK passes null to the callback.
        if (resultCode == Activity.RESULT_OK) {
            // A successful capture without data means the image went to tempUri, so that single
            // URI is returned.
            if (intent == null || intent.getData() == null) {
                results = new Uri[]{tempUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When a data string is present, it replaces any URIs collected from the clip data
                // with a single URI.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        uriCallback.onReceiveValue(results);
    }

    @Override
    public void setWebViewCallback(WebViewCallback<WebView> webViewCallback) {
        if (webViewCallbacks == null) {
            webViewCallbacks = new LinkedList<>();
        }
        webViewCallbacks.add(webViewCallback);
    }

}
