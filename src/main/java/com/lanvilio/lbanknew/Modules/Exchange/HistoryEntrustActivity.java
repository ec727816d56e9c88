/*
 * Lists the historical orders of one trading pair, taken from the "pair" intent extra, in an
 * ExchangeAdapter with paging and pull-to-refresh. loadOrders sends a signed getOrdersHistory
 * request for the current page of 20 and appends the result. page is the shared cursor: a
 * successful load advances it, and a refresh resets it to 1 and clears the list.
 */
package com.lanvilio.lbanknew.Modules.Exchange;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Exchange.Data.HistoryOrdersInfoBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/**
 * 历史委托：交易对已成交和已撤销的委托，分页加载，下拉刷新
 */
public class HistoryEntrustActivity extends BaseActivity {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TradingPair pair;
    private ExchangeAdapter adapter;
    /**
     * Next page to request, counted from 1; it advances only after a page arrives and the total
     * shows more to come.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.account_list_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.exchange_header_layout4));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pair = (TradingPair) getIntent().getSerializableExtra("pair");
        adapter = new ExchangeAdapter(false);
        // Shown while the adapter has no rows; it is inflated against the RecyclerView's parent
        // but not attached to it.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.common_recycler_empty_view, (ViewGroup) recyclerView.getParent(), false));
        // The adapter calls loadOrders each time the list scrolls to its end, until loadMoreEnd is
        // signalled.
        adapter.setOnLoadMoreListener(this::loadOrders, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Resetting the cursor and emptying the list before fetching page 1 keeps refreshed rows
        // from being appended to the old ones.
        swipe.setOnRefreshListener(() -> {
            page = 1;
            adapter.setNewData(null);
            loadOrders();
        });
        loadOrders();
    }

    private void loadOrders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("symbol", pair.getServerPair());
        params.put("current_page", page + "");
        params.put("page_length", "20");
        // If signing fails, nothing is sent and the list is left as it is.
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getOrdersHistory(params).enqueue(new BaseCallback<HistoryOrdersInfoBean>() {
                @Override
                public void onSuccess(HistoryOrdersInfoBean data) {
                    adapter.addData(data.getOrders());
                    // Loading continues while getTotal exceeds the page just loaded. With a total
                    // of 3, pages 1 and 2 advance page and allow more loading, and page 3 calls
                    // loadMoreEnd.
                    if (data.getTotal() > page) {
                        page++;
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }

                @Override
                public void onResultData(HistoryOrdersInfoBean data) {
                    swipe.setRefreshing(false);
                }
            });
        }
    }
}
