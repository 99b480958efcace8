/*
 * Shows a shopping-privilege page: one RecyclerView whose header wrapper holds a search header and
 * a main header (icon grid, two banner grids, optional web view), followed by a paged goods list.
 * On first show, loadData runs requestIndexData in mainScope. The index response fills the header
 * grids, starts either an interstitial or a native dialog, and then loads the web view and the
 * first goods page side by side. Pull-to-refresh reruns loadData, and load-more appends pages
 * using the shared paging state in goodsListReqBean and requestContext. mainScope and the EventBus
 * registration live from onCreateView to onDestroyView, so all coroutine work ends with the view.
 */
package com.zero.you.vip.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralradex.analytics.event.AppEvents
import com.ralradex.analytics.event.PageEvents
import com.ralradex.base.common.util.LogUtil
import com.zero.you.vip.utils.ScreenUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zero.you.pin.R
import com.zero.you.vip.BcBuyApplication
import com.zero.you.vip.MainActivity
import com.zero.you.vip.activity.BaseWebViewActivity
import com.zero.you.vip.activity.SearchActivity
import com.zero.you.vip.adapter.GoodsListAdapter
import com.zero.you.vip.adapter.HomeIconAdapter
import com.zero.you.vip.adapter.ImageAdapter
import com.zero.you.vip.adapter.MyHeaderAndFooterWrapper
import com.zero.you.vip.base.BaseFragment
import com.zero.you.vip.bean.BannerBean
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.bean.SetBean
import com.zero.you.vip.cache.callback.CompletionCallback
import com.zero.you.vip.config.HostConfig
import com.zero.you.vip.coroutine.awaitPageFinished
import com.zero.you.vip.coroutine.launchSafe
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.GoodsApi
import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.ad.AdIdConfigManager
import com.zero.you.vip.ad.DeepLinkRouter
import com.zero.you.vip.ad.OnlineParamsManager
import com.zero.you.vip.ad.ThirdAppLinkManager
import com.zero.you.vip.ad.PopupQueue
import com.zero.you.vip.net.bean.GoodsListReqBean
import com.zero.you.vip.net.bean.PopupBean
import com.zero.you.vip.net.bean.ShoppingRightIndexBean
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge
import com.zero.you.vip.state.WebSizeChangeEvent
import com.zero.you.vip.utils.AppUtils
import com.zero.you.vip.widget.decoration.GridSpaceDecoration
import com.zero.you.vip.widget.dialog.PddNoThresholdDialog
import com.zero.you.vip.widget.dialog.SeckillPhoneDialog
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import app.ads.provider.AdFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements View.OnClickListener so the search entries and the saving-course entry share one
 * onClick dispatcher.
 */
class ShoppingRightFragment : BaseFragment(), View.OnClickListener {
    internal val TAG = "ShoppingRightFragment"

    /**
     * A single service instance serves the index, first-page and load-more requests.
     */
    private val api = RetrofitClient.getInstance().createService(GoodsApi::class.java)
    /**
     * Backing list for goodsListAdapter: loadGoodsList replaces its contents and loadMoreGoods
     * appends to it, and each change is followed by an adapter notification.
     */
    val goodsList = ArrayList<MultiPlatformGoods>()
    /**
     * Created from the first non-empty entry list, then cleared and refilled in place, so the
     * adapter built around it keeps seeing the same list instance.
     */
    lateinit var mIconList: MutableList<SetBean.Item>
    lateinit var mIconAdapter: HomeIconAdapter
    /**
     * Created lazily; handlePopups enqueues dialogs into it and then asks it to show the next one.
     */
    val dialogMnager: PopupQueue by lazy(PopupQueueFactory)
    private var halfPromotionAdapter: ImageAdapter? = null
    /**
     * Stays null until a non-empty banner list arrives; after that the same instance is refilled,
     * so halfPromotionAdapter never needs rebinding.
     */
    internal var halfPromotionList: MutableList<BannerBean>? = null
    internal var quarteredPromotionList: MutableList<BannerBean>? = null
    private var quarteredPromotionAdapter: ImageAdapter? = null
    private var webViewFragment: BaseWebViewFragment? = null
    /**
     * Built lazily on first access, which happens in initList; the init methods look up their
     * grids inside this view.
     */
    private val header: View by lazy(HeaderViewFactory(this))
    /**
     * Uses requireView, so it must only be read while the view exists, as it is from the scroll
     * listener.
     */
    private val outSearch: View by lazy { requireView().findViewById<View>(R.id.layout_out_search) }
    private val pageTitle = "购物特权页"
    private val goodsListAdapter: GoodsListAdapter by lazy(GoodsAdapterFactory(this))
    /**
     * True means the next downward scroll past the headers sends the goods-list view report; it is
     * re-armed when the user scrolls back into the headers.
     */
    private var pendingViewReport = true
    private val errorView: View by lazy(NetworkErrorInit(this))
    /**
     * One request object mutated by both loaders: loadGoodsList sets tabId and page 1,
     * loadMoreGoods reuses that tabId and the advanced pageNo.
     */
    internal val goodsListReqBean by lazy { GoodsListReqBean() }
    /**
     * Paging cursor taken from the last successful non-empty goods response and copied into the
     * request before each load-more; it starts empty.
     */
    private var requestContext = ""
    /**
     * Rebuilt on every onCreateView with a fresh SupervisorJob, so one failed child coroutine does
     * not cancel its siblings.
     */
    lateinit var mainScope: CoroutineScope
    lateinit var mainJob: Job
    /**
     * Assigned in handleData before it is passed to NativeDialogBridge.
     */
    private lateinit var dialogAction: CompletionCallback

    /**
     * Used as the page key for NativeDialogBridge and as the background name of the embedded web
     * view fragment.
     */
    override fun getDialogPageName(): String {
        return "ShoppingRightPage"
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registering here and unregistering in onDestroyView keeps the pair balanced when the
        // view is recreated.
        EventBus.getDefault().register(this)
        setStatusBarColor(BcBuyApplication.getApp().resources.getColor(R.color.white_F5F5F5))
        // A new job per view means coroutines cancelled with the previous view cannot affect the
        // new one.
        mainJob = SupervisorJob()
        mainScope = CoroutineScope(mainJob + Dispatchers.Main)
        return inflater.inflate(R.layout.fragment_shopping_right, viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops pending requests that would otherwise call requireView after the view
        // is gone.
        mainJob.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSizeChange(e: WebSizeChangeEvent) {
        // Size events that arrive before loadWebView has created the web view fragment are
        // dropped.
        if (webViewFragment == null) return
        webViewFragment!!.setWebViewHeight(e.height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh listeners and the list with its header are in place before onFirstShow triggers
        // the first loadData.
        initRefreshLayout()
        initListener()
        initList()
    }

    /**
     * 页面加载获取数据
     */
    override fun onFirstShow() {
        super.onFirstShow()
        loadData()
    }

    internal fun loadData() {
        // launchSafe's throwable callback turns any exception from the index request or its
        // handling into the error view.
        mainScope.launchSafe {
            requestIndexData()
        }.attachThrowableCallback {
            showErrorView()
        }
    }

    internal suspend fun requestIndexData() {
        // The call counts as successful only when the first value is non-null and the second is
        // null.
        val (t, e) = awaitResponse(api.shoppingRightIndex)
        // The refresh spinner is stopped whatever the outcome, before success and failure are told
        // apart.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        if (t != null && e == null) {
            hideErrorView()
            handleData(t)
        } else {
            showErrorView()
        }
    }

    internal suspend fun handleData(item: ShoppingRightIndexBean) {
        // An empty or null section list leaves that section as it was, so a refresh with partial
        // data keeps the old content.
        initHomeIcon(item.entryList)
        initHalfPromotion(item.centerTopBannerList)
        initQuarteredPromotion(item.centerBottomBannerList)
        /*关闭弹窗*/
        dialogAction = CompletionCallback {
            handlePopups(item.popupList)
        }

        // tryShowInterstitial runs first; the native dialog is registered only if no interstitial
        // was started and ads are enabled.
        if (!tryShowInterstitial() && !OnlineParamsManager.getInstance().isAdDisabled) {
            val paramShow = dialogPageName
            NativeDialogBridge.getInstance().registerAndShow(getContext(), paramShow, dialogAction)
        }
        // Both jobs start before either is awaited, so the web view and goods list load
        // concurrently; if the first await throws, the second job is not awaited but keeps running
        // in mainScope.
        val webViewJob = mainScope.async {
            runWebViewJob(item)
        }
        val goodsListJob = mainScope.async {
            runTabJob(item)
        }
        try {
            webViewJob.await()
            goodsListJob.await()
        } catch (e: Throwable) {
            LogUtil.error(TAG, e.message, e)
        }
    }

    /**
     * Returns without loading when ads are disabled, the URL is null or empty, or a web view
     * fragment already exists, so later refreshes never reload it.
     */
    internal suspend fun loadWebView(url: String?) {
        if (OnlineParamsManager.getInstance().isAdDisabled) {
            return
        }
        if (url.isNullOrEmpty()) {
            return
        }
        if (webViewFragment != null) {
            return
        }
        webViewFragment = BaseWebViewFragment().setBackgroundName(dialogPageName)
        //传递子页面参数到webview
        webViewFragment!!.setUrl(url)
        // The transaction commits asynchronously; awaitPageFinished then suspends until the page
        // reports finished, so runWebViewJob completes only after that.
        childFragmentManager.beginTransaction()
            .replace(R.id.web_view_container, webViewFragment!!).commit()
        //等待ui绘制完成
        webViewFragment!!.awaitPageFinished()
    }

    /**
     * Resets paging: the cursor is emptied and the page set to 1. After a non-empty success pageNo
     * becomes 2, so the first load-more asks for page 2 with the returned context.
     */
    internal suspend fun loadGoodsList(tabId: String?) {
        if (tabId.isNullOrEmpty()) return
        val req = goodsListReqBean
        req.context = ""
        req.tabId = tabId
        req.pageNo = 1
        val (t, e) = awaitResponse(api.getGoodsList(req))
        // Both the index load and this load finish the refresh state, whichever returns last ends
        // the spinner.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        if (t != null && e == null) {
            // An empty first page leaves the old goods, the cursor and pageNo at 1 untouched.
            if (t.list.isNullOrEmpty()) return
            requestContext = t.context
            req.pageNo = req.pageNo + 1
            goodsList.clear()
            goodsList.addAll(t.list)
            // The whole list is refreshed because its contents were replaced, not appended.
            goodsListAdapter.refreshAll()
            // The corner decoration in the header appears only once at least one goods page has
            // loaded.
            header.findViewById<View>(R.id.good_list_corner).visibility = View.VISIBLE
        }
    }

    /**
     * Relies on the tabId left by loadGoodsList; it sets only the cursor before requesting the
     * current pageNo.
     */
    internal suspend fun loadMoreGoods() {
        AppEvents.ReservedEvents.ignore()
        goodsListReqBean.context = requestContext
        val (t, e) = awaitResponse(api.getGoodsList(goodsListReqBean))
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        if (t != null && e == null) {
            if (t.list.isNullOrEmpty()) return
            // Start position is the adapter count before the append, e.g. 20 existing items plus
            // 10 new gives notifyRangeInserted(20, 10).
            val start = goodsListAdapter.itemCount
            requestContext = t.context
            // pageNo advances only on a non-empty success, so a failed or empty load retries the
            // same page next time.
            goodsListReqBean.pageNo++
            goodsList.addAll(t.list)
            goodsListAdapter.notifyRangeInserted(start, t.list.size)
        }
    }

    /**
     * Returns true only when ads are enabled, the online flag (default true) is on and the host is
     * MainActivity; otherwise handleData may fall back to the native dialog.
     */
    private fun tryShowInterstitial(): Boolean {
        if (!OnlineParamsManager.getInstance().isAdDisabled
            && OnlineParamsManager.getInstance().getConfigValueOrDefault("show_Interstitial_in_privilege", Boolean::class.java, true)
        ) {
            val activity = activity
            if (activity != null && activity is MainActivity) {
                val dialog = Dialog(getContext())
                // The empty Dialog is reported to NativeDialogBridge as shown before the ad is
                // requested, and is then passed on to the load listener.
                NativeDialogBridge.getInstance().notifyDialogShown(getContext(), dialog)
                showInterstitialDialog(activity, dialog)
                return true
            }
            return false
        }
        // Reached when ads are disabled or the interstitial flag is off.
        LogUtil.info(TAG, "isAuditMode\u6216\u8005\u63d2\u5c4f\u914d\u7f6e\u672a\u5f00")
        return false
    }

    override fun notifyShow() {
        super.notifyShow()
        // Runs on every show, unlike onFirstShow, so the page view is reported each time the page
        // becomes visible.
        AppEvents.showPage("shop_page", "client://shop_privilege_view/", "user_action")
        PageEvents.ShopPrivilegeEvents.viewShopPrivilegePage()
    }

    private fun initHomeIcon(list: List<SetBean.Item>?) {
        if (list.isNullOrEmpty()) return
        // isInitialized distinguishes the first load, which builds the list and grid, from
        // refreshes, which only refill it.
        if (!::mIconList.isInitialized) {
            mIconList = ArrayList<SetBean.Item>(list)
        } else {
            mIconList.clear()
            mIconList.addAll(list)
        }
        if (::mIconAdapter.isInitialized) {
            mIconAdapter.notifyDataSetChanged()
        } else {
            // First-time setup: a 4-column grid with top, left and right spacing, and a click
            // listener bound to this fragment.
            val rvIcon: RecyclerView = header.findViewById(R.id.rv_icon)
            rvIcon.layoutManager = GridLayoutManager(context, 4)
            mIconAdapter = HomeIconAdapter(context, R.layout.item_shopping_right_grid_icon, mIconList)
            val iconTopSpaceSize = context.resources.getDimensionPixelSize(R.dimen.dp_5)
            val spaceLeft = context.resources.getDimensionPixelSize(R.dimen.dp_14)
            val spaceRight = context.resources.getDimensionPixelSize(R.dimen.dp_21)
            rvIcon.addItemDecoration(GridSpaceDecoration(0, iconTopSpaceSize, 0, 0, spaceLeft, spaceRight))
            rvIcon.adapter = mIconAdapter
            mIconAdapter.setOnItemClickListener(ShoppingRightItemListener(this))
        }
    }

    /**
     * Same pattern as initHomeIcon: a null or empty list is ignored, the first list builds the
     * adapter, and later lists refill it in place.
     */
    private fun initHalfPromotion(list: List<BannerBean>?) {
        if (list.isNullOrEmpty()) return
        if (halfPromotionList == null) {
            halfPromotionList = ArrayList(list)
        } else {
            halfPromotionList!!.clear()
            halfPromotionList!!.addAll(list)
        }
        if (halfPromotionAdapter != null) {
            halfPromotionAdapter!!.notifyDataSetChanged()
        } else {
            val promotionHalf: RecyclerView = header.findViewById(R.id.rv_promotion_half)
            halfPromotionAdapter = ImageAdapter(context, halfPromotionList!!)
            halfPromotionAdapter!!.setOnClickListener(ShoppingRightBannerListener(this))
            // Vertical scrolling is disabled so the outer rv_main handles scrolling for this
            // embedded 2-column grid.
            promotionHalf.layoutManager = object : GridLayoutManager(context, 2) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val spaceTop = context.resources.getDimensionPixelSize(R.dimen.dp_5)
            promotionHalf.addItemDecoration(GridSpaceDecoration(spaceTop, 0))
            promotionHalf.adapter = halfPromotionAdapter
            LogUtil.debug(TAG, "initHalfPromotion4 " + list.size)
        }
    }

    /**
     * Same refill-or-build pattern as initHalfPromotion, but with a 4-column grid and its own
     * click listener.
     */
    private fun initQuarteredPromotion(list: List<BannerBean>?) {
        if (list.isNullOrEmpty()) return
        if (quarteredPromotionList == null) {
            quarteredPromotionList = ArrayList(list)
        } else {
            quarteredPromotionList!!.clear()
            quarteredPromotionList!!.addAll(list)
        }
        if (quarteredPromotionAdapter != null) {
            quarteredPromotionAdapter!!.notifyDataSetChanged()
        } else {
            val promotionAllQuartered: RecyclerView = header.findViewById(R.id.rv_promotion_quartered)
            quarteredPromotionAdapter = ImageAdapter(context, quarteredPromotionList!!)
            quarteredPromotionAdapter!!.setOnClickListener(ShoppingBannerClickListener(this))
            promotionAllQuartered.layoutManager = object : GridLayoutManager(context, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val spaceTop = context.resources.getDimensionPixelSize(R.dimen.dp_5)
            promotionAllQuartered.addItemDecoration(GridSpaceDecoration(spaceTop, 0))
            promotionAllQuartered.adapter = quarteredPromotionAdapter
        }
    }

    /**
     * A non-empty client URL always wins; otherwise item.type selects how params are parsed, and
     * an unknown type does nothing.
     */
    internal fun onItemClickForDown(item: SetBean.Item) {
        if (!item.getClientUrl().isNullOrEmpty()) {
            DeepLinkRouter.getInstance().openLink(context, item.getClientUrl())
            return
        }
        when (item.type) {
            "third_link" -> {
                try {
                    // getString throws JSONException when a key is missing, so a missing url or
                    // platform aborts the click silently.
                    val jsonObject = JSONObject(item.params)
                    val url = jsonObject.getString("url")
                    val platform = jsonObject.getString("platform")
                    // Platforms other than "tb", "jd" and "pdd" are ignored.
                    when (platform) {
                        "tb" -> {
                            openTaobaoLink(url)
                        }

                        "jd" -> {
                            openJdLink(url)
                        }

                        "pdd" -> {
                            openPddUrl(url)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            "web_link" -> {
                try {
                    val jsonObject = JSONObject(item.params)
                    val url = jsonObject.getString("url")
                    // isNull is true for an absent key or an explicit JSON null, and both become
                    // an empty string.
                    val back = if (jsonObject.isNull("back")) "" else jsonObject.getString("back")
                    val title = if (jsonObject.isNull("title")) "" else jsonObject.getString("title")
                    url?.let {
                        BaseWebViewActivity.start(url, title, back, context)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            "app_link" -> {
                try {
                    val jsonObject = JSONObject(item.params)
                    // Both page and detail are required; either one missing ends in the catch
                    // block.
                    val page = jsonObject.getString("page")
                    val detail = jsonObject.getString("detail")
                    page?.let {
                        DeepLinkRouter.getInstance().openWithTab(getContext(), page, detail)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Ad size is derived from the screen: width is 75% of the screen width converted to dp, height
     * is 1.5 times that. If pxToDp turns 810 px into 270, the ad is 270 by 405.
     */
    fun showInterstitialDialog(activity: Activity, dialogContainer: Dialog) {
        // Requires a non-null placement list with at least one entry, since only the first
        // placement is used.
        val nativePlacements = AdIdConfigManager.getInterstitialPlacements()!!
        val widthDp = AppUtils.pxToDp((ScreenUtils.getScreenWidth(activity) * 0.75f).toInt()).toInt()
        val px = widthDp.toFloat()
        val heightDp = (px * 1.5f).toInt()
        AdFacade.createAd(activity, nativePlacements[0].getPlacementId(), widthDp, heightDp, "Interstitial", "Interstitial_in_privilege", InterstitialAdLoadListener(this, dialogContainer, activity))
    }

    private fun openTaobaoLink(url: String) {
        ThirdAppLinkManager.getInstance().openTbUrl(activity, url)
    }

    private fun openJdLink(url: String) {
        ThirdAppLinkManager.getInstance().openJdUrl(context, url, "")
    }

    /**
     * A null array does nothing. Entries without an href are skipped and unknown popupIds are
     * ignored, but the rank passed on is still the index in the full array.
     */
    internal fun handlePopups(popupList: Array<PopupBean>?) {
        if (popupList == null) return
        // queues each popup dialog with the dialog manager, earlier popups ranking higher
        val showPopup = PopupItemClickListener(popupList, this)
        for (i in popupList.indices) {
            val item = popupList[i]
            if (item.href.isNullOrEmpty()) continue
            when (item.popupId) {
                "privilege_activity" -> {
                    val dialog = SeckillPhoneDialog(context, item.href)
                    showPopup.invoke(dialog, i)
                }

                "privilege_pdd" -> {
                    val dialog: PddNoThresholdDialog
                    // For the pdd popup a non-empty clientUrl is used instead of href.
                    if (item.clientUrl.isNullOrEmpty()) {
                        dialog = PddNoThresholdDialog(context, item.href, pageTitle)
                    } else {
                        dialog = PddNoThresholdDialog(context, item.clientUrl, pageTitle)
                    }
                    showPopup.invoke(dialog, i)
                }
            }
        }
        // Called once after every popup is queued, rather than after each one.
        dialogMnager.showNextIfReady()
    }

    /**
     * An empty type_value opens href directly; otherwise title and back come from the JSON. Any
     * Throwable, such as a bad position or malformed JSON, is only printed.
     */
    private fun openBannerLink(list: List<BannerBean>, position: Int) {
        try {
            val data = list.get(position)
            if (data?.type_value.isNullOrEmpty()) {
                BaseWebViewActivity.start(context, data.href)
            } else {
                val jsonObject = JSONObject(data.type_value)
                val title = if (jsonObject.isNull("title")) "" else jsonObject.getString("title")
                val back = if (jsonObject.isNull("back")) "" else jsonObject.getString("back")
                BaseWebViewActivity.start(data.href, title, back, context)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun openPddUrl(href: String) {
        ThirdAppLinkManager.getInstance().openPddUrl(context, href, "")
    }

    /**
     * Order of precedence: clientUrl deep link, then a required href, then type "1" to "4". For
     * other types, type_value exactly "" opens href directly. Otherwise openBannerLink runs; for
     * example, type "5" with a null type_value still opens href plainly there.
     */
    internal fun onBannerClick(list: List<BannerBean>, position: Int) {
        // Unlike openBannerLink, an out-of-range position is not caught here.
        val data = list.get(position)
        if (!data?.clientUrl.isNullOrEmpty()) {
            DeepLinkRouter.getInstance().openLink(getContext(), data.clientUrl)
            return
        }
        if (data.href.isNullOrEmpty())
            return
        when (data.type) {
            "1" -> {
                openBannerLink(list, position)
            }

            "2" -> {
                openTaobaoLink(data.href)
            }

            "3" -> {
                openJdLink(data.href)
            }

            "4" -> {
                openPddUrl(data.href)
            }

            else -> {
                if ("" == data.type_value) {
                    BaseWebViewActivity.start(context, data.href)
                } else {
                    openBannerLink(list, position)
                }
            }
        }
    }

    /**
     * errorView is lazy, so the first show or hide call also creates it.
     */
    private fun showErrorView() {
        errorView.visibility = View.VISIBLE
    }

    private fun hideErrorView() {
        errorView.visibility = View.GONE
    }

    private fun initListener() {
        // When ads are disabled the course entry is hidden, but its click listener is still
        // attached.
        if (OnlineParamsManager.getInstance().isAdDisabled) {
            requireView().findViewById<TextView>(R.id.tv_money_saving_course).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_money_saving_course).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_try_search).setOnClickListener(this)
    }

    private fun initList() {
        // The header is given explicit match-parent width and wrap-content height before it is
        // added to the wrapper.
        header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val wrapper = MyHeaderAndFooterWrapper(goodsListAdapter)
        // The goods adapter and its wrapper each hold a reference to the other.
        goodsListAdapter.setHeaderFooterWrapper(wrapper)
        // The adapter opens the goods itself; the listener only reports the click.
        goodsListAdapter.addOnItemClickListener(ShoppingGoodsClickListener)
        goodsListAdapter.setNativeAds(true, HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW, "show_shoppage_recommend_gooodslist")
        val topSearchHeader = layoutInflater.inflate(R.layout.item_header_shopping_right_top_search, null, false)
        topSearchHeader.findViewById<View>(R.id.tv_search).setOnClickListener(this)
        // Header order is fixed: the search header at position 0 and the main header after it, so
        // headersCount is 2.
        wrapper.addHeaderView(topSearchHeader)
        wrapper.addHeaderView(header)
        requireView().findViewById<RecyclerView>(R.id.rv_main).layoutManager = LinearLayoutManager(context)
        val rvMain = requireView().findViewById<RecyclerView>(R.id.rv_main)
        rvMain.adapter = wrapper
        requireView().findViewById<RecyclerView>(R.id.rv_main).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // With 2 headers, a downward scroll that makes position 2 (the first goods
                    // row) visible sends the report once; scrolling up until only headers show
                    // re-arms it.
                    if (dy > 0 && pendingViewReport && layoutManager.findLastVisibleItemPosition() >= wrapper.headersCount) {
                        reportViewShown()
                        pendingViewReport = false
                    } else if (dy < 0 && !pendingViewReport && layoutManager.findLastVisibleItemPosition() < wrapper.headersCount) {
                        pendingViewReport = true
                    }
                    // Position 0 is the in-list search header; while it is visible the pinned
                    // outer search bar is hidden so the two don't show together.
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        outSearch.visibility = View.INVISIBLE
                    } else {
                        outSearch.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun reportViewShown() {
        // Guards against a repeat report until the scroll listener re-arms pendingViewReport.
        if (!pendingViewReport) return
        AppEvents.showPage("recommend_gooodslist", "client://shop_privilege_view/", "view_show")
        pendingViewReport = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both the in-list search header and the try-search text lead to the same search
            // screen and report the same event.
            R.id.tv_search, R.id.tv_try_search -> {
                AppEvents.ReservedEvents.ignore()
                PageEvents.ShopPrivilegeEvents.clickShopPrivilegeSearch()
                startActivity(Intent(context, SearchActivity::class.java))
            }

            R.id.tv_money_saving_course -> {
                PageEvents.ShopPrivilegeEvents.clickShopPrivilegeIcon()
                BaseWebViewActivity.start(context, HostConfig.WebUrls.strategyUrl)
            }
        }
    }

    private fun initRefreshLayout() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(true)
            // Auto load-more is off, so a new goods page loads only when the user pulls up.
            refreshLayout.setEnableAutoLoadMore(false)
            refreshLayout.setOnRefreshListener(OnRefreshListener {
                loadData()
            })
            refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
                // Uses a plain launch rather than launchSafe, so a load-more failure does not show
                // the error view.
                mainScope.launch {
                    loadMoreGoods()
                }
            })
        }
    }
}
