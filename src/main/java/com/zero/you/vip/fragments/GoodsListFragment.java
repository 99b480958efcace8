/*
 * Base fragment for a paged goods list: a RecyclerView fed by GoodsListAdapter inside a
 * pull-to-refresh layout, with loading delegated to a GoodsListPresenter. onCreateView restores
 * the tab id, which must be set by then. It then binds the views, builds the list, lets subclasses
 * add a header and data, and wires the refresh and load-more listeners. The presenter hands
 * results back through onDataLoaded. That method updates the shared goodsList and the adapter,
 * then schedules message 1 on handler. refreshData makes the optional tab views unclickable before
 * it sends a request.
 */
package com.zero.you.vip.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zero.you.pin.R;
import com.zero.you.vip.adapter.GoodsListAdapter;
import com.zero.you.vip.base.BaseLazyFragment;
import com.zero.you.vip.bean.MultiPlatformGoods;
import com.zero.you.vip.presenter.GoodsListPresenter;
import com.zero.you.vip.widget.decoration.GridSpaceDecoration;
import com.zero.you.vip.widget.decoration.LinearSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表基类
 */
public class GoodsListFragment<T extends GoodsListPresenter<? extends GoodsListFragment>> extends BaseLazyFragment<T> {

    private Unbinder unbinder;

    protected View rootView;
    @BindView(R.id.rv_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Null until set; setupRecyclerView falls back to defaultLayoutType. It is read only when the
     * view is built, so a later change takes effect only when the view is created again.
     */
    private GoodsListAdapter.LayoutType layoutType;
    protected GoodsListAdapter adapter;
    protected RecyclerView.ItemDecoration itemDecoration;

    /**
     * Passed to the adapter in setupRecyclerView and changed in place by onDataLoaded, which then
     * notifies the adapter.
     */
    protected List<MultiPlatformGoods> goodsList = new ArrayList<>();
    /**
     * Must be non-null by onCreateView, either through setTabId or restored from the saved "id"
     * entry, or checkTabId throws.
     */
    protected String tabId = null;
    private String sortOrder = "";

    /**
     * Forwarded to the presenter on every request; only setLoadMore changes it.
     */
    private boolean loadMore = false;
    //用于tab视图集合
    public TextView[] tabViews;

    /**
     * A null bundle or a missing "id" entry leaves tabId as it is, so a value given earlier
     * through setTabId survives.
     */
    protected void restoreTabId(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        String id = savedInstanceState.getString("id", null);
        if (id != null) {
            tabId = id;
        }
    }

    /**
     * Picks the layout type whose layout value equals selIndex, with LINEAR for any index that
     * matches none. It only stores the choice; setupRecyclerView applies it.
     */
    public void selectLayoutType(int selIndex) {
        if (selIndex == GoodsListAdapter.LayoutType.LINEAR.layout) {
            setLayoutType(GoodsListAdapter.LayoutType.LINEAR);
        } else if (selIndex == GoodsListAdapter.LayoutType.Zero.layout) {
            setLayoutType(GoodsListAdapter.LayoutType.Zero);
        } else if (selIndex == GoodsListAdapter.LayoutType.GRID.layout) {
            setLayoutType(GoodsListAdapter.LayoutType.GRID);
        } else {
            setLayoutType(GoodsListAdapter.LayoutType.LINEAR);
        }
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    // 调用presenter加载商品列表
    protected void requestData(boolean refresh) {
        // Page size is fixed at 10; the refresh flag, tab id, sort order and load-more flag are
        // passed as they stand.
        getPresenter().loadGoodsList(refresh, tabId, sortOrder, isLoadMore(), 10);
    }

    /**
     * The show flag is passed on as requestData's refresh flag.
     */
    public void refreshData(boolean show) {
        disableTabs();
        requestData(show);
    }

    protected void checkTabId() {
        if (tabId == null) {
            throw new RuntimeException("tabId not set yet");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        restoreTabId(savedInstanceState);
        checkTabId();

        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        setupRecyclerView();
        // The header wraps the adapter that setupRecyclerView sets, so it comes after it.
        initHeader((ViewGroup) rootView);
        // Refresh listeners are wired after the list and header exist, and initData runs last with
        // every view ready.
        setupRefreshLayout();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Nulls the bound RecyclerView and refresh layout fields; the null check covers a view
            // that was never bound.
            unbinder.unbind();
        }
    }

    public void initHeader(ViewGroup container) {
    }

    public void initData(){
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "id", the key restoreTabId reads back.
        outState.putString("id", tabId);
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    protected GoodsListAdapter.LayoutType defaultLayoutType() {
        return GoodsListAdapter.LayoutType.LINEAR;
    }

    /**
     * populate RecyclerView
     */
    protected void setupRecyclerView() {
        if (layoutType == null) {
            layoutType = defaultLayoutType();
        }
        // GridLayoutManager extends LinearLayoutManager, so one variable can hold either kind.
        LinearLayoutManager layoutManager;
        if (layoutType == GoodsListAdapter.LayoutType.LINEAR) {
            layoutManager = new LinearLayoutManager(context);
            itemDecoration = new LinearSpaceDecoration(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_16), 0);
        } else {
            layoutManager = new GridLayoutManager(context, 2);
            itemDecoration = new GridSpaceDecoration(0, 0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_16), 0);
        }
        adapter = new GoodsListAdapter(goodsList, layoutType);
        adapter.addOnItemClickListener(new GoodsListItemClickListener(this));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 刷新配置
     */
    protected void setupRefreshLayout() {
        // Load more runs only when the user pulls up, not automatically on reaching the end of the
        // list.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new GoodsListRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new GoodsListRefreshListener2(this));
    }

    public void enableTabs() {
        if (tabViews != null){
            for (int i = 0; i < tabViews.length; i++) {
                tabViews[i].setClickable(true);
            }
        }
    }

    public void disableTabs() {
        if (tabViews != null) {
            for (int i = 0; i < tabViews.length; i++) {
                tabViews[i].setClickable(false);
            }
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first time the fragment becomes visible, autoRefresh fires the refresh listener,
        // which starts the first load.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public T createPresenter() {
        // Unchecked cast; a subclass whose T is another presenter type must override this.
        return (T) new GoodsListPresenter(this);
    }

    public void setLayoutType(GoodsListAdapter.LayoutType layoutType) {
        this.layoutType = layoutType;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }


    /**
     * Receives message 1 half a second after each load result reaches onDataLoaded.
     */
    Handler handler = new GoodsListRefreshHandler(this);


    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Example: 10 items are shown and a load-more returns 10 more. The list scrolls to position 9,
     * grows to 20, and positions 10 to 19 are reported inserted. A failed refresh still calls
     * notifyDataSetChanged on the unchanged list. data is read only when success is true.
     */
    public void onDataLoaded(boolean success, List<MultiPlatformGoods> data, boolean refresh) {
        finishLoading();
        int oldCount = adapter.getItemCount();
        if (success) {
            if (refresh) {
                goodsList.clear();
            } else {
                // Scrolls to the last existing row before the new rows are appended.
                mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
            goodsList.addAll(data);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            // Passing false marks the load-more as unsuccessful, which happens on an error or an
            // empty page.
            mRefreshLayout.finishLoadMore(success && data.size() > 0);
        }
        if (refresh) {
            adapter.notifyDataSetChanged();
        } else if (success) {
            adapter.notifyItemRangeInserted(oldCount, data.size());
        }
        onDataChanged();
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    protected void onUserVisible() {
    }

    public void onDataChanged(){

    }
}
