/*
 * Lists the tickers whose slash-pair text contains the search query, shown by
 * ExchangeSearchFragment over its tabs. It starts from the ticker list cached in global data.
 * Between onStart and onStop a TimerManager task refetches all tickers from the API, writes them
 * back to the cache and reapplies the last query. Each filter call rebuilds the list with a new
 * adapter.
 */
package com.lanvilio.lbanknew.Modules.ExchangeSearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.KBar.Data.TickerData;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ExchangeSearchResultFragment extends BaseFragment {

    /**
     * Taken from the global cache at creation and replaced by each successful fetch; filter
     * iterates it, so it must be set before the first filter call.
     */
    private List<TickerData> tickers;
    private List<TickerData> filteredTickers = new ArrayList<TickerData>();
    private Timer refreshTimer;
    /**
     * Starts as "", which matches every pair in contains, so a refresh that lands before any
     * typing fills the list with all tickers.
     */
    private String query = "";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static ExchangeSearchResultFragment newInstance() {
        return new ExchangeSearchResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_search_result_fragment_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs before tickers is read and before the layout manager is set, so the first adapter
        // is built from the still-empty filtered list.
        refreshAdapter();
        tickers = AppContextUtils.getGlobalData().getAllTickerData();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onStop() {
        TimerManager.INSTANCE.cancelTask(refreshTimer);
        refreshTimer = null;
        super.onStop();
    }

    @Override
    public void onStart() {
        refreshTimer = TimerManager.INSTANCE.scheduleTask(refreshTimer, this::loadTickers);
        super.onStart();
    }

    public void loadTickers() {
        ApiClient.getService().getAllTickers().enqueue(new BaseCallback<List<TickerData>>() {
            @Override
            public void onSuccess(List<TickerData> result) {
                tickers = result;
                AppContextUtils.getGlobalData().setAllTickerData(tickers);
                filter(query);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void filter(String text) {
        query = text;

        filteredTickers.clear();

        for (TickerData tickerData : tickers) {
            // Only the query is uppercased: "eth" becomes "ETH" and keeps any ticker whose slash
            // pair contains "ETH".
            if (tickerData.getPair().getSlashPair().contains(text.toUpperCase())) {
                filteredTickers.add(tickerData);
            }
        }

        refreshAdapter();
    }

    private void refreshAdapter() {
        // A new adapter on each call gets the current filtered items, so the list is replaced
        // rather than updated in place.
        ExchangeSearchResultItemAdapter adapter = new ExchangeSearchResultItemAdapter();
        adapter.addData(filteredTickers);

        recyclerView.setAdapter(adapter);
    }
}
