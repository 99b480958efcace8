/*
 * Base fragment for a goods-detail screen; subclasses supply the views, the goods binding and the
 * recommendation list. On view creation it takes the subclass's GoodsDetailViews and hooks the
 * scroll view, so every scroll offset drives the back icon, the fading tab bar and which tab is
 * checked. It then binds the goods and starts loading recommendations on mainscope. The goods must
 * be set, or restored from the saved "goods" parcel, before onViewCreated, because notifyShow,
 * binding and the search methods all read it. The search and recommendation loaders pass their
 * results to showRecommendedList, which fills getDetailList().
 */
package com.zero.you.vip.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralradex.analytics.event.PageEvents
import com.ralradex.base.common.util.LogUtil
import com.zero.you.pin.R
import com.zero.you.vip.adapter.GoodsListAdapter
import com.zero.you.vip.base.BaseFragment
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.coroutine.launchSafe
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.GoodsApi
import com.zero.you.vip.net.await.awaitResponse
import com.zero.you.vip.net.bean.PddShopSearchReqBean
import com.zero.you.vip.net.bean.TbRecommendedReq
import com.zero.you.vip.net.bean.jd.JdShopSearchReqBean
import com.zero.you.vip.utils.AppUtils
import com.zero.you.vip.utils.CustomScrollView
import com.zero.you.vip.utils.StatusBarHelper
import com.zero.you.vip.utils.TextStyleUtils
import com.zhouwei.mzbanner.holder.MZViewHolder
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.util.LinkedList

abstract class IGoodsDetailsFragment : BaseFragment() {
    /**
     * Created lazily on the first add; null entries are stored but skipped when notifying, and a
     * listener added twice is called twice.
     */
    private var showListeners: MutableList<((MultiPlatformGoods) -> Unit)?>? = null
    /**
     * Reading goods before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var goods: MultiPlatformGoods
    lateinit var mainscope: CoroutineScope
    val api: GoodsApi = RetrofitClient.getInstance().createService(GoodsApi::class.java)
    abstract fun getDetailList(): RecyclerView
    private var cache: HashMap<Any, Any>? = null

    override fun notifyShow() {
        super.notifyShow()
        // With a non-empty goods.context the show event carries that context; otherwise the plain
        // view event is sent.
        if (!TextStyleUtils.isEmptyString(goods.context)) PageEvents.GoodsDetailEvents.showGoodsDetail(goods.context)
        else PageEvents.GoodsDetailEvents.viewGoodsDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that anything reached from the base class's onCreate
        // already finds the scope initialised.
        mainscope = MainScope()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops coroutines started by onGoodsLoaded and fetchData once the
        // fragment is destroyed.
        mainscope.cancel()
    }

    fun addGoodsListener(l: ((MultiPlatformGoods) -> Unit)?) {
        if (showListeners == null) showListeners = LinkedList()
        showListeners?.add(l)
    }

    fun applyStatusBarPadding(view: View) {
        // Shifts the content down by the status bar height so it is not drawn under the bar.
        view.setPadding(0, StatusBarHelper.getStatusBarHeight(view.context), 0, 0)
        val lp = view.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The !! holds because onResume only runs while the fragment is attached to an activity.
        StatusBarHelper.resetStatusBar(activity!!)
        StatusBarHelper.setLightStatusBarIcons(activity, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onViewCreated reads this key back after process death; it throws if goods was never set.
        outState.putParcelable("goods", goods)
    }

    open fun updateGoods(goods: MultiPlatformGoods) {
        this.goods = goods
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // views must exist before the next two calls, which do nothing while views is null.
        views = createViews()
        setupScrollListener()
        // Sets the initial look: at scrollY 0 the light back icon gets alpha 255 and the tab bar
        // alpha 0. Because 0 < 1 counts as scrolling up, a tab would only change if a divider top
        // lay strictly between 0 and 1, which no integer does.
        onScrollChanged(0, 1)
        // After process death the goods are only available from the saved state
        if (!::goods.isInitialized && savedInstanceState != null) {
            goods = savedInstanceState.getParcelable("goods") ?: goods
        }
        bindGoods(goods)
        onGoodsLoaded(goods)
    }

    abstract fun createViews(): GoodsDetailViews

    class GoodsDetailViews(
            val scrollView: CustomScrollView,
            val rg: RadioGroup,
            val rgContainer: ViewGroup,
            val divider1: View,
            val divider2: View,
            val back: ImageView
    ) {

        /**
         * The first three children of rg, read on first use; each is null if the child is missing
         * or is not a RadioButton, and every use below goes through ?.
         */
        val rb1: RadioButton? by lazy { rg.getChildAt(0) as? RadioButton }

        val rb2: RadioButton? by lazy { rg.getChildAt(1) as? RadioButton }

        val rb3: RadioButton? by lazy { rg.getChildAt(2) as? RadioButton }
    }

    private var views: GoodsDetailViews? = null
    private var lightBackIcon: Drawable? = null
    private var darkBackIcon: Drawable? = null

    open fun onGoodsLoaded(goods: MultiPlatformGoods) {
        // Runs on mainscope, so the load ends when onDestroy cancels it.
        mainscope.launchSafe { recommendedGoodsCoroutine(goods) }
    }

    abstract fun bindGoods(goods: MultiPlatformGoods)

    open fun notifyGoodsChanged() {
        val current = goods
        // When detached, neither the listeners nor jumpToBuy run.
        if (activity == null) return
        // Listeners get the goods in registration order, before jumpToBuy receives the activity.
        showListeners?.forEach {
            it?.invoke(goods)
        }
        jumpToBuy(activity!!, current)
    }

    protected open fun setupDetailImages(
            j: List<String>?,
            rvDetail: RecyclerView
    ) {
        // A null list leaves rvDetail untouched.
        j ?: return
        val goodsDetailsAdapter: CommonAdapter<String> =
            object : CommonAdapter<String>(context, R.layout.item_img_detail, j) {
                override fun convert(viewHolder: ViewHolder, s: String, i: Int) {
                    var s = s
                    // Strings without "http" are given an https: prefix, so a value starting with
                    // // becomes a full https address.
                    if (!s.contains("http")) {
                        s = "https:$s"
                    }
                    Glide.with(viewHolder.itemView.context).load(s)
                        .into(viewHolder.getView<View>(R.id.iv_pic) as ImageView)
                }
            }
        // Vertical scrolling is turned off, leaving the outer scroll view to move the whole page.
        rvDetail.layoutManager = object : LinearLayoutManager(getContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rvDetail.setAdapter(goodsDetailsAdapter)
    }

    open fun showRecommendedList(
            recyclerView: RecyclerView,
            success: Boolean,
            recommendedGoods: List<MultiPlatformGoods>?
    ) {
        // A failure, or success with a null list, only logs and leaves the RecyclerView's current
        // adapter in place.
        if (success && recommendedGoods != null) {
            recyclerView.setHasFixedSize(true)
            recyclerView.setLayoutManager(object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            val goodsListAdapter = GoodsListAdapter(
                recommendedGoods as List<MultiPlatformGoods>,
                GoodsListAdapter.LayoutType.LINEAR
            )
            // Clicks on recommended items go to TbGoodsClickListener, which holds this fragment.
            goodsListAdapter.addOnItemClickListener(TbGoodsClickListener(this))
            recyclerView.setAdapter(goodsListAdapter)
        } else {
            LogUtil.error(this::class.java.simpleName, "getRecommendedList failed")
        }
    }

    private fun setupScrollListener() {
        views?.scrollView?.setOnScrollChangedListener(FragmentScrollListener(this))
    }

    private fun updateBackIcon(i: Int) {
        var i = i
        views?.apply {
            // Below 127 the light icon fades out as the page scrolls: alpha = 255 - 2*i, so
            // scrollY 50 gives 155.
            if (i < 127) {
                if (lightBackIcon == null) lightBackIcon =
                    AppUtils.getDrawableById(R.mipmap.icon_back2)
                back.background = lightBackIcon
                // mutate gives this view its own drawable state, so the alpha change does not
                // reach other drawables loaded from the same resource.
                val up = back.background.mutate()
                i *= 2
                if (i > 255) i = 0 else i = 255 - i //关键
                up.alpha = i
            } else {
                if (darkBackIcon == null) darkBackIcon =
                    AppUtils.getDrawableById(R.mipmap.ic_back_arrow_black)
                back.background = darkBackIcon
                // From 127 upward the dark icon fades in, for example scrollY 200 gives 2*200-255
                // = 145, and the alpha is capped at 255 from scrollY 255 on.
                i = 2 * i - 255
                if (i > 255) i = 255
                val up = back.background.mutate()
                up.alpha = i
            }
        }
    }


    private fun applyAlpha(i: Int) {
        views?.apply {
            var i = i
            // Clamps to 0..255, so the tab bar is transparent at the top and fully opaque after
            // 255 px; scrollY 100 gives alpha 100 and text colour argb(100,0,0,0).
            if (i > 255) i = 255
            if (i <= 0) i = 0
            rg.background.mutate().alpha = i
            rgContainer.background.mutate().alpha = i
            rb1?.background?.mutate()?.alpha = i

            rb2?.background?.mutate()?.alpha = i

            rb3?.background?.mutate()?.alpha = i

            rb1?.setTextColor(Color.argb(i, 0, 0, 0))

            rb2?.setTextColor(Color.argb(i, 0, 0, 0))

            rb3?.setTextColor(Color.argb(i, 0, 0, 0))
        }
    }


    // True when value lies strictly between bound1 and bound2, in either order
    private fun isBetween(value: Int, bound1: Int, bound2: Int): Boolean {
        // For value 5 and bounds 3 and 8 the result is true in either order; a value equal to a
        // bound gives false.
        return (value in (bound2 + 1) until bound1) || (value in (bound1 + 1) until bound2)
    }

    /**
     * A scroll moving down (scrollY > oldScrollY) that passes divider1's top checks rb2, and one passing
     * divider2 checks rb3. Moving up past them checks rb1 or rb2. Divider1 is tested first, so
     * only one tab changes per event.
     */
    private fun updateTabChecked(scrollY: Int, oldScrollY: Int) {
        views?.apply {
            // The dividers' tops are compared with the scroll offsets to detect that a divider was
            // crossed between two scroll events.
            val div1 = divider1.top
            val div2 = divider2.top
            if (scrollY > oldScrollY) {
                if (isBetween(div1, scrollY, oldScrollY))
                    rb2?.isChecked = true
                else if (isBetween(div2, scrollY, oldScrollY)) {
                    rb3?.isChecked = true
                }
            } else {
                if (isBetween(div1, scrollY, oldScrollY))
                    rb1?.isChecked = true
                else if (isBetween(div2, scrollY, oldScrollY))
                    rb2?.isChecked = true
            }

        }
    }

    internal fun onScrollChanged(scrollY: Int, oldScrollY: Int) {
        updateBackIcon(scrollY)
        applyAlpha(scrollY)
        updateTabChecked(scrollY, oldScrollY)
    }

    private class FragmentScrollListener(private val fragment: IGoodsDetailsFragment) :
        CustomScrollView.OnScrollChangedListener {
        /**
         * Only the vertical offsets t and oldt are forwarded; the horizontal ones are dropped.
         */
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            fragment.onScrollChanged(t, oldt)
        }

    }


    open fun resetState() {
        // Runs from onDestroyView; a null cache is skipped.
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetState()
    }

    open fun fetchData(callback: ((Boolean) -> Unit)?) {
        // The completion handler also gets the callback, so the caller hears about failures, not only
        // successes.
        mainscope.launchSafe { refreshGoods(this@IGoodsDetailsFragment, callback) }.attachThrowableCallback(FailureHandler(callback))
    }

    suspend fun loadRecommendedGoods() {
        // Asks for the first page of 10 recommendations for goods.goodsId.
        val req = TbRecommendedReq().apply {
            goodsId = goods.goodsId
            pageNo = 1
            pageSize = 10
        }
        val resp = awaitResponse(api.getTbRecommendGoods(req))
        // A failed response or null data shows nothing and logs nothing, unlike the failure path
        // of showRecommendedList.
        if (resp.isSuccess && resp.data != null) {
            showRecommendedList(getDetailList(), true, resp.data!!.list)
        }
    }

    /**
     * Banner item that plays a video at position 0 when autoPlay is set and shows an image
     * everywhere else.
     */
    class BannerHolder(private val autoPlay: Boolean) : MZViewHolder<String> {
        override fun createView(context: Context): View {
            val view = LayoutInflater.from(context).inflate(R.layout.banner_item, null)
            mImageView = view.findViewById(R.id.banner_image)
            standard = view.findViewById(R.id.videoView)
            play = view.findViewById(R.id.play)
            return view
        }

        internal lateinit var mImageView: ImageView
        internal lateinit var standard: JCVideoPlayerStandard
        internal lateinit var play: ImageView

        override fun onBind(context: Context, i: Int, data: String) {
            // Only position 0 with autoPlay uses the video path; every other position gets an
            // image.
            if (autoPlay && i == 0) showVideo(context, data) else showImage(context, data)
        }

        private fun showVideo(context: Context, data: String) {
            standard.visibility = View.VISIBLE
            mImageView.visibility = View.VISIBLE
            play.visibility = View.VISIBLE
            // The same data string is loaded into the image view by Glide and set up in the player
            // with an empty title.
            Glide.with(context).load(data).into(mImageView)
            standard.setUp(data, 0, "")
            play.setOnClickListener(GoodsDetailsHolderClickListener(this))
        }

        private fun showImage(context: Context, data: String) {
            mImageView.visibility = View.VISIBLE
            standard.visibility = View.GONE
            // A string containing neither scheme gets an https: prefix before loading.
            if (!data.contains("http") && !data.contains("https")) Glide.with(context)
                .load("https:$data")
                .into(mImageView) else Glide.with(context).load(data).into(mImageView)
        }
    }

    suspend fun searchJdGoods() {
        // Names over 18 characters are cut to their first 12, so a 20-character name sends its
        // first 12 as the keyword; names of 18 or fewer are sent whole.
        val title = if (goods.goodsName.length > 18) 12.let {
            goods.goodsName.substring(
                0,
                it
            )
        } else goods.goodsName
        val req = JdShopSearchReqBean().apply {
            keyword = title
            pageIndex = 1.toString()
            pageSize = 10.toString()
        }
        val publicResp = awaitResponse(api.searchGoodsByJd(req))
        if (publicResp.hasData) {
            // Drops the item being viewed, matched by platformGoodsId; if the list is null,
            // showRecommendedList only logs.
            val retGoods =
                publicResp.data!!.list?.filter { it.platformGoodsId != goods.platformGoodsId }
            showRecommendedList(getDetailList(), true, retGoods)
        }
    }

    suspend fun searchPddGoods() {
        // Uses the same keyword truncation as searchJdGoods.
        val title = if (goods.goodsName.length > 18) 12.let {
            goods.goodsName.substring(
                0,
                it
            )
        } else goods.goodsName
        val req = PddShopSearchReqBean().apply {
            keyword = title
            page = 1
            // Asks for 11 results per page, one more than the JD search.
            page_size = 11
        }
        val publicResp = awaitResponse(api.searchTaobaoGoodsByPdd(req))
        if (publicResp.hasData) {
            val retGoods =
                publicResp.data!!.list?.filter { it.platformGoodsId != goods.platformGoodsId }
            showRecommendedList(getDetailList(), true, retGoods)
        }
    }
}
