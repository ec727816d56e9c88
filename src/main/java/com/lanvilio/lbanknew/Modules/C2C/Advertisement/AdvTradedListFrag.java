/*
 * Lists advertisements whose status is 2 or 3, one page at a time, with swipe refresh, load-more
 * and a footer once the last page has arrived. Refreshing from onResume, becoming visible, a swipe
 * or an AdvListUpdataEvent resets pageNo to 1 and calls loadData. loadData signs the query and
 * sends it. On success it restores the page number the request was made for and passes the data to
 * showData, which replaces or appends rows and then either advances pageNo for the next load-more
 * or ends paging. pageNo is the one piece of state that all these paths share.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantMylistBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvListUpdataEvent;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

import retrofit2.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已结束的广告fragment
 */

public class AdvTradedListFrag extends BaseFragment {
    /**
     * Both views are assigned by AdvTradedListFrag_ViewBinding.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private AdvTradeItemAdapter adapter;
    private View emptyView;
    /**
     * pageNo is the next page to request, and showData advances it after each page. The page size
     * reuses the value of UrlConstants.retryCount.
     */
    private int pageNo = 1, pageSize = UrlConstants.retryCount;
    private String category = "lbcn_cny";

    public static AdvTradedListFrag newInstance() {
        return new AdvTradedListFrag();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adv_tradingfrag_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        useEventBus = true;
        super.onActivityCreated(savedInstanceState);
        isCreated = true;
        // initView must run first, because initAdapter hands the emptyView created there to the
        // adapter.
        initView();
        initAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdvListUpdataEvent event) {
        // Clearing the rows first keeps stale ads from showing while page 1 reloads.
        adapter.setNewData(null);
        pageNo = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pageNo = 1;
            loadData();
        }
    }

    private void initView() {
        // The parent is passed only to supply layout params; false keeps the view detached so the
        // adapter can place it.
        emptyView = getLayoutInflater().inflate(R.layout.common_recycler_empty_view, (ViewGroup) recyclerView.getParent(), false);
        swipe.setOnRefreshListener(() -> {
            pageNo = 1;
            loadData();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initAdapter() {
        pageNo = 1;
        adapter = new AdvTradeItemAdapter();
        adapter.setEmptyView(emptyView);
        // Load-more calls loadData with the current pageNo, which showData has already moved to
        // the next page.
        adapter.setOnLoadMoreListener(this::loadData, recyclerView);
        recyclerView.setAdapter(adapter);
        // The adapter sets no row listener for statuses other than "1", so this opens these ended
        // ads in "traded" mode.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AcceptantMylistBean.AcceptantAdvertisementListBean.ResultListBean item =
                    (AcceptantMylistBean.AcceptantAdvertisementListBean.ResultListBean) adapter.getData().get(position);
            AdvOrderHelper.launchOrderPage(item.getUuid(), item.getCategory(), item.getTradeType(), "traded");
        });
    }

    public void loadData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The page number is captured in params when the request is made, so onSuccess can recover
        // it later.
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        params.put("category", category);
        // "2,3" asks the server for both ended statuses in one list.
        params.put("adStatus", "2,3");
        // If signing returns false, no request is sent and nothing changes.
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getAcceptantMyList(params)
                    .enqueue(new BaseCallback<HttpResult<AcceptantMylistBean>>() {

                        @Override
                        public void onSuccess(HttpResult<AcceptantMylistBean> response) {
                            // A null context means the fragment is detached, so the response is
                            // dropped before showData can touch the adapter or getContext.
                            if (getContext() == null) return; //页面已离开
                            // pageNo may have been changed by another refresh in the meantime; for
                            // example, a page 1 request is made, then load-more moves pageNo to 2.
                            // Restoring 1 here makes showData replace the list instead of
                            // appending.
                            pageNo = Integer.valueOf(params.get("pageNo")); //按本次请求的页码处理
                            showData(response.getData());
                        }

                        @Override
                        public void showErrorMessage(Call<HttpResult<AcceptantMylistBean>> call,
                                                     Throwable e) {
                            super.showErrorMessage(call, e);
                        }

                        @Override
                        public void onFailure(Call<HttpResult<AcceptantMylistBean>> call, Throwable e) {
                            super.onFailure(call, e);
                            // Marks the load-more as failed so the adapter can offer a retry.
                            adapter.loadMoreFail();
                        }

                        @Override
                        public void onResultData(HttpResult<AcceptantMylistBean> data) {
                            super.onResultData(data);
                            // The null check covers views that have already been unbound when the
                            // response arrives.
                            if (swipe != null) swipe.setRefreshing(false);
                        }
                    });
        }
    }

    private void showData(AcceptantMylistBean data) {
        // Page 1 replaces the list and later pages are appended.
        if (pageNo == 1) {
            adapter.setNewData(data.getAcceptantAdvertisementList().getResultList());
        } else {
            adapter.addData(data.getAcceptantAdvertisementList().getResultList());
        }
        // With totalPages 3, page 1 or 2 moves pageNo on and re-arms load-more, while page 3 falls
        // to the else branch. A totalPages of 0 also ends paging on page 1.
        if (pageNo < data.getAcceptantAdvertisementList().getTotalPages()) {
            pageNo++;
            adapter.loadMoreComplete();
        } else {
            LayoutInflater inflater = (LayoutInflater)
                    getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View footerView = inflater.inflate(R.layout.common_recycler_footer, null, false);
            adapter.setFooterView(footerView);
            adapter.setEnableLoadMore(false);
            // Adds the end footer and turns load-more off once the last page is shown.
            adapter.loadMoreEnd();
        }
    }
}
