/*
 * Shows the withdrawal history, or the transfer list when the innerTransfer argument is true, for
 * the asset code of the host TradeAccountActivity, as a paged pull-to-refresh list. The flag set
 * in newInstance is read back in onActivityCreated. It then chooses the endpoint in loadData,
 * overrides the status text in bindItem, and is passed on when a row is tapped. onResume clears
 * the rows and reloads from page 1 each time the fragment resumes. showHistory then replaces or
 * appends rows and advances page after each non-final page.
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
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.PriceColors;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.Modules.Common.http.CoinSymbol;
import com.lanvilio.lbanknew.Modules.Wallet.Data.WithdrawHistoriesBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.WithdrawHistoriesBean.ListBean.ResultListBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.util.HashMap;

public class TradeCashoutListFrag extends BaseFragment {

    @BindView(R.id.cashin_rl)
    RecyclerView tradeAccountRlv;
    private CashoutAdapter adapter;

    private View emptyView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private int page = 1;
    private int pageSize = UrlConstants.retryCount;
    /**
     * Defaults to false when no arguments were set.
     */
    private boolean innerTransfer = false;

    public static TradeCashoutListFrag newInstance(boolean innerTransfer) {
        TradeCashoutListFrag fragment = new TradeCashoutListFrag();
        Bundle args = new Bundle();
        // The framework keeps arguments when the fragment is recreated, unlike a plain field.
        args.putBoolean("innerTransfer", innerTransfer);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.trade_account_cashin_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before the first loadData, which onResume triggers; Android calls onActivityCreated
        // before onResume, so the adapter also exists by then.
        if (getArguments() != null)
            innerTransfer = getArguments().getBoolean("innerTransfer");
        initViews();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume discards the shown rows and restarts at page 1, so the list is fetched
        // again from the start.
        adapter.setNewData(null);
        page = 1;
        loadData();
    }

    private void initViews() {
        emptyView = getLayoutInflater().inflate(R.layout.common_recycler_empty_view, (ViewGroup) tradeAccountRlv.getParent(), false);
        swipe.setOnRefreshListener(() -> {
            page = 1;
            loadData();
        });
    }

    private void initRecyclerView() {
        page = 1;
        adapter = new CashoutAdapter();
        tradeAccountRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        tradeAccountRlv.setAdapter(adapter);
        adapter.setEmptyView(emptyView);

        // Each call fetches the page that showHistory last advanced to.
        adapter.setOnLoadMoreListener(() -> loadData(), tradeAccountRlv);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // The lambda's adapter parameter shadows the field; i indexes its data, which holds
            // ResultListBean rows.
            WithdrawHistoriesBean.ListBean.ResultListBean resultListBean = ((WithdrawHistoriesBean.ListBean.ResultListBean) adapter.getData().get(i));
            ActivityNavigator.openCashoutInfo(getContext(),
                    resultListBean.getId(),
                    new CoinSymbol(resultListBean.getAssetCode()),
                    innerTransfer);
        });
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // The host must be TradeAccountActivity, or this cast throws.
        params.put("assetCode", ((TradeAccountActivity) getContext()).getAssetCode());
        params.put("pageNo", "" + page);
        params.put("pageSize", "" + pageSize);
        // If signing fails, nothing is enqueued.
        if (RequestSigner.sign(params)) {
            // The raw BaseCallback type lets the same object be passed to whichever endpoint call
            // is chosen below.
            BaseCallback callback = new BaseCallback<HttpResult<WithdrawHistoriesBean>>() {
                @Override
                public void onSuccess(HttpResult<WithdrawHistoriesBean> result) {
                    if (getContext() == null) return; //页面已离开
                    showHistory(result.getData());
                }

                @Override
                public void showErrorMessage(Call<HttpResult<WithdrawHistoriesBean>> call, Throwable t) {
                    super.showErrorMessage(call, t);
                    adapter.setEmptyView(emptyView);
                }

                @Override
                public void onFailure(Call<HttpResult<WithdrawHistoriesBean>> call, Throwable t) {
                    super.onFailure(call, t);
                    // page advances only in showHistory, so a failed load-more retries the same
                    // page.
                    adapter.loadMoreFail();
                }

                @Override
                public void onResultData(HttpResult<WithdrawHistoriesBean> response) {
                    super.onResultData(response);
                    // swipe is null after unbind, hence the check.
                    if (swipe != null) swipe.setRefreshing(false);
                }
            };
            if (innerTransfer) {
                ApiClient.getService().getTransferList(params).enqueue(callback);
            } else {
                ApiClient.getService().getWithdrawHistory(params).enqueue(callback);
            }
        }
    }


    private void showHistory(WithdrawHistoriesBean data) {
        if (page == 1) {
            adapter.setNewData(data.getList().getResultList());
        } else {
            adapter.addData(data.getList().getResultList());
        }


        // Example with totalPages 2: page 1 moves page to 2 and completes load-more; page 2 is the
        // last, so the footer is added and load-more is disabled.
        if (data.getList().getTotalPages() > page) {
            page++;
            adapter.loadMoreComplete();
        } else {
            View footerView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_recycler_footer, null, false);
            adapter.setFooterView(footerView);
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
        }
    }

    private class CashoutAdapter extends BaseQuickAdapter<ResultListBean, BaseViewHolder> {
        public CashoutAdapter() {
            super(R.layout.trade_account_item);
        }


        @Override
        protected void convert(BaseViewHolder helper, ResultListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, WithdrawHistoriesBean.ListBean.ResultListBean item) {
            TextView amount = helper.getView(R.id.item_trade_acount_amount);
            TextView time = helper.getView(R.id.item_trade_acount_time);
            TextView status = helper.getView(R.id.item_trade_acount_status);
            time.setText(item.getCreateTime());
            helper.setText(R.id.item_trade_acount_address, item.getWalletAddress());

            // Withdrawals show a minus sign, then the amount normalized by DecimalMath, then the
            // display field.
            helper.setText(R.id.item_trade_acount_amount, "-" + DecimalMath.of(item.getAmount()).normalize().format() + " " + item.getDisplay());


            // Server values are matched by text equality with string resources. A status equal to
            // TradeCashoutListFrag1 shows TradeCashoutListFrag4 when the approve status equals
            // that text, and the Auditing string otherwise; any other status is shown as received.
            if (AppContextUtils.getStringRes(R.string.TradeCashoutListFrag1).equals(item.getStatus())) {
                if (AppContextUtils.getStringRes(R.string.TradeCashoutListFrag4).equals(item.getApproveStatus())) {
                    status.setText(AppContextUtils.getStringRes(R.string.TradeCashoutListFrag4));
                } else {
                    status.setText(AppContextUtils.getStringRes(R.string.Auditing));
                }
            } else {
                status.setText(item.getStatus());
            }
            // Rows whose status is neither TradeCashoutListFrag3 nor TradeCashoutListFrag1, and
            // whose approve status is not TradeCashoutListFrag5, get line_color text and the
            // failed icon. All other rows get the growth red colour and the withdraw icon.
            if (!(AppContextUtils.getStringRes(R.string.TradeCashoutListFrag3).equals(item.getStatus()) || AppContextUtils.getStringRes(R.string.TradeCashoutListFrag1).equals(item.getStatus()) || AppContextUtils.getStringRes(R.string.TradeCashoutListFrag5).equals(item.getApproveStatus()))) {
                amount.setTextColor(AppContextUtils.getColorRes(R.color.line_color));
                helper.setImageResource(R.id.item_trade_acount_icon, R.drawable.trade_acount_withdraw_fail);
            } else {
                amount.setTextColor(PriceColors.getGrowthRedColor());
                helper.setImageResource(R.id.item_trade_acount_icon, R.drawable.trade_acount_withdraw);
            }

            // Runs last, so when innerTransfer is set the approve status replaces whatever status
            // text was set above; the inner class reads the fragment's flag directly.
            if (innerTransfer)
                status.setText(item.getApproveStatus());
        }


    }
}
