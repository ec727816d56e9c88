/*
 * Shows one market tab of the pair search as a list. The tab title from newInstance chooses
 * between the user's favorite pairs and the pairs of one trade area, both loaded through
 * MarketDataLoader. Data loads once when the activity is created, then refreshes on a TimerManager
 * task that runs from onStart to onStop and on each FavoriteEvent. The favorites tab shows a login
 * tip when signed out and a favorites tip when empty; row taps are handled by
 * ExchangeSearchInnerItemAdapter.
 */
package com.lanvilio.lbanknew.Modules.ExchangeSearch;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.MarketOwnerFavorite;
import com.lanvilio.lbanknew.Modules.Common.favorite.FavoriteEvent;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Market.Data.MarketBean;
import com.lanvilio.lbanknew.Modules.Market.Network.MarketDataLoader;
import com.lanvilio.lbanknew.Modules.MarketSearch.MarketSearchFragment;
import com.lanvilio.lbanknew.R;

import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeSearchInnerFragment extends BaseFragment {

    private ExchangeSearchInnerItemAdapter adapter;
    /**
     * Non-null only between onStart and onStop; onStop cancels it and clears the field, so the
     * next onStart schedules a new task.
     */
    private Timer refreshTimer;
    /**
     * Defaults to "" so the equals calls in loadData and refreshData work even when no arguments
     * were set.
     */
    private String pairType = "";
    private View noFavoriteView;
    private View noLoginView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static ExchangeSearchInnerFragment newInstance(String type) {
        ExchangeSearchInnerFragment fragment = new ExchangeSearchInnerFragment();

        Bundle args = new Bundle();
        args.putString("pairType", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_inner_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        useEventBus = true;
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            pairType = getArguments().getString("pairType");
        }

        initRecyclerView();
        initAdapter();
        loadData();
    }

    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both tip views are inflated against the list's parent for layout params but are not
        // attached; refreshData hands them to the adapter as its empty view when needed.
        noLoginView = getLayoutInflater().inflate(R.layout.home_layout_without_login_empty_tips, (ViewGroup) recyclerView.getParent(), false);
        noFavoriteView = getLayoutInflater().inflate(R.layout.home_layout_without_favorite_empty_tips, (ViewGroup) recyclerView.getParent(), false);

        noLoginView.findViewById(R.id.no_content_text).setOnClickListener(target -> ActivityNavigator.openLogin(getContext()));
        noFavoriteView.findViewById(R.id.no_content_text).setOnClickListener(target -> MarketSearchFragment.newInstance().showIn(getActivity()));
    }

    public void initAdapter() {
        adapter = new ExchangeSearchInnerItemAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void loadData() {
        // The favorites tab is recognized by comparing the title with the favorites title, the
        // same string ExchangeSearchFragment inserts as its first tab.
        if (pairType.equals(MarketOwnerFavorite.INSTANCE.getFavoriteTitle())) {
            MarketDataLoader.loadSelfPairs(this::showData);
        } else {
            MarketDataLoader.loadPairs(pairType, this::showData);
        }
    }

    @Override
    public void onStop() {
        TimerManager.INSTANCE.cancelTask(refreshTimer);
        refreshTimer = null;
        super.onStop();
    }

    @Override
    public void onStart() {
        refreshTimer = TimerManager.INSTANCE.scheduleTask(refreshTimer, this::refreshData);
        super.onStart();
    }

    public void refreshData() {
        if (pairType.equals(MarketOwnerFavorite.INSTANCE.getFavoriteTitle())) {
            // When signed out, the list is cleared and the login tip shown without sending any
            // request.
            if (LoginManager.getInstance().isNotLoggedIn()) {
                adapter.setNewData(null);
                adapter.setEmptyView(noLoginView);
            } else {
                MarketDataLoader.loadSelfPairs(data -> {
                    adapter.setNewData(data);
                    // An empty result installs the favorites tip in place of the login tip that an
                    // earlier signed-out refresh may have set.
                    if (data.size() == 0) {
                        adapter.setEmptyView(noFavoriteView);
                    }
                });
            }
        } else {
            MarketDataLoader.loadPairs(pairType, this::showData);
        }
    }

    /**
     * Each call inflates a new footer and marks load-more as finished, so every loaded pair is
     * shown at once with no paging.
     */
    public void showData(List<MarketBean> pairs) {
        adapter.setNewData(pairs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footer = inflater.inflate(R.layout.common_recycler_footer, null, false);

        adapter.setFooterView(footer);
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }

    /**
     * Delivered on the main thread because refreshData touches the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteEvent event) {
        refreshData();
    }
}
