/*
 * Lists the user's orders for one platform and one status filter in a pull-to-refresh list.
 * setFilter picks both before use, and loadOrders turns the platform into the code the presenter
 * takes. Results handed to onOrdersLoaded replace or extend orderRecords and close the refresh
 * state. Loads start when the tab becomes visible to the user, from the autoRefresh in lazyLoad,
 * or from the refresh and load-more listeners attached in onCreateView.
 */
package com.zero.you.vip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralradex.analytics.event.PageEvents;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.you.pin.R;
import com.zero.you.vip.adapter.MyOrderAdapter;
import com.zero.you.vip.base.BaseLazyFragment;
import com.zero.you.vip.bean.CpsOrderRespon;
import com.zero.you.vip.cache.ToastUtil;
import com.zero.you.vip.presenter.MyOrderPresenter;
import com.zero.you.vip.status.OrderStatus;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseLazyFragment<MyOrderPresenter> {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private MyOrderAdapter orderAdapter;
    private List<CpsOrderRespon.RecordsBean> orderRecords = new ArrayList<>();
    /**
     * Default filter unless setFilter replaces it; its text also selects the analytics label in
     * onFragmentVisible.
     */
    private OrderStatus statusFilter = OrderStatus.settled.first;
    private OrderPlatform platform = OrderPlatform.TB;
    private boolean userVisible = false;

    /**
     * TB, JD and PDD become "1", "2" and "3". A true clean marks a reload, and onOrdersLoaded
     * clears the list only for a clean result.
     */
    final void loadOrders(boolean clean) {
        switch (platform) {
            case TB:
                getPresenter().loadOrders(clean, "1", statusFilter);
                break;
            case JD:
                getPresenter().loadOrders(clean, "2", statusFilter);
                break;
            case PDD:
                getPresenter().loadOrders(clean, "3", statusFilter);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Status texts "", "1", "2" and "3" map to the all, pending, credited and expired labels;
        // any other text logs nothing.
        if ("".equals(statusFilter.getText())) {
            PageEvents.RebateOrderEvents.clickRebateOrderButton("全部");
        } else if ("1".equals(statusFilter.getText())) {
            PageEvents.RebateOrderEvents.clickRebateOrderButton("待入账");
        } else if ("2".equals(statusFilter.getText())) {
            PageEvents.RebateOrderEvents.clickRebateOrderButton("已入账");
        } else if ("3".equals(statusFilter.getText())) {
            PageEvents.RebateOrderEvents.clickRebateOrderButton("已失效");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        unbinder = ButterKnife.bind(this, view);

        orderAdapter = new MyOrderAdapter(orderRecords);
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setAdapter(orderAdapter);

        // Load-more waits for the user's pull-up gesture instead of firing at the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new MyOrderRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new OrderRefreshListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (refreshLayout != null) {
                loadOrders(true);
            }
        }
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public MyOrderFragment setFilter(OrderPlatform orderPlatform, OrderStatus orderStatus) {
        this.statusFilter = orderStatus;
        platform = orderPlatform;
        return this;
    }

    @Override
    public MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    /**
     * On success orderBeans must be non-null. A clean result replaces the list and any other
     * result appends; an empty batch closes load-more as unsuccessful, so 0 new orders calls
     * finishLoadMore(false). On failure the list is kept, a no-more-orders toast shows on
     * rootView, and both refresh and load-more end as failed.
     */
    public void onOrdersLoaded(boolean success, boolean clean, List<CpsOrderRespon.RecordsBean> orderBeans) {
        if (success) {
            if (clean) {
                orderRecords.clear();
            }
            orderRecords.addAll(orderBeans);
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            }
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(orderBeans.size() > 0);
                refreshLayout.finishRefresh(true);
            }
        } else {
            ToastUtil.show(rootView, getString(R.string.str_no_more_order));
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(false);
                refreshLayout.finishRefresh(false);
            }
        }
    }

    @Override
    protected void lazyLoad() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public enum OrderPlatform {
        TB,
        JD,
        PDD
    }
}
