/*
 * Shows the details page for one goods item from one of three platforms. The platform code and
 * item id arrive as intent extras, or as URI query parameters through onClientIntent.
 * loadGoodsDetails stores them in fields and asks the presenter for that platform's data. The
 * public show methods take a load's outcome and add a platform fragment into R.id.framelayout; the
 * Taobao path chooses among five fragments by the bean's layout code. When a Taobao load fails,
 * the error view appears, and its retry button runs the load again with the stored fields.
 */
package com.zero.you.vip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralradex.base.common.fragment.DelegateFragment;
import com.zero.you.pin.R;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.base.BaseActivity;
import com.zero.you.vip.bean.TaobaoDetailsBean;
import com.ralradex.base.common.util.LogUtil;
import com.zero.you.vip.cache.ToastUtil;
import com.zero.you.vip.fragments.FiftyMoneyShopDetailsFragment;
import com.zero.you.vip.fragments.JdDetailsFragment;
import com.zero.you.vip.fragments.PddDetailsFragment;
import com.zero.you.vip.fragments.TaobaoDetailsFragment;
import com.zero.you.vip.fragments.TaobaoDiscountDetailsFragment;
import com.zero.you.vip.fragments.TaobaoSpikeDetailsFragment;
import com.zero.you.vip.fragments.TaobaoZeroDetailsFragment;
import com.zero.you.vip.net.bean.PddDetailRespBean;
import com.zero.you.vip.net.bean.jd.GoodsResp;
import com.zero.you.vip.presenter.GoodsDetailsPresenter;
import com.zero.you.vip.reactnative.dialog.NativeDialogBridge;

import com.zero.you.vip.widget.CustomDialog;

public class NewBaseGoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> {


    /**
     * Platform code of the latest request: "tb", "jd" or "pdd". loadGoodsDetails overwrites it,
     * together with itemId, and the retry button reads both.
     */
    private String type;
    private String itemId;


    private View errorView;
    /**
     * Optional. Only the Taobao load and the spike layout use it, and it stays null when the page
     * is opened through launch().
     */
    private String activityId;


    /**
     * Starts the page without asking for a result and without an activityId, so the first load
     * goes out with a null activityId.
     */
    public static void launch(Context context, String itemId, String type) {
        Intent intent = new Intent(context, NewBaseGoodsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Reads the extras and starts the first load before the error view is looked up. With no
     * extras, or without a type or id among them, nothing loads unless onClientIntent supplies a
     * request.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_new_base_goods_details);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String itemId = bundle.getString("item_id");
                String type = bundle.getString("type");
                String activityId = bundle.getString("activityId");
                this.itemId = itemId;
                this.type = type;
                this.activityId = activityId;
                loadGoodsDetails(type, itemId, activityId);
            }
        }

        errorView = findViewById(R.id.error_view);
        View btnRetry = findViewById(R.id.btn_retry);
        // Inside the lambda these names resolve to the fields, not to the locals declared inside
        // the if blocks above. Retry therefore repeats whichever request was loaded last,
        // including one that came from onClientIntent.
        btnRetry.setOnClickListener(v -> {
            loadGoodsDetails(type, itemId, activityId);
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the page returns to the foreground, the dialog bridge is told to show dialogs
        // for the page tag from checkClipboardUrl.
        NativeDialogBridge.getInstance().sendShowDialogsEvent(this, checkClipboardUrl());
    }

    /**
     * 提示商品失效
     */
    public void showInvalidGoodsDialog() {
        CustomDialog dialog = CustomDialog.builder(this).setLayout(R.layout.dialog_goods_invalid).create();
        View view = dialog.getContentView();
        // Not cancelable, so the back key and taps outside leave it open; btn_ok, with
        // GoodsDetailsCloseListener, is the way out.
        dialog.setCancelable(false);
        // A zero ARGB color is fully transparent, so only the dialog layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));

        View btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new GoodsDetailsCloseListener(this, dialog));

        dialog.show();
    }

    @Override
    public GoodsDetailsPresenter createPresenter() {
        return new GoodsDetailsPresenter(this);
    }


    /**
     * Same as launchWithExtras, with null page and view values.
     */
    public static void launchWithListener(FragmentActivity activity, String type, String item_id, GoodsListAdapter.ItemStateCallback listener, String activityId) {
        launchWithExtras(activity,type,item_id,listener,activityId,null,null);
    }

    /**
     * Starts the page through DelegateFragment so that its result reaches the given callback,
     * wrapped in a ShopResultListener. page and view are stored even when null, and attachPageArgs
     * later copies them into the fragments.
     */
    public static void launchWithExtras(FragmentActivity activity, String type, String item_id, GoodsListAdapter.ItemStateCallback listener, String activityId, String page, String view) {
        Intent intent = new Intent(activity, NewBaseGoodsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item_id);
        bundle.putString("type", type);
        // When activityId is null it is left out of the bundle, and bundle.getString in initView
        // then returns null for it.
        if (activityId != null) {
            bundle.putString("activityId", activityId);
        }
        bundle.putString("page",page);
        bundle.putString("view",view);
        intent.putExtras(bundle);
        ShopResultListener resultListener = new ShopResultListener(listener);
        DelegateFragment.startForResult(activity, intent, resultListener);
    }

    /**
     * Needs both type and item_id. If either is null, the call returns before the fields change,
     * so the earlier request stays in place for retry. A type code outside the three cases falls
     * through the switch and loads nothing.
     */
    private void loadGoodsDetails(String type, String item_id, String activityId) {
        if (type == null || item_id == null) {
            return;
        }

        this.itemId = item_id;
        this.type = type;
        this.activityId = activityId;

        switch (type) {
            case "tb":
                //淘宝
                getPresenter().loadTaobaoDetail(item_id, activityId);
                break;
            case "jd":
                //京东
                getPresenter().loadGoods(item_id);
                break;
            case "pdd":
                // 拼多多
                try {
                    // The PDD id must parse as a decimal long. For example, "12345" loads item
                    // 12345, while "abc" throws and goes straight to showPddDetails(false, null),
                    // which only logs.
                    getPresenter().loadPddDetail(Long.parseLong(item_id));
                } catch (NumberFormatException e) {
                    showPddDetails(false, null);
                }
                break;
        }
    }

    /**
     * A URI with ?platform=jd&id=123 becomes loadGoodsDetails("jd", "123", null). The method
     * returns true only when both platform and id are present. With no URI at all, the page
     * finishes and the method returns false.
     */
    @Override
    public boolean onClientIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            LogUtil.error(NewBaseGoodsDetailsActivity.class.getSimpleName(), "uri is null");
            finish();
            return false;
        }

        String type = uri.getQueryParameter("platform");
        String itemId = uri.getQueryParameter("id");
        String activityId = uri.getQueryParameter("activityId");

        if (type != null) {
            if (itemId != null) {
                loadGoodsDetails(type, itemId, activityId);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * On success the error view is hidden and RESULT_OK with isInvValidShop=false is set for a
     * caller that started the page for a result. The fragment class then follows the layout code
     * "1", "2", "4", "3" or "6". A code outside these five adds no fragment, and only layout "1"
     * skips attachPageArgs.
     */
    public void showTaobaoDetails(boolean success, TaobaoDetailsBean pendingBean, String msg) {
        if (success && pendingBean != null) {
            errorView.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra("isInvValidShop", false);
            setResult(Activity.RESULT_OK, intent);

            if (pendingBean.getLayout().equals("1")) {
                TaobaoDetailsFragment fragment = new TaobaoDetailsFragment();
                fragment.setGoodsId(itemId);
                fragment.setPendingBean(pendingBean);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.framelayout, fragment)
                        .commit();
            } else if (pendingBean.getLayout().equals("2")) {
                TaobaoZeroDetailsFragment fragment = new TaobaoZeroDetailsFragment();
                fragment.highlightPrice(itemId);
                fragment.setPendingDetails(pendingBean);
                attachPageArgs(fragment);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.framelayout, fragment)
                        .commit();
            } else if (pendingBean.getLayout().equals("4")) {
                TaobaoDiscountDetailsFragment fragment = new TaobaoDiscountDetailsFragment();
                fragment.highlightPrice(itemId);
                fragment.setPendingBean(pendingBean);
                attachPageArgs(fragment);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.framelayout, fragment)
                        .commit();
            } else if (pendingBean.getLayout().equals("3")) {
                TaobaoSpikeDetailsFragment fragment = new TaobaoSpikeDetailsFragment();
                fragment.setItemId(itemId);
                fragment.setPendingBean(pendingBean);
                attachPageArgs(fragment);
                fragment.highlightPrice(activityId);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.framelayout, fragment)
                        .commit();
            } else if (pendingBean.getLayout().equals("6")) {
                FiftyMoneyShopDetailsFragment fragment = new FiftyMoneyShopDetailsFragment();
                fragment.highlightPrice(itemId);
                fragment.setPendingDetails(pendingBean);
                attachPageArgs(fragment);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.framelayout, fragment)
                        .commit();
            }

        } else {
            // A null msg falls back to a fixed network-error text, and the error view then offers
            // the retry button.
            ToastUtil.showToast(this, msg == null ? "网络异常" : msg);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the page and view extras from the launch intent into the fragment's arguments, and
     * creates the Bundle when the fragment has none. Extras that are absent are stored as null.
     */
    public void attachPageArgs(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        String page = getIntent().getStringExtra("page");
        String view = getIntent().getStringExtra("view");
        bundle.putString("page", page);
        bundle.putString("view", view);
    }

    /**
     * A failure only logs; unlike the Taobao path it neither toasts nor shows the error view.
     */
    public void showPddDetails(boolean success, PddDetailRespBean pendingDetails) {
        if (!success) {
            LogUtil.error(NewBaseGoodsDetailsActivity.class.getSimpleName(), "getDetails failed");
            return;
        }
        PddDetailsFragment fragment = new PddDetailsFragment();
        fragment.setGoodsId(itemId);
        fragment.setPendingDetail(pendingDetails);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.framelayout, fragment)
                .commit();
    }

    /**
     * A failed JD load does nothing, so no fragment is added to the container.
     */
    public void showJdDetails(boolean success, GoodsResp goodsResp) {
        if (success) {
            JdDetailsFragment fragment = new JdDetailsFragment();
            fragment.setPageUrl(itemId);
            fragment.setGoodsResp(goodsResp);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.framelayout, fragment)
                    .commit();
        }
    }

    /**
     * Protected so that a subclass can report a different page tag to the dialog bridge in
     * onResume.
     */
    @NonNull
    protected String checkClipboardUrl() {
        return "NewBaseGoodsDetailsPage";
    }
}
