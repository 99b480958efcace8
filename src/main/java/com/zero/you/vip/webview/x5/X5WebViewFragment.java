/*
 * Hosts a Tencent X5 WebView as the top header of a RecyclerView and lets the loaded page control
 * native behaviour over a JavaScript bridge. Below the page it can add a banner and a goods list
 * fed by the server. onCreateView builds the views in a fixed order: the pooled WebView goes into
 * a container, the container becomes the list's first header, and the start URL from the fragment
 * arguments is loaded with shared request headers. Bridge calls such as page-info and lock-to-top
 * update currentPage and adsEntrance, resize the WebView and start fetches. Payment links, scheme
 * links and file-chooser requests from the WebView clients are resolved here through intents,
 * runtime permissions and activity results, which answer the page's ValueCallback, with null when
 * nothing usable comes back.
 */
package com.zero.you.vip.webview.x5;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralradex.base.common.util.LogUtil;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.fragment.DelegateFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zero.you.pin.R;
import com.zero.you.vip.BcBuyApplication;
import com.zero.you.vip.activity.BaseWebViewActivity;
import com.zero.you.vip.ad.AppUpdateHelper;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.LocalConfig;
import com.zero.you.vip.ad.ThirdAppLinkManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.adapter.MyHeaderAndFooterWrapper;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.bean.NetEarningBean;
import com.zero.you.vip.bridge.ErrorResult;
import com.zero.you.vip.bridge.JsBridge;
import com.zero.you.vip.bridge.ResultBuilder;
import com.zero.you.vip.bridge.ResultCode;
import com.zero.you.vip.bridge.dispatch.JsCallDispatcher;
import com.zero.you.vip.webbridge.webcache.WebViewPool;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.fragments.IWebViewFragment;
import com.zero.you.vip.http.ResponseChecker;
import com.zero.you.vip.http.RetrofitClient;
import com.zero.you.vip.http.api.GoodsApi;
import com.zero.you.vip.net.bean.GoodsListReqBean;
import com.zero.you.vip.state.Placeholder;
import com.zero.you.vip.state.SelectionState;
import com.zero.you.vip.utils.ImagePickerIntent;
import com.zero.you.vip.utils.TextStyleUtils;
import com.zero.you.vip.utils.UriUtils;
import com.zero.you.vip.utils.WebViewFileProviderConfig;
import com.zero.you.vip.widget.MyLinearLayoutManager;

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
 * The type arguments let overrides such as loadUrl return this class for chaining. One webView
 * field is shared by the bridge, the layout code, the error view and the file chooser.
 */
public class X5WebViewFragment extends IWebViewFragment<X5WebViewFragment, X5WebView> {
    private static String TAG = "X5WebViewFragment";

    /**
     * Passed to every GoodsListAdapter that bindGoodsAdapter creates, so the goods list is laid
     * out in this style unless the field is changed first.
     */
    private GoodsListAdapter.LayoutType layoutStyle = GoodsListAdapter.LayoutType.LINEAR;
    /**
     * Argument keys: the setters below store values under these names, and onCreate and
     * getStartUrl read them back. The setters must therefore run before the fragment is created.
     */
    private final String urlKey = "url";
    private final String sfKeyName = "sfKey";
    private final String rnBgKey = "rn_bg";
    String sfKeyValue = null;
    private View fragmentView;
    X5WebView webView;

    private boolean refreshing;
    private GoodsApi goodsApi;
    private String rnBackgroundName;
    private FrameLayout webContainer;
    private FrameLayout contentLayout;
    /**
     * This one instance is set as a tag on the WebView, so code holding the WebView can change it
     * and post it. onChangeTabEvent reacts only to this exact object.
     */
    @NonNull
    private final SelectionState changeTabEvent = new SelectionState();
    private String currentPage;
    private String adsEntrance;

    /**
     * Builds the API proxy with retry and response checking once per fragment. loadDataFromServer
     * uses it.
     */
    public X5WebViewFragment() {
        goodsApi = RetryableCall
                .createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
        refreshing = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.debug(TAG, "X5 WebView create");
        // Paired with the unregister in onDestroyView. Registering here instead of onCreate keeps
        // registration tied to the view's lifetime.
        EventBus.getDefault().register(this);
        fragmentView = inflater.inflate(R.layout.fragment_my_order, container, false);
        webContainer = new FrameLayout(context);
        webContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The WebView comes from a shared source rather than being constructed here. The bridge,
        // listeners and clients are attached below on every onCreateView.
        webView = DownloadHelper.getInstance().obtain(context);
        webView.setTag(R.id.TAG_KEY_SAVE_STATUS_BAR_COLOR, changeTabEvent);
        JsBridge bridge = new JsBridge(webView, webView.getOnJsCallManager());
        // Pages reach the bridge through the global JavaScript name BlackCowBuyJSReceiver.
        // JsBridgeDispatcher routes the page's calls to the on... handlers in this class.
        webView.addJavascriptInterface(bridge, "BlackCowBuyJSReceiver");
        webView.getOnJsCallManager().addOnJsCallListener(new JsBridgeDispatcher(this));

        // The WebView must be child 0 of the container, because showErrorView swaps whatever sits
        // at index 0.
        webContainer.addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout = webContainer;
        // Clients and the user agent are set before the first load so that the first navigation
        // already goes through X5WebViewClient. initRecyclerView must run after contentLayout is
        // assigned, since it adds that view as a header.
        initWebView();
        webView.loadUrl(getStartUrl(inflater.getContext()), getCommonHeaders());
        initRecyclerView();
        initRefreshLayout();
        return fragmentView;

    }

    /**
     * Both helpers do nothing until onCreateView has set webView. Pausing happens on hide or
     * pause; resuming happens only in notifyShow.
     */
    private void pauseWebView() {
        if (webView != null) {
            JsBridge.onWebViewPause(webView);
        }
    }

    private void resumeWebView() {
        if (webView != null) {
            JsBridge.onWebViewResume(webView);
        }
    }

    /**
     * Names the file with the pattern yyyyMMdd_HHmmss.jpg in the app's external Pictures
     * directory. Two captures in the same second get the same name and the second overwrites the
     * first.
     */
    private File createImageFile() {
        // 以当前时间生成图片名称
        String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        // 获取应用关联目录Pictures
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // 如果不存在，创建它
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        return new File(storageDir, imageFileName);
    }

    /**
     * Built on the first call and then reused by every instance for as long as the class stays
     * loaded. Package name, version and channel are read only once.
     */
    static Map<String, String> commonHeaders;

    static Map<String, String> getCommonHeaders() {
        if (commonHeaders == null) {
            commonHeaders = new HashMap<>();
            commonHeaders.put("bcbuy-pn", BcBuyApplication.getAppContext().getPackageName());
            commonHeaders.put("bcbuy-pvn", AppUpdateHelper.getVersionName(BcBuyApplication.getAppContext()));
            commonHeaders.put("bcbuy-pvc", String.valueOf(AppUpdateHelper.getVersionCode(BcBuyApplication.getAppContext())));
            commonHeaders.put("bcbuy-pch", LocalConfig.getChannel());
            commonHeaders.put("bcbuy-web-alias", AppUpdateHelper.getEmptyOaid());
        }
        return commonHeaders;
    }

    RecyclerView recyclerView;
    MyHeaderAndFooterWrapper headerFooterAdapter;

    /**
     * Starts with the fragment's WebView container as the only header around the existing adapter.
     * bindGoodsAdapter later swaps the wrapped adapter and may add the banner header.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) fragmentView.findViewById(R.id.rv_main);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity(), MyLinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        headerFooterAdapter = new MyHeaderAndFooterWrapper(recyclerView.getAdapter());
        headerFooterAdapter.addHeaderView(contentLayout);
        recyclerView.setAdapter(headerFooterAdapter);

    }

    private ImageView bannerImage;

    /**
     * Inflated without a parent and kept through bannerImage. showBanner does nothing until this
     * has run, and bindGoodsAdapter adds this header only while bannerImage is still null.
     */
    public View createHeaderView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_layout_wangzhuan, null, false);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerImage = (ImageView) headView.findViewById(R.id.imgeView);
        return headView;
    }

    private View errorView;

    /**
     * Inflated lazily, once per fragment. Later calls reuse the same view and its retry listener.
     */
    protected void ensureErrorView() {
        if (errorView == null) {
            errorView = View.inflate(getActivity(), R.layout.activity_network_error, null);
            ((Button) errorView.findViewById(R.id.btn_retry)).setOnClickListener(new ReloadOnClickListener(this));
        }
    }

    RefreshLayout refreshLayout;
    /**
     * 初始化刷新
     */
    protected void initRefreshLayout() {
        refreshLayout = (RefreshLayout) fragmentView.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setPrimaryColors(Color.WHITE);
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * Runs on the main thread. Each status bar property is applied only if its "set" flag is on,
     * so a partial update leaves the other properties unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(@NonNull SelectionState changeSelection) {
        // Compared by identity: events posted by other fragments with their own SelectionState are
        // ignored.
        if (changeSelection != changeTabEvent) {
            return;
        }
        if (changeSelection.isIndexSet()) {
            setStatusBarColor(changeSelection.getIndex());
        }
        if (changeSelection.isEnabledSet()) {
            setStatusBarDarkMode(changeSelection.isEnabled());
        }
        if (changeSelection.isVisibleSet()) {
            setStatusBarTransparent(changeSelection.isVisible());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read into a field so getDialogPageName can return it. It stays null when the fragment
        // has no arguments.
        if (getArguments() != null) {
            rnBackgroundName = getArguments().getString(rnBgKey, "");
        }
        LogUtil.debug(TAG, "rnBackgroundName" + rnBackgroundName);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding pauses the page here. Showing again resumes it through notifyShow.
        if (hidden) {
            pauseWebView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment was already paused in onHiddenChanged, so only a visible one is paused
        // here.
        if (!isHidden()) {
            pauseWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void initWebView() {
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        String origUA = webView.getSettings().getUserAgentString();
        // Removes every occurrence of that substring from the default user agent and leaves the
        // rest of the string as it was.
        String newUA = origUA.replace("QQBrowser", "");
        webView.getSettings().setUserAgentString(newUA);
        webView.setWebViewClient(new X5WebViewClient(this));
        webView.setWebChromeClient(new X5WebChromeClient(this));
    }

    /**
     * These three methods pass the link unchanged to ThirdAppLinkManager's openJdUrl, openPddUrl
     * and openTbUrl. onBannerClick picks one of them by banner type.
     */
    private void openScheme(String scheme) {
        ThirdAppLinkManager.getInstance().openJdUrl(context, scheme,"");
    }

    private void openSchemeInBrowser(String scheme) {
        ThirdAppLinkManager.getInstance().openPddUrl(context, scheme,"");
    }
    private void openSchemeInActivity(String scheme) {
        ThirdAppLinkManager.getInstance().openTbUrl(getActivity(), scheme);
    }

    boolean handleIntentScheme(String url) {
        if (url == null) return false;
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        boolean isIntentSchemeUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW);

        switch (scheme) {
            case "taobao":
            case "androidamap":
            case "baidumap":
            case "qqmap":
            case "openapp.jdmoble":
                isIntentSchemeUrl = true;
                break;
            default:
                isIntentSchemeUrl = false;
        }
        if (!scheme.startsWith("http")) {
            isIntentSchemeUrl = true;
        }
        if (isIntentSchemeUrl) {
            intent.setData(Uri.parse(url));
            if (getActivity() == null) return true;
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
            return true;
        }

        return false;

    }

    /**
     * With canScroll false, the list jumps to position 0 and MyLinearLayoutManager blocks
     * scrolling, which pins the page header in view. With canScroll true, scrolling comes back and
     * the WebView is laid out again. The log line reads webView's layout params, so webView must
     * be set.
     */
    private void setLockToTop(boolean canScroll) {
        if (recyclerView == null) {
            return;
        }
        if (!canScroll) {
            recyclerView.scrollToPosition(0);
        }

        if (recyclerView.getLayoutManager() instanceof MyLinearLayoutManager) {
            ((MyLinearLayoutManager) recyclerView.getLayoutManager()).setCanScroll(canScroll);
        }

        if (canScroll) {
            webView.requestLayout();
        }

        LogUtil.error("fixH5View","webView的宽度为:"+webView.getLayoutParams().width+",高度为:"+webView.getLayoutParams().height);

    }

    /**
     * Only stores the value in the arguments. onCreate reads it, so it must be called before the
     * fragment is created.
     */
    public X5WebViewFragment setRnBackgroundName(String rnBackgroundName) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(rnBgKey, rnBackgroundName);
        return this;
    }

    public X5WebViewFragment setUrl(String url) {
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

    /**
     * The context and entrance are passed on to the adapter's ad setup and the item click
     * listener.
     */
    final void addGoodsList(String context, String entrance) {
        bindGoodsAdapter(context, entrance);
    }

    @Override
    protected String getDialogPageName() {
        return rnBackgroundName;
    }

    boolean initialized = false;
    /**
     * Shared by reference with each adapter built in bindGoodsAdapter, so changes to this list
     * show up in the current adapter.
     */
    List<MultiPlatformGoods> goodsList = new ArrayList<>();
    int pageNo;
    int pageCount;
    String extraParam;
    String contextParam = "";

    // 加载商品数据
    public void loadGoodsList(String context) {

        LogUtil.error("getWebViewAllData", context + "");
        if (context == null||"".equals(context)) {
            return;
        }
        GoodsApi goodsApi = RetryableCall.createProxy(GoodsApi.class, RetrofitClient.getInstance().getDefaultClient(), ResponseChecker.class);
        GoodsListReqBean goodsListReqBean = new GoodsListReqBean();
        goodsListReqBean.setPageNo(pageNo);
        goodsListReqBean.setPageSize(10);
        goodsListReqBean.setTabId(context);
        goodsListReqBean.setContext(contextParam);
        goodsApi.getGoodsList(goodsListReqBean).enqueue(new GoodsListCallback(this));
    }

    /**
     * Does nothing until onCreateView has set up the list. Each call builds a new adapter over the
     * same goodsList and swaps it into the existing header wrapper.
     */
    private void bindGoodsAdapter(String context, String entrance) {
        if (recyclerView == null) {
            return;
        }
        if (headerFooterAdapter == null) {
            return;
        }

        GoodsListAdapter adapter = new GoodsListAdapter(goodsList, layoutStyle);
        adapter.setNativeAds(true, HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW, context);
        adapter.addOnItemClickListener(new GoodsItemClickListener(this, entrance));

        // Adds the banner header only once: after createHeaderView runs, bannerImage is no longer
        // null.
        if (headerFooterAdapter.getLastHeaderView() != null && bannerImage == null) {
            headerFooterAdapter.addHeaderView(createHeaderView());
        }
        adapter.setHeaderFooterWrapper(headerFooterAdapter);
        headerFooterAdapter.setWrappedAdapter(adapter);
        // Announces a single insertion at adapter position 2 rather than a full refresh.
        headerFooterAdapter.notifyItemInserted(2);
    }

    /**
     * Besides resuming the page, this fetches page data again for the last page and entrance
     * reported by the bridge. Before any onSetPageInfo both are null and fetchPageInfo skips the
     * call.
     */
    @Override
    protected void notifyShow() {
        super.notifyShow();
        resumeWebView();
        fetchPageInfo(currentPage, adsEntrance);
    }

    @Override
    public X5WebViewFragment loadUrl(String sfKey) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(sfKeyName, sfKey);
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipActivate(Placeholder placeholderActivatedCompleted) {
    }

    /**
     * An "enable" value of true locks the list to the top (setLockToTop(false)), and false unlocks
     * it. A missing or non-boolean key, or malformed JSON, is answered with PARAMS_REEOR. The
     * return value is false on every path, and the page receives its answer through replyer.
     */
    final boolean onSetLockToTop(String jsbridge, String action, String params, JsCallDispatcher.Replyer replyer) {
        boolean result = false;

        try {
            boolean canScroll = new JSONObject(params).getBoolean("enable");
            if (canScroll) {
                LogUtil.error("setWebviewLockToTopAble 方法被调用，锁定视图");
                setLockToTop(false);

            } else {
                LogUtil.error("setWebviewLockToTopAble 方法被调用，解锁视图");
                setLockToTop(true);
            }
            replyer.reply(jsbridge, null, new ResultBuilder());
        } catch (JSONException e) {
            e.printStackTrace();
            replyer.reply(jsbridge, new ErrorResult(ResultCode.PARAMS_REEOR, "", null), new ResultBuilder(ResultCode.PARAMS_REEOR));
        }
        return result;
    }

    boolean showingError;

    /**
     * With destroy true, the WebView's history is marked for clearing, the page is blanked and
     * child 0 of the container is replaced by the error view. With destroy false, the WebView is
     * put back. Both branches expect exactly one child at index 0, placed there in onCreateView.
     */
    protected void showErrorView(boolean destroy) {
        ensureErrorView();
        if (destroy) {
            showingError = true;
            webView.setTag(R.id.TAG_CLEAR_HISTORY, WebViewPool.clearHistoryToken);
            webView.loadUrl("about:blank");
            webView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            contentLayout.removeViewAt(0);
            contentLayout.addView(errorView);
        } else {
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            contentLayout.removeViewAt(0);
            contentLayout.addView(webView);
        }
    }

    /**
     * Needs non-empty page, aspect_ratio and ads_entrance values. A missing key throws and is
     * answered with PARAMS_REEOR. An empty value, or the same page and entrance as last time,
     * returns without replying or doing anything else. Otherwise it records the pair, fetches page
     * data, resizes the WebView by the ratio, re-enables list scrolling and replies with success.
     */
    final boolean onSetPageInfo(String jsbridge, String action, String params, JsCallDispatcher.Replyer replyer) {
        boolean result = false;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String pageName = jsonObject.getString("page");
            String aspectRatio = jsonObject.getString("aspect_ratio");
            String entrance = jsonObject.getString("ads_entrance");
            if (pageName == null || "".equals(pageName)
                    || aspectRatio == null || "".equals(aspectRatio)
                    || entrance == null || "".equals(entrance)) {
                return false;
            }
            if (pageName.equals(currentPage) && entrance.equals(adsEntrance)) {
                return false;
            }
            currentPage = pageName;
            adsEntrance = entrance;
            fetchPageInfo(pageName, entrance);
            // Heights go back to WRAP_CONTENT first, so a ratio that fails to parse still leaves
            // the page sized to its content instead of an old fixed height.
            resetLayoutHeight(webContainer,webView);
            double dRatio = 0d;
            try {
                dRatio = Double.parseDouble(aspectRatio);
                setWebViewHeightByRatio(dRatio);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (recyclerView != null) {
                if (recyclerView.getLayoutManager() instanceof MyLinearLayoutManager) {
                    ((MyLinearLayoutManager) recyclerView.getLayoutManager()).setCanScroll(true);
                }

            }
            replyer.reply(jsbridge, null, new ResultBuilder());
        } catch (JSONException e) {
            e.printStackTrace();
            replyer.reply(jsbridge, new ErrorResult(ResultCode.PARAMS_REEOR, "", null), new ResultBuilder(ResultCode.PARAMS_REEOR));
        }
        return result;
    }

    private boolean handleWeixinPay(WebView view, String url, Context context) {
        // Only this URL prefix is intercepted. If the app is not found, the user is told and the
        // WebView goes back instead of loading a scheme it cannot show. The URL must not be null.
        if (url.startsWith("weixin://wap/pay?")) {
            if (isWeixinInstalled(context)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "您未安装微信~ 请安装微信并支付，祝您生活愉快", Toast.LENGTH_SHORT).show();
                view.goBack();
            }
            return true;
        }
        return false;
    }


    /**
     * Both permissions must be granted. Every path through the callback, whether denied, failed to
     * create the file or started the capture, either starts the camera or answers filePathCallback
     * with null, so the page's file request is not left open.
     */
    void requestCameraFile(final ValueCallback<Uri[]> filePathCallback) {
        DelegateFragment.requestPermissionsFor(this,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
            (granted) -> {
                if (granted) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        Uri photoURI = Uri.fromFile(photoFile);
                        LogUtil.info("SDK_INT: " + Build.VERSION.SDK_INT);
                        // Android 7.0使用FileProvider
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            LogUtil.info("使用FileProvider: " + photoURI);
                            photoURI = FileProvider.getUriForFile(context, WebViewFileProviderConfig.FILE_PROVIDER_AUTHORITY, photoFile);
                        }

                        startCameraCapture(filePathCallback, photoURI);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        LogUtil.error(ex.getLocalizedMessage());
                        Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        filePathCallback.onReceiveValue(null);
                    }
                } else {
                    Toast.makeText(context, "请去\"设置\"中开启本应用的媒体文件读写权限和相机权限", Toast.LENGTH_SHORT).show();
                    filePathCallback.onReceiveValue(null);
                }
            });
    }

    /**
     * Last isZeroBuy seen by AchievementInfoCallback; -1 until the first answer, so that one always
     * loads the page data.
     */
    int flag = -1;

    /**
     * Skips the request unless both values are non-empty. AchievementInfoCallback keeps the page
     * and entrance so it can load the data once the achievement answer arrives.
     */
    public void fetchPageInfo(String page, String entrance) {
        if (!StringUtils.isEmpty(page) && !StringUtils.isEmpty(entrance)) {
            UserManager.getInstance().fetchAchievement(new AchievementInfoCallback(this, page, entrance));
        }
    }

    /**
     * A banner without type_value opens href directly. Otherwise type_value must be JSON whose
     * optional title and back keys default to "" when missing or null. Malformed JSON is only
     * logged and nothing opens.
     */
    private void openBannerLink(NetEarningBean.TopBannerBean topBannerBean) {
        try {
            if (StringUtils.isEmpty(topBannerBean.getType_value())) {
                BaseWebViewActivity.start(context, topBannerBean.getHref());
            } else {
                JSONObject jsonObject = new JSONObject(topBannerBean.getType_value());
                String title = jsonObject.isNull("title") ? "" : jsonObject.getString("title");
                String url = jsonObject.isNull("back") ? "" : jsonObject.getString("back");
                BaseWebViewActivity.start(topBannerBean.getHref(), title, url, context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断微信是否安装
     *
     * @return true 已安装  false 未安装
     */
    private boolean isWeixinInstalled(Context context) {
        // Walks the full list of installed packages and compares each name to the single package
        // string below. An empty or null list means not installed.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 请求存储空间读写权限
     */
    void requestStoragePermission(final ValueCallback<Uri[]> filePathCallback) {
        // Only the storage permission is needed for the gallery. Denial answers the callback with
        // null.
        DelegateFragment.requestPermissionsFor(this,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            (granted) -> {
                if (granted) {
                    openImagePicker(filePathCallback);
                } else {
                    Toast.makeText(context, "请去\"设置\"中开启本应用的媒体文件读写权限", Toast.LENGTH_SHORT).show();
                    filePathCallback.onReceiveValue(null);
                }
            });
    }

    /**
     * The payment-link check runs before the other URL check. A true result means the URL was
     * handled outside the WebView.
     */
    final boolean handleUrlOverride(WebView view, String url, Context context) {
        return handleWeixinPay(view, url, context) || handleAlipayUrl(view, url, context);
    }

    /**
     * Sets both the container and the WebView to WRAP_CONTENT so a later ratio height, or the page
     * content, decides the size.
     */
    private void resetLayoutHeight(FrameLayout view,X5WebView webView){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);

        ViewGroup.LayoutParams webParams = webView.getLayoutParams();
        webParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        webView.setLayoutParams(webParams);

        LogUtil.error("modifyLayoutParams","frameLayout的宽度为:"+view.getLayoutParams().width+",高度为:"+view.getLayoutParams().height);
        LogUtil.error("modifyLayoutParams","webView的宽度为:"+webView.getLayoutParams().width+",高度为:"+webView.getLayoutParams().height);
    }

    /**
     * Checks whether any activity resolves this scheme, instead of scanning installed packages as
     * isWeixinInstalled does.
     */
    public boolean isAlipayInstalled(Context hostActivity) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(hostActivity.getPackageManager());

        if (componentName != null) {
            return true;
        }

        return false;
    }

    /**
     * Takes the URL only when it has this prefix and an activity resolves it. Otherwise it returns
     * false and the WebView keeps handling the URL.
     */
    private boolean handleAlipayUrl(WebView view, String url, Context context) {
        if (url.startsWith("alipays://platformapi/startApp?")) {
            if (isAlipayInstalled(context)) {
                if (isAlipayInstalled(context)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "您未安装支付宝~ 请安装支付宝并支付，祝您生活愉快", Toast.LENGTH_SHORT).show();
                    view.goBack();
                }
                return true;
            }
        }

        return false;
    }

    /**
     * 打开图库选择
     *
     * @param filePathCallback 文件上传回调
     */
    private void openImagePicker(final ValueCallback<Uri[]> filePathCallback) {
        try {
            Intent intent = ImagePickerIntent.create();

            DelegateFragment.startForResult(this, intent, (requestCode, resultCode, data) -> {
                if (filePathCallback == null) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    LogUtil.info("图片文件地址1: " + data.getData().getPath());
                    String path = getFilePathFromUri(context, data.getData());
                    LogUtil.info("图片文件地址2: " + path);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file != null && file.exists()) {
                            filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                            return;
                        }
                    }
                }

                filePathCallback.onReceiveValue(null);
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            filePathCallback.onReceiveValue(null);
        }
    }

    /**
     * A null or empty url returns before any request is sent. The current uid goes with the layout
     * request, and NetEarningCallback keeps the tab and url for handling the reply.
     */
    public void loadDataFromServer(String url, String tab) {//page代表加载的是什么页面，点击了什么tab
        LogUtil.error("getDataFromServer's page is " + url);
        if ("".equals(url) || url == null) {
            return;
        }
        String uid = UserManager.getInstance().getUid();
        goodsApi.getNetEarningLayout(url, uid).enqueue(new NetEarningCallback(this,tab,url));

    }

    /**
     * Needs the banner header to exist and turns load-more on even when no banner data came back.
     * The image and click handler are set only for a non-null banner.
     */
    void showBanner(NetEarningBean.TopBannerBean topBannerBean, String topBannerType) {
        if (bannerImage == null) {
            return;
        }
        LogUtil.error("mRefreshLayout is null ", (refreshLayout == null) + "");
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
        }
        if (topBannerBean != null) {
            Glide.with(context).load(topBannerBean.getImg()).dontAnimate().into(bannerImage);
            bannerImage.setOnClickListener(new TopBannerClickListener(this, topBannerType, topBannerBean));
        }
    }

    /**
     * clientUrl takes priority and goes to the deep-link router. Otherwise href is dispatched by
     * type: "1" opens through openBannerLink, "2" to "4" go to the three scheme helpers, and "11"
     * and "13" go to the router as a URI. For any other type, an empty type_value opens href as a
     * web page and anything else goes through openBannerLink. With neither URL set, nothing
     * happens.
     */
    void onBannerClick(NetEarningBean.TopBannerBean topBannerBean) {
        if (!TextStyleUtils.isEmptyString(topBannerBean.getClientUrl())) {
            String onclickUrl = topBannerBean.getClientUrl();
            DeepLinkRouter.getInstance().openLink(getContext(), onclickUrl);
        } else if (!TextStyleUtils.isEmptyString(topBannerBean.getHref())) {
            String link = topBannerBean.getHref();
            if ("1".equals(topBannerBean.getType())) {
                openBannerLink(topBannerBean);
            } else if ("2".equals(topBannerBean.getType())) {
                //打开淘宝
                openSchemeInActivity(link);
            } else if ("3".equals(topBannerBean.getType())) {
                //打开京东
                openScheme(link);
            } else if ("4".equals(topBannerBean.getType())) {
                //打开拼多多
                openSchemeInBrowser(link);
            } else if ("11".equals(topBannerBean.getType())) {
                DeepLinkRouter.getInstance().openUri(context, Uri.parse(link));
            } else if ("13".equals(topBannerBean.getType())) {
                DeepLinkRouter.getInstance().openUri(context, Uri.parse(link));
            } else if ("".equals(topBannerBean.getType_value())) {
                BaseWebViewActivity.start(context, link);
            } else {
                openBannerLink(topBannerBean);
            }

        }
    }

    /**
     * Ratios of 0.01 or less are ignored. Height is the measured width times the ratio, so a width
     * of 1080 px and a ratio of 0.5 give 540 px. The width is whatever the last measure pass
     * produced.
     */
    public void setWebViewHeightByRatio(double dRatio) {
        if (dRatio <= 0E-2) {
            return;
        }
        if (webView!=null){
            ViewGroup.LayoutParams webViewParams =webView.getLayoutParams();
            webViewParams.height = (int)(webView.getMeasuredWidth()* dRatio);
            webView.setLayoutParams(webViewParams);
            LogUtil.error("setWebViewHeightByRatio","webView的宽度为:"+webView.getLayoutParams().width+",高度为:"+webView.getLayoutParams().height+",dratio为:"+dRatio);
        }
    }

    public String getStartUrl(Context context) {
        // With no arguments at all this returns null. With arguments but no url stored, it returns
        // "".
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        String sfKeyValue = bundle.getString(sfKeyName);
        // 本地配置了 sfKey 对应的测试 url 时优先使用，否则使用参数中的 url
        if (!StringUtils.isEmpty(sfKeyValue)) {
            String url = context.getSharedPreferences("test_url", Context.MODE_PRIVATE).getString(sfKeyValue, null);
            if (!StringUtils.isEmpty(url)) {
                return url;
            }
        }
        return getArguments().getString(urlKey, "");
    }
    // 弹出相册或拍照的选择对话框
    public void showChooserDialog(final ValueCallback<Uri[]> filePathCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setOnCancelListener(new CancelCallbackListener(this, filePathCallback));
        builder.setTitle("请选择操作");
        final String[] chooserEntries = {"相册", "拍照"};
        builder.setItems(chooserEntries, new FileChooserDialogListener(this, filePathCallback)).show();
    }

    @SuppressLint("NewApi")
    private static String getFilePathFromUri(Context context, Uri uri) {
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是 document 类型的 uri, 则通过 document id 来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (UriUtils.isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[1];

                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                path = UriUtils.getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (UriUtils.isDownloadsDocument(uri)) { // DownloadsProvider
                try {
                    // Download document ids are usually numeric and get appended to the public
                    // downloads URI. A non-numeric id falls back to querying the original URI.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    path = UriUtils.getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    path = UriUtils.getDataColumn(context, uri, null, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            path = UriUtils.getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            path = uri.getPath();
        }
        return path;
    }

    /**
     * The output URI tells the camera where to write the full image. That is why onFileResult can
     * fall back to photoURI when the result carries no data. The read grant is added only from
     * Android 7.0 on, matching when requestCameraFile switches to a FileProvider URI.
     */
    private void startCameraCapture(final ValueCallback<Uri[]> filePathCallback, final Uri photoURI) {
        Intent takePictureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        DelegateFragment.startForResult(this, takePictureIntent, new FileChooserResultCallback(this, filePathCallback, photoURI));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    final void onFileResult(ValueCallback<Uri[]> filePathCallback, Uri photoURI, int requestCode, int resultCode, Intent data) {
        LogUtil.info("onActivityResultAboveL");
        if (filePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // 从相机获取数据的，data可能会为null
            if (data == null || data.getData() == null) {
                results = new Uri[] {photoURI};
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[] {Uri.parse(dataString)};
                }
            }
        }

        filePathCallback.onReceiveValue(results);
    }

    List<WebViewCallback<X5WebView>> listeners;

    @Override
    public void setWebViewCallback(WebViewCallback<X5WebView> listener) {
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        this.listeners.add(listener);
    }
}
