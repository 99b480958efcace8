/*
 * Hosts a goods detail page whose fragment is picked from the fetched item's layout code. The
 * static launch methods only build a goods-detail link and hand it to DeepLinkRouter.
 * handleDeepLink copies the link's goodsId and context into intent extras, which loadGoods reads
 * to fetch the item in a MainScope coroutine with an error handler attached. showGoodsDetail then
 * adds the matching fragment, which is kept in currentFragment and saved across instance-state
 * restores so it is not fetched again. The scope is cancelled in onDestroy.
 */
package com.zero.you.vip.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.zero.you.pin.R
import com.zero.you.vip.adapter.GoodsListAdapter.ItemStateCallback
import com.zero.you.vip.http.RetrofitClient
import com.zero.you.vip.http.api.GoodsApi
import com.zero.you.vip.base.PresenterHolder
import com.zero.you.vip.base.BaseActivity
import com.zero.you.vip.bean.MultiPlatformGoods
import com.zero.you.vip.config.HostConfig
import com.zero.you.vip.coroutine.launchSafe
import com.zero.you.vip.fragments.DiscountGoodsDetailFragment
import com.zero.you.vip.fragments.FiftyBuyGoodsDetailFragment
import com.zero.you.vip.fragments.IGoodsDetailsFragment
import com.zero.you.vip.fragments.NormalGoodsDetailFragment
import com.zero.you.vip.fragments.SeckillGoodsDetailFragment
import com.zero.you.vip.fragments.ZeroBuyGoodsDetailFragment
import com.zero.you.vip.ad.DeepLinkRouter
import com.zero.you.vip.widget.CustomDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class MultiPlatformGoodsDetailActivity : BaseActivity<PresenterHolder<MultiPlatformGoodsDetailActivity>>() {

    companion object {
        @JvmStatic
        fun launch(context: Context, goodsId: String, from: String?) {
            val uri = HostConfig.ClientLinks.GoodsDetailLinks.goodsDetailUrl(goodsId, from)
            DeepLinkRouter.getInstance().openLink(context, uri)
        }

        @JvmStatic
        fun launch(activity: FragmentActivity?, goodsId: String, from: String?, onItemInvalidListener: ItemStateCallback) {
            launch(activity, goodsId, from, null, null, onItemInvalidListener)
        }

        @JvmStatic
        fun launch(activity: FragmentActivity?, goodsId: String, from: String?, listIdJdz: String?, coinId: String?, onItemInvalidListener: ItemStateCallback) {
            val uri = HostConfig.ClientLinks.GoodsDetailLinks.goodsDetailUrl(goodsId, from)
            DeepLinkRouter.getInstance().openLink(activity, uri)
        }
    }

    private val apiService: GoodsApi = RetrofitClient.getInstance().createService(GoodsApi::class.java)
    private val scope: CoroutineScope = MainScope()
    private var currentFragment: Fragment? = null

    override fun initLayout() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_base_goods_details)
        val errorView = findViewById<View>(R.id.error_view)
        errorView.visibility = View.GONE
        findViewById<View>(R.id.btn_retry).setOnClickListener(GoodsDetailRefreshListener(this))
        // After a restore, the saved fragment is reused and the method returns, so no new fetch
        // runs and no second fragment is added.
        if (savedInstanceState != null) {
            val fragment = supportFragmentManager.getFragment(savedInstanceState, "fragment")
            if (fragment != null) {
                currentFragment = fragment
                return
            }
        }
        loadGoods()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores a reference under "fragment", the key onCreate reads back.
        currentFragment?.let { supportFragmentManager.putFragment(outState, "fragment", it) }
    }

    /**
     * Exposes the GoodsApi created from RetrofitClient to code outside this activity.
     */
    fun getApiService(): GoodsApi = apiService

    fun showGoodsInvalidDialog() {
        val context: Context = this
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_goods_invalid, null, false)
        // Not cancelable, so back presses and outside touches do not dismiss it. ColorDrawable(0)
        // makes the window background transparent.
        val dialog = object : CustomDialog(context) {}
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(dialogView)
        dialogView.findViewById<View>(R.id.btn_ok).setOnClickListener(InvalidShopClickListener(this, dialog))
        dialog.show()
    }

    override fun handleDeepLink(intent: Intent?): Boolean {
        // Returns true only when the intent carries a URI. The goodsId and context parameters,
        // possibly null, are stored on this activity's own intent for loadGoods.
        if (intent == null) return false
        val uri = intent.data
        if (uri != null) {
            val goodsId = uri.getQueryParameter("goodsId")
            val context = uri.getQueryParameter("context")
            this.intent.putExtra("goodsId", goodsId)
            this.intent.putExtra("sceneContext", context)
            return true
        }
        return false
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    open fun showGoodsDetail(goods: MultiPlatformGoods, listIdJdz: String?) {
        val errorView = findViewById<View>(R.id.error_view)
        errorView.visibility = View.GONE
        // Layout codes are 6 fifty-buy, 2 and 5 zero-buy, 1 normal, 3 seckill (left without
        // refresh enabled) and 4 discount. For example, layout 5 yields
        // ZeroBuyGoodsDetailFragment, while an unknown code such as 7 shows the error view
        // instead.
        when (goods.layout) {
            6 -> addFragment(FiftyBuyGoodsDetailFragment().apply { setRefreshEnabled(true) }, goods)
            2, 5 -> addFragment(ZeroBuyGoodsDetailFragment().apply { setRefreshEnabled(true) }, goods)
            1 -> addFragment(NormalGoodsDetailFragment().apply { setRefreshEnabled(true) }, goods)
            3 -> addFragment(SeckillGoodsDetailFragment(), goods)
            4 -> addFragment(DiscountGoodsDetailFragment().apply { setRefreshEnabled(true) }, goods)
            else -> showErrorView("no layout matched")
        }
    }

    internal fun loadGoods() {
        val goodsId = intent.getStringExtra("goodsId")
        val context = intent.getStringExtra("sceneContext")
        // A null or empty goodsId closes the screen without a request.
        if (goodsId.isNullOrEmpty()) {
            finish()
            return
        }
        showLoading()
        // Runs in MainScope, so it is cancelled with the activity; failures go to
        // GoodsDetailErrorHandler.
        scope.launchSafe { FetchGoodsDetailCoroutine(this@MultiPlatformGoodsDetailActivity, goodsId, context).run() }
            .attachThrowableCallback(GoodsDetailErrorHandler(this))
    }

    private fun addFragment(fragment: IGoodsDetailsFragment, goods: MultiPlatformGoods) {
        // Recorded before committing so onSaveInstanceState can save it. The goods are handed over
        // before the fragment is added, and add places it on top of any fragment already in the
        // container.
        currentFragment = fragment
        fragment.updateGoods(goods)
        fragment.addGoodsListener(TrackGoodsClickLambda)
        supportFragmentManager.beginTransaction()
            .add(R.id.framelayout, fragment)
            .commit()
    }

    internal fun showErrorView(error: String) {
        val errorView = findViewById<View>(R.id.error_view)
        errorView.visibility = View.VISIBLE
    }
}
