/*
 * Shows the deposit history for the asset code of the host TradeAccountActivity as a paged,
 * pull-to-refresh list. onActivityCreated sets up the empty view and refresh listener, then the
 * adapter, then requests the first page. loadData signs the parameters and enqueues
 * getDepositHistory, and showHistory replaces or appends rows and decides whether more pages
 * remain. The page field links them: refresh resets it to 1, showHistory advances it after each
 * non-final page, and load-more sends whatever value it then holds.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Trade;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import retrofit2.Call;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.PriceColors;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.Modules.Wallet.Data.DepositHistoryBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.DepositHistoryBean.ListBean.ResultListBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.util.HashMap;

public class TradeCashinListFrag extends BaseFragment {

    @BindView(R.id.cashin_rl)
    RecyclerView tradeAccountRlv;

    private CashinAdapter adapter;

    private View emptyView;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Next page to request, counted from 1; when it is 1, showHistory replaces the rows rather
     * than appending to them.
     */
    private int page = 1;
    private int pageSize = UrlConstants.retryCount;

    public static TradeCashinListFrag newInstance() {
        return new TradeCashinListFrag();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trade_account_cashin_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first, because initRecyclerView hands emptyView to the adapter.
        initViews();
        initRecyclerView();
        loadData();
    }

    private void initViews() {
        // Passing the list's parent with attachToRoot false gives the empty view that parent's
        // layout params without adding it to the hierarchy.
        emptyView = getLayoutInflater().inflate(R.layout.common_recycler_empty_view, (ViewGroup) tradeAccountRlv.getParent(), false);
        swipe.setOnRefreshListener(() -> {
            page = 1;
            loadData();
        });
    }

    private void initRecyclerView() {
        page = 1;
        adapter = new CashinAdapter();
        tradeAccountRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        tradeAccountRlv.setAdapter(adapter);
        // Fired when the list nears its end; loadData sends the page that showHistory already
        // advanced to.
        adapter.setOnLoadMoreListener(() -> {
            loadData();
        }, tradeAccountRlv);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            ActivityNavigator.openCashinInfo(getContext(), (ResultListBean) adapter.getData().get(i));
        });
    }


    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // The host must be TradeAccountActivity, or this cast throws ClassCastException.
        params.put("assetCode", ((TradeAccountActivity) getContext()).getAssetCode());
        params.put("pageNo", "" + page);
        params.put("pageSize", "" + pageSize);
        // If signing fails, nothing is enqueued and no callback runs.
        if (!RequestSigner.sign(params)) return;
        ApiClient.getService().getDepositHistory(params).enqueue(new BaseCallback<HttpResult<DepositHistoryBean>>() {
            @Override
            public void onSuccess(HttpResult<DepositHistoryBean> result) {
                // showHistory needs a Context to inflate the footer, and that Context is gone once
                // the fragment is detached.
                if (getContext() == null) return; //页面已离开
                showHistory(result.getData());
            }

            @Override
            public void showErrorMessage(Call<HttpResult<DepositHistoryBean>> call, Throwable t) {
                super.showErrorMessage(call, t);
                adapter.setEmptyView(emptyView);
            }

            @Override
            public void onFailure(Call<HttpResult<DepositHistoryBean>> call, Throwable t) {
                super.onFailure(call, t);
                // page is not advanced here, so the next load-more retries the same page.
                adapter.loadMoreFail();
            }

            @Override

            public void onResultData(HttpResult<DepositHistoryBean> response) {
                super.onResultData(response);
                // swipe is null after the binding's unbind, so the spinner is only stopped while
                // the views are bound.
                if (swipe != null) swipe.setRefreshing(false);
            }
        });
    }


    private class CashinAdapter extends BaseQuickAdapter<ResultListBean, BaseViewHolder> {
        public CashinAdapter() {
            super(R.layout.trade_account_item);
        }


        @Override
        protected void convert(BaseViewHolder helper, ResultListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, DepositHistoryBean.ListBean.ResultListBean item) {
            TextView time = helper.getView(R.id.item_trade_acount_time);
            TextView amount = helper.getView(R.id.item_trade_acount_amount);
            time.setText(item.getCreateTime());
            helper.setText(R.id.item_trade_acount_address, item.getAccount());


            // Deposits show a plus sign, then the real amount normalized and formatted by
            // DecimalMath, then the display field.
            helper.setText(R.id.item_trade_acount_amount, "+" + DecimalMath.of(item.getRealAmt()).normalize().format() + " " + item.getDisplay());
            helper.setText(R.id.item_trade_acount_status, item.getDepositType());
            helper.setImageResource(R.id.item_trade_acount_icon, R.drawable.trade_acount_echarge);

            amount.setTextColor(PriceColors.getGrowthGreenColor());
        }

    }


    private void showHistory(DepositHistoryBean data) {
        // Example with totalPages 3: page 1 replaces the rows and moves page to 2, page 2 appends
        // and moves it to 3, and page 3 appends and falls to the else branch.
        if (page == 1) {
            adapter.setNewData(data.getList().getResultList());
        } else {
            adapter.addData(data.getList().getResultList());
        }


        if (data.getList().getTotalPages() > page) {
            page++;
            adapter.loadMoreComplete();
        } else {
            // Last page: a footer is attached and load-more is turned off, so scrolling to the end
            // no longer calls loadData.
            View footerView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_recycler_footer, null, false);
            adapter.setFooterView(footerView);
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
        }
    }
}
