/*
 * Shows the selected pair's header and a paged list of the user's unfilled orders, and lets the
 * user cancel them. Event bus events drive it. A login change reloads or clears the list, and a
 * pair selection stores the pair and reloads. A favorite change redraws the icon, and an
 * ExchangeMarker reloads. Loads run loadFirstPage, then loadOrders, then appendOrders;
 * pull-to-refresh and load-more reuse this path, and page holds the next page to fetch. A row is
 * removed only after the server confirms its cancel.
 */
package com.lanvilio.lbanknew.Modules.Exchange;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;

import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.RecyclerView.MyNestedRecycleView;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.image.loader.PairIconLoader;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.favorite.FavoriteEvent;
import com.lanvilio.lbanknew.Modules.Common.favorite.FavoriteUtil;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CancleOrderData;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CordersInfoNoDealData;
import com.lanvilio.lbanknew.Modules.Exchange.Data.OrdersData;
import com.lanvilio.lbanknew.Modules.Exchange.Header.ExchangeHeaderFragment;
import com.lanvilio.lbanknew.Modules.Exchange.util.ExchangeMarker;
import com.lanvilio.lbanknew.Modules.ExchangeSearch.ExchangeSearchFragment;
import com.lanvilio.lbanknew.Modules.ExchangeSearch.PairSelectedEvent;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    MyNestedRecycleView recyclerView;
    @BindView(R.id.exchange_add_choose)
    ImageView exchangeAddChoose;
    @BindView(R.id.frag_exchange_title)
    TextView pairText;
    @BindView(R.id.item_market_pair_icon)
    ImageView item_market_pair_icon;

    /**
     * Static, so every instance shares it and it outlives a recreated fragment. It holds a default
     * TradingPair until a PairSelectedEvent arrives.
     */
    private static TradingPair currentPair=new TradingPair();

    private View headerView;
    private ExchangeHeaderFragment headerFragment;
    private ExchangeAdapter adapter;
    /**
     * 1-based page for the next request. It is reset before each fresh load and advanced in
     * appendOrders.
     */
    private int page=1;

    public static ExchangeFragment newInstance() {
        return new ExchangeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        useEventBus=true;
        super.onActivityCreated(savedInstanceState);
        // The header is built first because initOrderList adds headerView to the adapter. Both
        // must exist before the login replay below uses headerFragment and adapter.
        initHeaderView();
        initOrderList();
        // Replays the current login state through the handler, so the first load takes the same
        // path as a later login change.
        onEvent(new LoginEvent(LoginManager.getInstance().isLoggedIn()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent( LoginEvent event) {
        headerFragment.onLoginStatusChanged(event);
        // loadFirstPage also resets page, so this reset matters on logout, where the list is only
        // cleared.
        page=1;
        if(event.isLoggedIn()) {
            loadFirstPage();
        } else
            adapter.setNewData(null);
        refreshPairInfo();
    }

    /**
     * No thread mode is set, so EventBus runs this on the posting thread. It updates views, so it
     * relies on a main-thread post, as ExchangeActivity does in onStart.
     */
    @Subscribe
    public void onEvent(PairSelectedEvent event) {
        headerFragment.onPairChanged(event);
        currentPair=event.getPair();
        refreshPairInfo();
        loadFirstPage();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent( FavoriteEvent event) {
        FavoriteUtil.showFavoriteIcon(currentPair, exchangeAddChoose, 1);
    }

    private void refreshPairInfo(){
        pairText.setText(currentPair.getSlashPair());
        PairIconLoader.INSTANCE.loadIcon(item_market_pair_icon,currentPair);
        FavoriteUtil.showFavoriteIcon(currentPair, exchangeAddChoose, 1);
    }

    @Subscribe
    public void onEvent( ExchangeMarker event) {
        loadFirstPage();
    }

    @OnClick({R.id.exchange_add_choose, R.id.exchange_kline_icon,R.id.item_pair_layout})
    public void onIconClick(View view) {
        switch (view.getId()) {
            case R.id.exchange_add_choose:
                FavoriteUtil.toggleFavorite(currentPair, exchangeAddChoose, 1);
                break;
            case R.id.exchange_kline_icon:
                ActivityNavigator.openKBarDetail(getContext(),currentPair);
                break;
            case R.id.item_pair_layout:
                ExchangeSearchFragment.newInstance(currentPair).showSearch(getActivity());
                break;
        }
    }

    private void initHeaderView(){
        headerView= ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.exchange_header_fragment_layout,null,false);
        // Looked up by id in the activity's fragment manager; the result is null if the activity
        // layout has no such fragment.
        headerFragment=(ExchangeHeaderFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.header_fragment);
        refreshLayout.setOnRefreshListener(() -> {
            loadFirstPage();
        });
        refreshPairInfo();
    }

    private void loadFirstPage(){
        // When logged out nothing is fetched, but the spinner is stopped so a pull gesture does
        // not spin forever.
        if(LoginManager.getInstance().isLoggedIn()) {
            page=1;
            // Clears the old rows so page 1 is not appended to them.
            adapter.setNewData(null);
            loadOrders();
        } else
            refreshLayout.setRefreshing(false);
    }

    private void loadOrders(){
        Map<String,String> params=new HashMap<>();
        params.put("symbol",currentPair.getServerPair());
        params.put("current_page",page+"");
        // Asks for up to 100 orders of the current pair; an unsigned request is not sent.
        params.put("page_length","100");

        if(RequestSigner.sign(params)) {
                ApiClient.getService().getUnfilledOrders(params)
                        .enqueue(new BaseCallback<CordersInfoNoDealData>() {
                            @Override
                            public void onSuccess(CordersInfoNoDealData data) {
                                appendOrders(data);
                            }

                            // The result path and the error path both stop the refresh spinner
                            // before handing off to the base callback.
                            @Override
                            public void onResultData(CordersInfoNoDealData cordersInfoNoDealData) {
                                refreshLayout.setRefreshing(false);
                                super.onResultData(cordersInfoNoDealData);
                            }

                            @Override
                            public void showErrorMessage(Call<CordersInfoNoDealData> call, Throwable t) {
                                refreshLayout.setRefreshing(false);
                                super.showErrorMessage(call, t);
                            }
                        });
        }
    }

    private void cancelOrder(OrdersData orderData){
        HashMap<String,String> params=new HashMap<>();
        // Uses the order's own symbol, not currentPair.
        params.put("symbol",orderData.getSymbol());
        params.put("order_id",orderData.getOrder_id());

        if(RequestSigner.sign(params)) {
                ApiClient.getService().cancelOrder(params)
                        .enqueue(new BaseCallback<CancleOrderData>() {
                            @Override
                            public void onSuccess(CancleOrderData cancleOrderData) {
                                // The row is found again by equality when the reply arrives, not
                                // by the clicked position, because rows can change while the call
                                // is in flight.
                                adapter.remove(adapter.getData().indexOf(orderData));
                                ToastHelper.showFailToast(AppContextUtils.getStringRes(R.string.ExchangeFragment1));
                                TimerManager.INSTANCE.refreshAll();
                            }
                        });
        }
    }

    private void initOrderList(){
        page=1;
        adapter=new ExchangeAdapter();
        View emptyView=getLayoutInflater().inflate(R.layout.common_recycler_empty_view,(ViewGroup)recyclerView.getParent(),false);
        adapter.setEmptyView(emptyView);
        // Keeps the header shown when the list is empty.
        adapter.setHeaderAndEmpty(true);
        // Load-more calls loadOrders with the page that appendOrders already advanced.
        adapter.setOnLoadMoreListener(() -> loadOrders(), recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        adapter.setOnItemChildClickListener((quickAdapter, view, p) -> {
            switch (view.getId()) {
                case R.id.exchange_killorder:
                    // A position beyond the data, such as a click after the list was cleared,
                    // reloads page 1 instead of cancelling.
                    if (quickAdapter.getData().size() > p) {
                        OrdersData orderData = (OrdersData) quickAdapter.getData().get(p);
                        cancelOrder(orderData);
                    } else {
                        loadFirstPage();
                        return;
                    }
                    break;
            }
        });
    }

    private void appendOrders(CordersInfoNoDealData cordersInfoNoDealData){
        adapter.addData(cordersInfoNoDealData.getOrders());
        // getTotal is compared with page, so it works as a page count. With a total of 3, pages 1
        // and 2 advance page. Page 3 adds the footer and turns load-more off.
        if(cordersInfoNoDealData.getTotal()>page) {
            page++;
            adapter.loadMoreComplete();
        } else {
            View footerView= ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.common_recycler_footer,null,false);
            adapter.setFooterView(footerView);
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
        }
    }
}
