/*
 * Builds the search landing screen from two sources. The presenter's loadSearch response supplies
 * hot keywords, a hot ranking list and a guide banner. A KeyValueCache keyed "HISTORICAL_RECORDS"
 * supplies recent searches, of which up to maxHistory are shown. onCreateView binds the views and
 * creates the cache before it loads history and requests search data, so the cache must exist
 * before any history method runs. saveHistory appends a keyword, or moves it, to the end of the
 * stored list, and loadHistory reverses that list so the newest show first. Clearing history
 * empties it here and posts a SearchEvent "clean", which every registered instance, this one
 * included, handles by clearing again.
 */
package com.zero.you.vip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ralradex.analytics.event.AppEvents;
import com.ralradex.analytics.event.PageEvents;
import com.zero.you.pin.R;
import com.zero.you.vip.ad.DeepLinkRouter;
import com.zero.you.vip.ad.OnlineParamsManager;
import com.zero.you.vip.ad.UserManager;
import com.zero.you.vip.adapter.HotListAdapter;
import com.zero.you.vip.base.BaseLazyFragment;
import com.zero.you.vip.bean.SearchHistoryBean;
import com.zero.you.vip.bean.SearchRespBean;
import com.zero.you.vip.cache.KeyValueCache;
import com.zero.you.vip.callback.ResultCallback;
import com.zero.you.vip.presenter.TaobaoSearchPresenter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaobaoSearchFragment extends BaseLazyFragment<TaobaoSearchPresenter> implements ResultCallback {


    @Override
    protected void onLazyLoad() {


    }

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are valid only between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.fy_hot)
    TagFlowLayout fy_hot;
    @BindView(R.id.recycler_hot_list)
    RecyclerView recyclerHotList;
    @BindView(R.id.fy_current)
    TagFlowLayout fy_current;

    @BindView(R.id.im_guide)
    ImageView imGuide;

    private com.zhy.view.flowlayout.TagAdapter hotAdapter;
    private com.zhy.view.flowlayout.TagAdapter historyAdapter;

    SearchListener listener;
    /**
     * The list the history tags display; loadHistory and the clear paths refill this same object
     * in place, so notifyDataChanged on historyAdapter shows the change.
     */
    List<SearchHistoryBean> historyList = new ArrayList<>();
    /**
     * Caps the tags shown, not the stored list: with 14 stored entries, only the first 10 after
     * reversal, that is, the 10 newest, are shown.
     */
    private int maxHistory = 10;

    /**
     * Returns the fragment itself so the call can be chained after construction.
     */
    public TaobaoSearchFragment setListener(SearchListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public TaobaoSearchPresenter createPresenter() {
        return new TaobaoSearchPresenter(this);
    }

    /**
     * A failed or null response leaves the hot keys, ranking and banner as they were.
     */
    public void onSearchResult(boolean success, SearchRespBean respBean) {
        if (success && respBean != null) {
            showHotKeys(respBean.getHotKeyList());
            showHotRank(respBean.getHotRankList());
            showBanner(respBean.getBannerList());
        }
    }

    /**
     * Created in onCreateView; history methods called before then would hit a null cache.
     */
    private KeyValueCache cache;

    /**
     * Each call builds a new adapter and tag listener over the given list, replacing the previous
     * ones.
     */
    private void showHistory(List<SearchHistoryBean> list) {
        historyAdapter = new TaobaoSearchHistoryTagAdapter(this, list);
        fy_current.setAdapter(historyAdapter);
        fy_current.setOnTagClickListener(new TaobaoSearchHistoryTagListener(this, list));
    }

    private void loadHistory() {
        // When nothing is stored, the method returns without building an adapter, so
        // historyAdapter can still be null afterwards.
        if (!(cache.get("HISTORICAL_RECORDS") == null)) {
            List<SearchHistoryBean> list = (List<SearchHistoryBean>) cache.get("HISTORICAL_RECORDS");
            // saveHistory appends, so the stored order is oldest first; reversing it puts the
            // newest first before the cap is applied.
            Collections.reverse(list);
            if (list != null && list.size() > 0) {
                historyList.clear();
                if (list.size() > maxHistory) {
                    for (int i = 0; i < maxHistory; i++) {
                        historyList.add(list.get(i));
                    }
                } else {
                    historyList.addAll(list);
                }

            }
            showHistory(historyList);
            historyAdapter.notifyDataChanged();
        }

    }

    /**
     * Duplicates are found through SearchHistoryBean equality. A repeated keyword is removed and
     * appended again, so it becomes the newest. For example, stored [a, b, c] plus "a" becomes [b,
     * c, a], which shows as a, c, b. The stored list is not trimmed here.
     */
    public void saveHistory(String keyword) {

        List<SearchHistoryBean> list = (List<SearchHistoryBean>) cache.get("HISTORICAL_RECORDS");
        if (list == null) {
            list = new ArrayList<>();
        }
        SearchHistoryBean data = new SearchHistoryBean();
        data.setContent(keyword);
        if (!list.contains(data)) {
            list.add(data);
            cache.put("HISTORICAL_RECORDS", (Serializable) list);
        } else {
            list.remove(data);
            list.add(data);
            cache.put("HISTORICAL_RECORDS", (Serializable) list);
        }
    }

    /**
     * Each response gets a new layout manager and adapter.
     */
    private void showHotRank(List<SearchRespBean.HotRankBean> list) {
        recyclerHotList.setLayoutManager(new TaobaoSearchLayoutManager(this, getActivity()));
        recyclerHotList.setAdapter(new HotListAdapter(context, list));
    }

    private void showHotKeys(List<SearchRespBean.HotKeyBean> list) {
        hotAdapter = new TaobaoSearchHotKeyTagAdapter(this, list);
        fy_hot.setAdapter(hotAdapter);
        fy_hot.setOnTagClickListener(new TaobaoSearchHotKeyTagListener(this, list));
    }

    /**
     * When ads are disabled, the guide image is hidden, and the true result makes showBanner stop
     * before loading any image.
     */
    private boolean hideGuideIfVip() {
        if (OnlineParamsManager.getInstance().isAdDisabled()) {
            imGuide.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Hold the first banner's link and context for the im_guide click handler.
     */
    private String clickUrl = "";
    private String clickContext = "";

    private void showBanner(List<SearchRespBean.BannerBean> bannerList) {
        if (hideGuideIfVip() || bannerList == null || bannerList.isEmpty()) {
            return;
        }
        // Only the first banner in the list is used; the others are ignored.
        Glide.with(context).load(bannerList.get(0).getImg()).into(imGuide);
        clickUrl = bannerList.get(0).getClientUrl();
        clickContext = bannerList.get(0).getContext();
    }

    /**
     * Any search result callback reloads the history tags from the cache, picking up keywords
     * written by saveHistory.
     */
    @Override
    public void onResult(String keyword, boolean zeroQuery, boolean zeroResult) {
        loadHistory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, from onCreate to onDestroy, so events also
        // arrive while the view is destroyed; that is why the handler checks historyAdapter for
        // null.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_taobao_search, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The cache must be created before loadHistory, which reads from it immediately.
        cache = KeyValueCache.create(getActivity());
        loadHistory();
        getPresenter().loadSearch();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.delete_icon, R.id.im_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_icon:
                cache.remove("HISTORICAL_RECORDS");
                historyList.clear();
                if (cache.get("HISTORICAL_RECORDS") != null) {
                    List<SearchHistoryBean> list = (List<SearchHistoryBean>) cache.get("HISTORICAL_RECORDS");
                    if (list != null && list.size() > 0) {
                        historyList.addAll(list);
                    }
                }
                if (historyAdapter != null) {
                    historyAdapter.notifyDataChanged();
                }

                // This fragment is itself registered, so it also receives this event and clears
                // again, as do any other registered instances.
                EventBus.getDefault().post(new SearchEvent("clean"));
                AppEvents.EmptyEvents.ignore();
                break;
            case R.id.im_guide:
                // Opens the stored banner link through DeepLinkRouter, then reports the banner
                // context together with the current uid.
                DeepLinkRouter.getInstance().openLink(context, clickUrl);
                PageEvents.SearchEvents.clickSearchMarketing(clickContext, UserManager.getInstance().getUid());
                break;
        }
    }

    public interface SearchListener {
        void onKeywordSelected(String keyword);
    }

    /**
     * As an inner class, each event needs an enclosing fragment instance; the subscriber only acts
     * on the message "clean".
     */
    public class SearchEvent {
        public String message;

        public SearchEvent(String message) {
            this.message = message;
        }
    }

    /**
     * Runs on the main thread because it touches the adapter; any message other than "clean" is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MesssageEventBus(SearchEvent event) {
        if (event.message.equals("clean")) {
            cache.remove("HISTORICAL_RECORDS");
            historyList.clear();
            if (historyAdapter != null) {
                historyAdapter.notifyDataChanged();
            }
        }
    }
}
