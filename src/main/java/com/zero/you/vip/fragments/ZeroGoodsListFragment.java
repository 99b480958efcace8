/*
 * Shows a paged list of goods for one tab and, once that tab runs dry, appends a divider and
 * continues paging from a second bottom list. loadData asks the presenter for pages of 10 using
 * either the tab id or the bottom id, and the two result methods, onDataLoaded and
 * onMoreDataLoaded, append to the goodsList the adapter displays. tabId must be set, through
 * setTabId or saved state, before the view is created, or onCreateView throws. The reachedEnd flag
 * picks the source for each request, and both ids survive recreation through the saved-instance
 * bundle.
 */
package com.zero.you.vip.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralradex.base.common.util.LogUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zero.you.pin.R;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.base.RNDialogFragment;
import com.zero.you.vip.bean.DividerItem;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.config.HostConfig;
import com.zero.you.vip.presenter.ZeroGoodsListPresenter;
import com.zero.you.vip.widget.decoration.LinearSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class ZeroGoodsListFragment<T extends ZeroGoodsListPresenter<? extends ZeroGoodsListFragment>> extends RNDialogFragment<T> {
    protected GoodsListAdapter adapter;
    private Unbinder unbinder;
    protected RecyclerView.ItemDecoration itemDecoration;
    protected View fragmentView;
    // Once the tab list is exhausted, paging continues with the bottom list
    private boolean reachedEnd;
    @BindView(R.id.rv_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    private GoodsListAdapter.LayoutType layoutType = GoodsListAdapter.LayoutType.LINEAR;
    /**
     * Passed to the adapter in setupRecyclerView; the result methods append to it and then notify
     * the adapter with the inserted range.
     */
    List<MultiPlatformGoods> goodsList = new ArrayList<>();
    /**
     * Must be non-null by onCreateView; checkTabId throws otherwise.
     */
    String tabId = null;
    /**
     * Source id once the tab list is exhausted; stays null unless set through setBottomId or
     * restored from saved state.
     */
    private String bottomId = null;

    /**
     * Loading placeholder registered as the adapter's empty view: full width, 200 px tall, text
     * centred with 50 px of top padding.
     */
    private View createLoadingView() {
        TextView textView = new TextView(getContext());
        textView.setText("正在加载...");
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 50, 0, 0);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        return textView;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    @Override
    protected void notifyShow() {
        super.notifyShow();
        // Loads only when nothing is shown yet, so returning to an already filled tab does not
        // fetch again.
        if (this.goodsList == null || this.goodsList.isEmpty()) {
            loadData(false);
        }
    }

    @Override
    protected void onDataEmpty() {
        this.mRefreshLayout.autoRefresh();
    }

    protected void loadData(boolean isLoadMore) {
        // Load-more always sends a request, while a first load sends one only when goodsList is
        // empty and also shows the loading state; in both, reachedEnd chooses between the next
        // page of tabId and the first page of bottomId.
        if (isLoadMore) {
            if (!this.reachedEnd) {
                ((ZeroGoodsListPresenter) getPresenter()).loadNextPage(this.tabId, 10);
            } else {
                ((ZeroGoodsListPresenter) getPresenter()).loadFirstPage(this.bottomId, 10);
            }
        } else if (this.goodsList.size() == 0) {
            showLoading();
            LogUtil.error("ZeroGoodsListFragment", "onLoadData方法被调用,isLoadMore is false");
            if (!this.reachedEnd) {
                ((ZeroGoodsListPresenter) getPresenter()).loadNextPage(this.tabId, 10);
            } else {
                ((ZeroGoodsListPresenter) getPresenter()).loadFirstPage(this.bottomId, 10);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        // Saved ids are restored before checkTabId, so a fragment recreated by the system passes
        // the check without setTabId being called again.
        restoreTabId(bundle);
        checkTabId();
        View view = layoutInflater.inflate(R.layout.fragment_list, viewGroup, false);
        this.fragmentView = view;
        // ButterKnife.bind fills mRecyclerView and mRefreshLayout, which both setup methods below
        // use, so they must run after this line.
        this.unbinder = ButterKnife.bind(this, this.fragmentView);
        LogUtil.error("ZeroGoodsListFragment", "onCreateView方法被调用");
        setupRecyclerView();
        setupRefreshLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never ran; after unbinding, the two views are null,
        // which is why the result methods check them before use.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // restoreTabId reads back the "id" and "bottomid" keys.
        bundle.putString("id", this.tabId);
        bundle.putString("bottomid", this.bottomId);
    }

    protected void checkTabId() {
        if (this.tabId == null) {
            throw new RuntimeException("tabId not set yet");
        }
    }

    protected void setupRecyclerView() {
        RecyclerView.LayoutManager goodsLayoutManager = new LinearLayoutManager(getContext());
        this.itemDecoration = new LinearSpaceDecoration(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_16), 0);
        // The adapter receives this fragment, the goodsList and the layout type, which stays
        // LINEAR in this class.
        this.adapter = new GoodsListWithDividerAdapter(this, this.goodsList, this.layoutType);
        this.adapter.setNativeAds(true, HostConfig.DialogStyle.STYLE_EXCITATION_MAIN_FLOW, "zero_buy_goods_flow");
        this.adapter.addOnItemClickListener(new GoodsItemClickListener2(this));
        GoodsListAdapter goodsListAdapter = this.adapter;
        goodsListAdapter.setEmptyView(createLoadingView());
        this.mRecyclerView.addItemDecoration(this.itemDecoration);
        this.mRecyclerView.setLayoutManager(goodsLayoutManager);
        this.mRecyclerView.setAdapter(this.adapter);
        // setHasFixedSize(true) tells RecyclerView that item changes never resize the list view
        // itself, letting inserts skip a full relayout of the parent.
        this.mRecyclerView.setHasFixedSize(true);
    }

    protected void setupRefreshLayout() {
        // Pull-to-refresh and automatic load-more at the bottom are both off, so load-more
        // requests reach GoodsLoadMoreListener only through the user's pull-up gesture.
        this.mRefreshLayout.setEnableRefresh(false);
        this.mRefreshLayout.setEnableAutoLoadMore(false);
        this.mRefreshLayout.setPrimaryColors(Color.parseColor("#CA3E36"));
        this.mRefreshLayout.setOnLoadMoreListener(new GoodsLoadMoreListener(this));
    }

    protected void restoreTabId(Bundle bundle) {
        // A null bundle means a fresh start, so ids set through the setters are kept.
        if (bundle == null) {
            return;
        }
        String savedTabId = bundle.getString("id", null);
        // Only non-null saved values overwrite, so a missing key leaves the current id in place.
        if (savedTabId != null) {
            this.tabId = savedTabId;
        }
        String bottom = bundle.getString("bottomid", null);
        if (bottom != null) {
            this.bottomId = bottom;
        }
    }

    public void setBottomId(String bottomId) {
        this.bottomId = bottomId;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    @NonNull
    protected String getPageName() {
        return "ZeroGoodsListPage";
    }

    @Override
    public T createPresenter() {
        return (T) new ZeroGoodsListPresenter<>(this);
    }

    /**
     * With hasNext false nothing is appended. A non-empty page is appended and keeps paging the
     * tab. An empty page marks the tab exhausted: a DividerItem is appended, reachedEnd is set and
     * the first page of bottomId is requested.
     */
    public void onMoreDataLoaded(boolean hasNext, List<MultiPlatformGoods> list) {
        hideLoading();
        if (this.mRefreshLayout != null) {
            this.mRefreshLayout.finishLoadMore(hasNext);
        }
        if (hasNext) {
            GoodsListAdapter goodsListAdapter = this.adapter;
            int oldCount = goodsListAdapter.getItemCount();
            if (this.mRecyclerView != null) {
                // Scrolls to the last row as it stood before this page was appended.
                this.mRecyclerView.scrollToPosition(this.adapter.getItemCount() - 1);
            }
            this.goodsList.addAll(list);
            // A non-empty page clears reachedEnd, so the next load-more goes back to tabId.
            if (list.size() != 0) {
                this.reachedEnd = false;
            } else {
                this.goodsList.add(new DividerItem());
                this.reachedEnd = true;
                ((ZeroGoodsListPresenter) getPresenter()).loadFirstPage(this.bottomId, 10);
            }
            // The range comes from the adapter's count before and after the append: a count rising
            // from 20 to 30 reports 10 rows inserted at 20.
            goodsListAdapter.notifyItemRangeInserted(oldCount, goodsListAdapter.getItemCount() - oldCount);
        }
    }

    /**
     * Unlike onMoreDataLoaded, an empty page never switches sources, and load-more is finished
     * with false whenever the page is empty, even if hasNext is true.
     */
    public void onDataLoaded(boolean hasNext, List<MultiPlatformGoods> list) {
        hideLoading();
        if (this.mRefreshLayout != null) {
            this.mRefreshLayout.finishLoadMore(hasNext && list.size() > 0);
        }
        if (hasNext) {
            GoodsListAdapter goodsListAdapter = this.adapter;
            int oldCount = goodsListAdapter.getItemCount();
            if (list.size() != 0) {
                if (this.mRecyclerView != null) {
                    this.mRecyclerView.scrollToPosition(this.adapter.getItemCount() - 1);
                }
                this.goodsList.addAll(list);
            }
            // With an empty page the count is unchanged, so a zero-length range is reported.
            goodsListAdapter.notifyItemRangeInserted(oldCount, goodsListAdapter.getItemCount() - oldCount);
        }
    }
}
