/*
 * Shows a paged list of trade advertisements from the getAdvList endpoint, 30 per page, with
 * pull-to-refresh. The lifecycle callbacks, the swipe gesture, onRefreshRequested and the list's
 * load-more trigger all call loadData, which requests the page held in pageNo. The request
 * callback passes the reply to renderAdvList, which replaces or appends rows and moves pageNo
 * forward. Row taps come back through onTradeItemClick and open the advertisement detail dialog
 * once the login check lets them through.
 */
package com.lanvilio.lbanknew.Modules.C2C.Main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import retrofit2.Call;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.StringCallback;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvListBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.HashMap;

public class C2CSellListFrag extends BaseFragment implements StringCallback, C2CTradeItemAdapter.OnTradeClickListener {
    private String coinType = "lbcn";
    /**
     * 1-based number of the next page to request. A full reload resets it to 1, and renderAdvList
     * advances it after each page that is not the last.
     */
    private int pageNo = 1;
    /**
     * Category handed to the detail dialog when a row is tapped.
     */
    private String tradeCategory = "lbcn_cny";
    private View emptyView;

    public static C2CSellListFrag newInstance() {
        return new C2CSellListFrag();
    }

    @Override protected int getLayoutId() {
        return R.layout.account_list_layout;
    }

    @BindView(R.id.recyclerView) RecyclerView tradeAccountRlv;
    @BindView(R.id.swipe) SwipeRefreshLayout swipe;
    private C2CTradeItemAdapter adapter;
    private BottomSheetDialog bottomSheet;

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initEmptyView must run first because initAdapter hands emptyView to the adapter; in the
        // other order the adapter would get a null empty view.
        initEmptyView();
        initAdapter();
    }

    @Override public void onResume() {
        super.onResume();
        // Coming back to the screen reloads from page 1, so the rows are replaced rather than
        // appended.
        pageNo = 1;
        loadData();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pageNo = 1;
            loadData();
        }
    }

    @Override public void onRefreshRequested() {
        pageNo = 1;
        loadData();
    }

    private void initEmptyView() {
        // The RecyclerView's parent is passed only to supply layout parameters, and the view is
        // not attached; the adapter shows it when the list has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.common_recycler_empty_view, (ViewGroup) tradeAccountRlv.getParent(), false);
        swipe.setOnRefreshListener(() -> {
            pageNo = 1;
            loadData();
        });
    }

    private void initAdapter() {
        pageNo = 1;
        adapter = new C2CTradeItemAdapter(this);
        adapter.setEmptyView(emptyView);
        // Reaching the end of the list calls loadData with the current pageNo, which renderAdvList
        // has already moved to the next page.
        adapter.setOnLoadMoreListener(this::loadData, tradeAccountRlv);
        tradeAccountRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        tradeAccountRlv.setAdapter(adapter);
    }

    private void loadData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_uuid", "");
        paramsMap.put("pageSize", 30 + "");
        paramsMap.put("pageNo", pageNo + "");
        paramsMap.put("trade_type", "buy");
        paramsMap.put("category", "lbcn_cny");

        ApiClient.getService().getAdvList(paramsMap).enqueue(new BaseCallback<HttpResult<AdvListBean>>() {
            @Override public void onSuccess(HttpResult<AdvListBean> data) {
                if (getContext() == null) return; //页面已离开
                // Sets pageNo to the page this request carried before rendering. renderAdvList
                // then chooses between replacing and appending by that page, not by whatever
                // pageNo held when the reply arrived.
                pageNo = Integer.valueOf(paramsMap.get("pageNo")); //按本次请求的页码处理
                renderAdvList(data.getData());
            }

            @Override public void onFailure(Call<HttpResult<AdvListBean>> apiCall, Throwable e) {
                super.onFailure(apiCall, e);
                // Puts the load-more footer into its failed state so the adapter can offer a
                // retry.
                adapter.loadMoreFail();
            }

            @Override
            public void showErrorMessage(Call<HttpResult<AdvListBean>> apiCall, Throwable e) {
                super.showErrorMessage(apiCall, e);
                if (ObjectUtils.isNotEmpty(adapter))
                    adapter.setEmptyView(emptyView);
            }

            @Override public void onResultData(HttpResult<AdvListBean> data) {
                // Stops the pull-to-refresh spinner; the emptiness check skips this when the view
                // is not bound.
                super.onResultData(data);
                if(ObjectUtils.isNotEmpty(swipe))
                    swipe.setRefreshing(false);
            }
        });
    }

    private void renderAdvList(AdvListBean data) {
        // A reply for page 1 replaces every row; a reply for any later page appends to them.
        if (pageNo == 1) {
            adapter.setNewData(data.getAcceptantAdvertisementList().getResultList());
        } else {
            adapter.addData(data.getAcceptantAdvertisementList().getResultList());
        }

        // Example: with 3 total pages, a reply for page 1 sets pageNo to 2 and keeps load-more
        // going, while a reply for page 3 takes the else branch.
        if (pageNo < data.getAcceptantAdvertisementList().getTotalPages()) {
            pageNo += 1;
            adapter.loadMoreComplete();
        } else {
            // last page reached: show the footer and stop loading more
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View footerView = inflater.inflate(R.layout.common_recycler_footer, null, false);
            adapter.setFooterView(footerView);
            // Turns off load-more and tells the adapter that no further pages follow, leaving the
            // footer as the list's last item.
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
        }
    }

    @Override public void onResult(String s) {
    }

    @Override public void onPause() {
        super.onPause();
        if (ObjectUtils.isNotEmpty(bottomSheet))
            bottomSheet.dismiss();
    }

    @Override public void onTradeItemClick(AdvListBean.AcceptantAdvertisementListBean.ResultListBean item) {
        // The detail dialog opens only when requireLogin returns false; otherwise the tap goes no
        // further here.
        if(!LoginManager.getInstance().requireLogin(getContext())) {
            DialogUtils.showAdvDetailDialog(getContext(), tradeCategory, item);
        }
    }
}
