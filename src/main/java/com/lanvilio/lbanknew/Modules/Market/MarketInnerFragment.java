/*
 * Shows one market tab's list of pairs: either a trade area or, when pairType equals the
 * favourites title, the user's own pairs. Data loads once after activity creation, then a timer
 * reloads it between onStart and onStop, and sort, login, favourite and currency events also
 * reload it. Timer and event reloads are sorted by the last TabState's column and direction before
 * they reach the adapter. When the tab becomes visible, each listed pair is subscribed to the KBar
 * WebSocket feed.
 */
package com.lanvilio.lbanknew.Modules.Market;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.DateFormatter;
import com.lanvilio.lbanknew.Modules.Common.MarketOwnerFavorite;
import com.lanvilio.lbanknew.Modules.Common.favorite.FavoriteEvent;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.KBar.KBarTickFragment;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.Modules.Market.Data.MarketBean;
import com.lanvilio.lbanknew.Modules.Market.Network.MarketDataLoader;
import com.lanvilio.lbanknew.Modules.Market.State.TabState;
import com.lanvilio.lbanknew.Modules.MarketSearch.MarketSearchFragment;
import com.lanvilio.lbanknew.Modules.Person.Data.ChangeCNYUSDEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;

import java.util.Collections;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketInnerFragment extends BaseFragment {
    private String pairType = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View loginEmptyView;
    private View favoriteEmptyView;
    private MarketInnerItemAdapter adapter;
    /**
     * -1 means no sort has been chosen yet, so refreshList keeps the loader's order; TabState sets
     * a value from 0 to 2.
     */
    private int sortColumn = -1;
    private boolean sortAscending = true;

    public static MarketInnerFragment newInstance(String pairDivisionName) {
        MarketInnerFragment fr = new MarketInnerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pairType", pairDivisionName);
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_inner_layout;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        useEventBus = true;
        super.onActivityCreated(bundle);
        if (getArguments() != null) {
            pairType = getArguments().getString("pairType");
        }
        setupRecyclerView();
        setupAdapter();
        loadData();
    }

    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both empty views are inflated once against the list's parent without being attached, and
        // reloadData swaps them in as needed.
        loginEmptyView = getLayoutInflater().inflate(R.layout.home_layout_without_login_empty_tips, (ViewGroup) recyclerView.getParent(), false);
        favoriteEmptyView = getLayoutInflater().inflate(R.layout.home_layout_without_favorite_empty_tips, (ViewGroup) recyclerView.getParent(), false);
        loginEmptyView.findViewById(R.id.no_content_text).setOnClickListener(view -> ActivityNavigator.openLogin(getContext()));
        favoriteEmptyView.findViewById(R.id.no_content_text).setOnClickListener(view -> MarketSearchFragment.newInstance().showIn(getActivity()));
    }

    public void setupAdapter() {
        adapter = new MarketInnerItemAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Used for the first load and on a currency change; unlike reloadData, it neither sorts the
     * list nor checks login.
     */
    public void loadData() {
        if (pairType.equals(MarketOwnerFavorite.INSTANCE.getFavoriteTitle())) {
            MarketDataLoader.loadSelfPairs(this::onDataLoaded);
        } else {
            MarketDataLoader.loadPairs(pairType, this::onDataLoaded);
        }
    }

    @Override
    public void onStop() {
        // Cancelling and nulling the timer stops reloads while the fragment is stopped and lets
        // onStart schedule a new one.
        TimerManager.INSTANCE.cancelTask(refreshTimer);
        refreshTimer = null;
        super.onStop();
    }

    private Timer refreshTimer;

    @Override
    public void onStart() {
        // scheduleTask receives the current timer and its result replaces it; reloadData then runs
        // on that timer's schedule.
        refreshTimer = TimerManager.INSTANCE.scheduleTask(refreshTimer, this::reloadData);
        super.onStart();
    }

    private void refreshList(List<MarketBean> data) {
        if (sortColumn >= 0) {
            Collections.sort(data, (oldItem, newItem) -> compareBeans(oldItem, newItem));
        }
        adapter.setNewData(data);
    }

    public void reloadData() {
        if (pairType.equals(MarketOwnerFavorite.INSTANCE.getFavoriteTitle())) {
            if (LoginManager.getInstance().isNotLoggedIn()) {
                // A logged-out user gets an empty list with the login prompt, whose text opens the
                // login screen.
                adapter.setNewData(null);
                adapter.setEmptyView(loginEmptyView);
            } else {
                MarketDataLoader.loadSelfPairs((List<MarketBean> data) -> {
                    refreshList(data);
                    // An empty favourites result shows the prompt that opens the search sheet.
                    if (data.size() == 0) {
                        adapter.setEmptyView(favoriteEmptyView);
                    }
                });
            }
        } else {
            MarketDataLoader.loadPairs(pairType, (List<MarketBean> data) -> {
                refreshList(data);
            });
        }
    }

    /**
     * Compares newItem against oldItem, so with sortAscending true larger values come first: for
     * changes 0.5 and 2.0, compareBeans(0.5, 2.0) gives 1, so 2.0 sorts before 0.5.
     */
    private int compareBeans(MarketBean oldItem, MarketBean newItem) {
        int res = 0;
        // A sortColumn outside 0 to 2 leaves res at 0, so the sort keeps the current order.
        switch (sortColumn) {
            case 0:
                res = newItem.getSymbol().compareTo(oldItem.getSymbol());
                break;
            case 1:
                if (newItem.getC().getCny() - oldItem.getC().getCny() > 0) {
                    res = 1;
                } else if (newItem.getC().getCny() == oldItem.getC().getCny()) {
                    res = 0;
                } else {
                    res = -1;
                }
                break;
            case 2:
                if (newItem.getChange() - oldItem.getChange() > 0) {
                    res = 1;
                } else if (newItem.getChange() == oldItem.getChange()) {
                    res = 0;
                } else {
                    res = -1;
                }
                break;
        }
        // Negating the result reverses the whole order when sortAscending is false.
        res = sortAscending ? res : -res;
        return res;
    }

    @Subscribe
    public void onEvent(TabState state) {
        sortColumn = state.getTabIndex();
        sortAscending = state.isAscending();
        reloadData();
    }

    public void onDataLoaded(List<MarketBean> response) {
        adapter.setNewData(response);
        // Each call inflates a new empty view whose search layout opens the search sheet, and load
        // more is switched off for this list.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.market_inner_empty_tips, null, false);
        view.findViewById(R.id.search_layout).setOnClickListener(innerView -> MarketSearchFragment.newInstance().showIn(getActivity()));
        adapter.setEmptyView(view);
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCNYUSDEvent event) {
        // A currency switch reloads through loadData, so the list keeps the loader's order until
        // the next timer reload.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent loginEvent) {
        // Only the favourites tab reacts; on logout it clears the list without showing the login
        // prompt, which the next reloadData shows.
        if (pairType.equals(MarketOwnerFavorite.INSTANCE.getFavoriteTitle())) {
            if (loginEvent.isLoggedIn()) {
                reloadData();
            } else {
                adapter.setNewData(null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteEvent event) {
        if (pairType.equals(MarketOwnerFavorite.INSTANCE.getFavoriteTitle())) {
            reloadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each pair in the adapter is subscribed with KBarTickFragment.kbarPeriod and
        // DateFormatter.format(1.0) when the tab becomes visible.
        if (isVisibleToUser && ObjectUtils.isNotEmpty(adapter) && ObjectUtils.isNotEmpty(adapter.getData())) {
            for (MarketBean marketBean : adapter.getData()) {
                WebSocketManager.subscribeKBarDefault(marketBean.getPair(), KBarTickFragment.kbarPeriod, DateFormatter.format(1.0));
            }
        }
    }
}
