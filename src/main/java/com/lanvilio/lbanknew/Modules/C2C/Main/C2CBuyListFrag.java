/*
 * Shows a paged, pull-to-refresh list of sell-type advertisements for the category held in the
 * category field, fetched through ApiClient.getAdvList thirty rows at a time. Resuming, becoming
 * visible, a refresh request and a swipe all set pageNo back to 1 and reload. The adapter's
 * load-more listener fetches whatever page pageNo points at. showAdvList replaces the list for
 * page 1 and appends later pages, then either advances pageNo or ends paging with a footer.
 * Tapping a row opens a notice dialog only when requireLogin returns false.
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
import java.util.Map;

public class C2CBuyListFrag extends BaseFragment implements StringCallback, C2CTradeItemAdapter.OnTradeClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView tradeAccountRlv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * The page the next request asks for. It starts at 1, and only showAdvList advances it, after
     * a page that is not the last.
     */
    private int pageNo = 1;
    private View emptyView;
    private C2CTradeItemAdapter tradeAdapter;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Sent as the category parameter on every request and passed to the notice dialog when a row
     * is tapped.
     */
    private String category = "lbcn_cny";

    public static C2CBuyListFrag newInstance() {
        return new C2CBuyListFrag();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_list_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNo =1;
        loadTradeList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            pageNo =1;
            loadTradeList();
        }
    }

    @Override
    public void onRefreshRequested() {
        pageNo = 1;
        loadTradeList();
    }

    private void initViews() {
        // Inflated against the list's parent without attaching it, so it gets layout params but
        // only appears when the adapter shows it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.common_recycler_empty_view,
                (ViewGroup) tradeAccountRlv.getParent(), false);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadTradeList();
            }
        });
    }

    private void setupAdapter() {
        pageNo =1;
        tradeAdapter = new C2CTradeItemAdapter(this);
        tradeAdapter.setEmptyView(emptyView);

        // Load-more calls use the current pageNo, which showAdvList has already moved one past the
        // page it last showed.
        tradeAdapter.setOnLoadMoreListener(() -> loadTradeList(), tradeAccountRlv);
        tradeAccountRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        tradeAccountRlv.setAdapter(tradeAdapter);
    }


    private void loadTradeList() {
        Map<String, String> map = new HashMap<>();
        // Each request sends an empty user_uuid, a fixed page size of 30 and the page number as
        // text.
        map.put("user_uuid", "");
        map.put("pageSize", "30");
        map.put("pageNo", "" + pageNo);
        map.put("trade_type", "sell");
        map.put("category", category);
        ApiClient.getService().getAdvList(map).enqueue(new BaseCallback<HttpResult<AdvListBean>>() {
            @Override
            public void onSuccess(HttpResult<AdvListBean> response) {
                // A response that arrives after the fragment has detached is dropped, because
                // showAdvList needs getContext to inflate its footer.
                if (getContext() == null) return; //页面已离开
                // Resets pageNo to the page this request asked for, because a refresh may have set
                // it to 1 while the call was pending. For example, a load-more for page 2 answered
                // after a swipe is still appended as page 2.
                pageNo = Integer.valueOf(map.get("pageNo")); //按本次请求的页码处理
                showAdvList(response.getData());
            }

            @Override
            public void onFailure(Call<HttpResult<AdvListBean>> call, Throwable error) {
                super.onFailure(call, error);
                // Marks the adapter's current load-more attempt as failed.
                tradeAdapter.loadMoreFail();
            }

            @Override
            public void showErrorMessage(Call<HttpResult<AdvListBean>> call, Throwable error) {
                super.showErrorMessage(call, error);
                if (ObjectUtils.isNotEmpty(tradeAdapter)) {
                    tradeAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onResultData(HttpResult<AdvListBean> response) {
                super.onResultData(response);
                // swipe is checked because unbind sets the bound views to null, and the callback
                // can run after that.
                if (ObjectUtils.isNotEmpty(swipe)) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    private void showAdvList(AdvListBean data) {
        // Page 1 replaces every row, and later pages are appended to the existing ones.
        if (pageNo == 1) {
            tradeAdapter.setNewData(data.getAcceptantAdvertisementList().getResultList());
        } else {
            tradeAdapter.addData(data.getAcceptantAdvertisementList().getResultList());
        }
        // With 3 total pages: page 1 gives 1 < 3, so pageNo becomes 2 and load-more stays on. Page
        // 3 gives 3 < 3, which is false, so the footer is added and load-more is switched off.
        if (pageNo < data.getAcceptantAdvertisementList().getTotalPages()) {
            pageNo++;
            tradeAdapter.loadMoreComplete();
        } else {
            // The footer is inflated with no parent and then handed to the adapter.
            View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_recycler_footer, null, false);
            tradeAdapter.setFooterView(view);
            tradeAdapter.setEnableLoadMore(false);
            tradeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onResult(String resultMsg) {

    }

    @Override
    public void onTradeItemClick(AdvListBean.AcceptantAdvertisementListBean.ResultListBean bean) {
        // The dialog opens only when requireLogin returns false. When it returns true, nothing
        // else happens here.
        if (!LoginManager.getInstance().requireLogin(getContext())){
            DialogUtils.showAdvNoticeDialog(getContext(), category,bean);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ObjectUtils.isNotEmpty(bottomSheetDialog)) {
            bottomSheetDialog.dismiss();
        }
    }

}
