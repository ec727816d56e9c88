/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh list. A radio group sets the
 * orderStatus and isAppeal filters, and an optional advertisement UUID narrows the list to one
 * advertisement. Every reload path sets pageNo to 1 and calls loadOrders. When no user is signed
 * in, loadOrders shows a login prompt; otherwise it signs the query map and requests
 * getAcceptantOrders. showOrders replaces or appends rows and decides whether more pages remain. A
 * LoginEvent subscriber switches between the login prompt and a fresh load, and tapping a row
 * opens one of three order screens chosen by status and appeal flag.
 */
package com.lanvilio.lbanknew.Modules.C2C.Main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import retrofit2.Call;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantOrderBean;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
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

public class C2COrderListFrag extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private View emptyView;
    /**
     * Empty view used while signed out. Its no_content_text view opens the login screen.
     */
    private View notLoginView;

    /**
     * 页码
     */
    private int pageNo = 1;
    /**
     * Number of rows requested per page.
     */
    private int pageSize = 10;
    private OrderListAdapter orderAdapter;
    @BindView(R.id.radio_one)
    RadioButton radioOne;
    @BindView(R.id.radio_two)
    RadioButton radioTwo;
    @BindView(R.id.radio_three)
    RadioButton radioThree;
    @BindView(R.id.radio_four)
    RadioButton radioFour;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    // 订单状态筛选，多个状态以逗号分隔
    private String orderStatus = "1,2";
    // 是否申诉中
    private String isAppeal = "0";

    public static C2COrderListFrag newInstance() {
        return new C2COrderListFrag();
    }

    /** 只列出某条广告上的订单 */
    public static C2COrderListFrag newInstance(String advUuid) {
        // The UUID is stored in the arguments Bundle under the key UUID, and loadOrders reads it
        // back as advertisement_uuid. The no-argument factory leaves the arguments null, so no
        // advertisement filter is sent.
        C2COrderListFrag fragment = new C2COrderListFrag();
        Bundle args = new Bundle();
        args.putString("UUID", advUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_list_layout_withtable;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Set before super.onActivityCreated is called, so the flag is in place during the base
        // class setup. onEvent below is this fragment's LoginEvent subscriber.
        useEventBus = true;
        super.onActivityCreated(savedInstanceState);
        initViews();
        initAdapter();
        // Must run after initViews and initAdapter, because loadOrders uses mRecyclerView,
        // orderAdapter, swipe and notLoginView.
        loadOrders();
    }

    private void initViews() {
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab sets a status list and an appeal flag. The fourth tab asks for statuses
                // 1 to 4 with is_appeal set to 1, so it lists appealed orders in any of those
                // statuses.
                switch (checkedId) {
                    case R.id.radio_one:
                        orderStatus = "1,2";
                        isAppeal = "0";

                        break;

                    case R.id.radio_two:
                        orderStatus = "3";
                        isAppeal = "0";

                        break;

                    case R.id.radio_three:
                        orderStatus = "4";
                        isAppeal = "0";

                        break;

                    case R.id.radio_four:
                        orderStatus = "1,2,3,4";
                        isAppeal = "1";

                        break;

                    default:
                        orderStatus = "1,2";
                        isAppeal = "0";

                        break;
                }

                // Changing the filter always starts again from page 1, so rows from the old filter
                // are replaced rather than added to.
                pageNo = 1;
                loadOrders();
            }
        });

        // Inflated without attaching it, like notLoginView, so the adapter decides when it is
        // shown.
        emptyView = getLayoutInflater().inflate(R.layout.common_recycler_empty_view,
                (ViewGroup) mRecyclerView.getParent(), false);

        notLoginView = getLayoutInflater().inflate(R.layout.home_layout_without_login_empty_tips, (ViewGroup) mRecyclerView.getParent(), false);
        notLoginView.findViewById(R.id.no_content_text).setOnClickListener(v -> ActivityNavigator.openLogin(getContext()));

        swipe.setOnRefreshListener(() -> {
            pageNo = 1;
            loadOrders();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNo =1;
        loadOrders();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);

        // orderAdapter is null until onActivityCreated has run, so a visibility change before then
        // does not trigger a load.
        if (isVisibleToUser && orderAdapter != null){
            pageNo =1;
            loadOrders();
        }
    }

    @Override
    public void onRefreshRequested() {
        pageNo = 1;
        loadOrders();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        // Signed out: the rows are cleared and the login prompt becomes the empty view. Signed in:
        // the rows are cleared, the normal empty view is restored and orders are fetched.
        if (!event.isLoggedIn()) {
            mRecyclerView.removeAllViews();
            orderAdapter.setNewData(null);
            orderAdapter.setEmptyView(notLoginView);
        } else {
            mRecyclerView.removeAllViews();
            orderAdapter.setNewData(null);
            orderAdapter.setEmptyView(emptyView);
            loadOrders();
        }
    }

    private void initAdapter() {
        pageNo = 1;
        orderAdapter = new OrderListAdapter();

        // Load-more uses the pageNo that showOrders has already advanced.
        orderAdapter.setOnLoadMoreListener(() -> loadOrders(), mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(orderAdapter);

        orderAdapter.setEmptyView(emptyView);

        setupItemClick();
    }

    private void setupItemClick() {
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position is used directly as an index into the adapter's data list.
            AcceptantOrderBean.OrderListBean.ResultListBean resultListBean = orderAdapter.getData().get(position);

            // Status 1 without an appeal opens the pay screen, and status 2 without an appeal
            // opens the pass screen. Every other case, including any appealed order, opens the
            // finished screen. For example, status 2 with isAppeal true goes to openStatusFinish.
            if ("1".equals(resultListBean.getOrderStatus()) && !resultListBean.isAppeal()) {
                ActivityNavigator.openStatusPayTrade(getContext(), resultListBean.getUuid(), resultListBean.getCategory(), resultListBean.getSource());
            } else if ("2".equals(resultListBean.getOrderStatus())&& !resultListBean.isAppeal()) {
                ActivityNavigator.openStatusPass(getContext(), resultListBean.getUuid(), resultListBean.getCategory(), resultListBean.getSource());
            }else {
                ActivityNavigator.openStatusFinish(getContext(), resultListBean.getUuid(), resultListBean.getCategory(), resultListBean.getSource());

            }

        });
    }

    /**
     * 获取订单列表
     */
    private void loadOrders() {
        // Signed out: no request is made. The list is cleared, the login prompt becomes the empty
        // view and the refresh spinner is stopped.
        if (LoginManager.getInstance().isNotLoggedIn()) {
            //未登录
            mRecyclerView.removeAllViews();
            orderAdapter.setNewData(null);
            orderAdapter.setEmptyView(notLoginView);
            if (ObjectUtils.isNotEmpty(swipe)) {
                swipe.setRefreshing(false);
            }
        } else {
            // All query values are strings: page size, page number, the current status filter, a
            // fixed category and the appeal flag.
            Map<String, String> map = new HashMap<>();
            map.put("pageSize", "" + pageSize);
            map.put("pageNo", "" + pageNo);
            map.put("order_status", orderStatus);
            map.put("category", "lbcn_cny");
            map.put("is_appeal", isAppeal);
            // Arguments exist only when the UUID factory was used, so only that instance filters
            // by advertisement.
            if (getArguments() != null) {
                map.put("advertisement_uuid", getArguments().getString("UUID"));
            }
            // If signing fails, the request is dropped. The spinner is stopped first so it does
            // not keep spinning.
            if (!RequestSigner.sign(map)) {
                if (ObjectUtils.isNotEmpty(swipe)) {
                    swipe.setRefreshing(false);
                }
                return;
            }
            ApiClient.getService().getAcceptantOrders(map).enqueue(new BaseCallback<HttpResult<AcceptantOrderBean>>() {
                @Override
                public void onSuccess(HttpResult<AcceptantOrderBean> response) {
                    // A response that arrives after the fragment has detached is ignored, because
                    // showOrders needs getContext to inflate its footer.
                    if (getContext() == null) return; //页面已离开
                    // Resets pageNo to the page this request carried, because a refresh may have
                    // set it to 1 while the call was pending.
                    pageNo = Integer.valueOf(map.get("pageNo")); //按本次请求的页码处理
                    showOrders(response.getData());
                }

                @Override
                public void onFailure(Call<HttpResult<AcceptantOrderBean>> call, Throwable error) {
                    super.onFailure(call, error);
                    // Marks the adapter's current load-more attempt as failed.
                    orderAdapter.loadMoreFail();
                }

                @Override
                public void showErrorMessage(Call<HttpResult<AcceptantOrderBean>> call, Throwable error) {
                    super.showErrorMessage(call, error);
                    // Shows the ordinary empty view again, replacing a login prompt that may still
                    // be set.
                    if (ObjectUtils.isNotEmpty(orderAdapter)) {
                        orderAdapter.setEmptyView(emptyView);
                    }
                }

                @Override
                public void onResultData(HttpResult<AcceptantOrderBean> response) {
                    super.onResultData(response);
                    // swipe is checked because unbind sets the bound views to null before a late
                    // callback can run.
                    if (ObjectUtils.isNotEmpty(swipe)) {
                        swipe.setRefreshing(false);
                    }
                }
            });
        }
    }

    private void showOrders(AcceptantOrderBean data) {
        // With 2 total pages: page 1 gives 1 < 2, so pageNo becomes 2 and load-more stays on. Page
        // 2 gives 2 < 2, which is false, so the footer is added and load-more is switched off.
        if (pageNo == 1) {
            orderAdapter.setNewData(data.getOrderList().getResultList());
        } else {
            orderAdapter.addData(data.getOrderList().getResultList());
        }
        if (pageNo < data.getOrderList().getTotalPages()) {
            pageNo++;
            orderAdapter.loadMoreComplete();
        } else {
            // The footer is inflated without a parent, then set on the adapter before load-more is
            // disabled.
            View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_recycler_footer, null, false);
            orderAdapter.setFooterView(view);
            orderAdapter.setEnableLoadMore(false);
            orderAdapter.loadMoreEnd();
        }
    }

    /**
     * Binds each order row to the account_orders_item layout. Its data comes from showOrders
     * through setNewData and addData.
     */
    private class OrderListAdapter extends BaseQuickAdapter<AcceptantOrderBean.OrderListBean.ResultListBean, BaseViewHolder> {

        public OrderListAdapter() {
            super(R.layout.account_orders_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, AcceptantOrderBean.OrderListBean.ResultListBean resultListBean) {
            bindOrderItem(helper, resultListBean);
        }

        protected void bindOrderItem(BaseViewHolder helper, AcceptantOrderBean.OrderListBean.ResultListBean resultListBean) {
            TextView tvOrderTypeval = helper.getView(R.id.orders_item_type);
            TextView tvPairName = helper.getView(R.id.pair_item_name);
            TextView tvtradeType = helper.getView(R.id.tradetype);

            TextView tvOrderStatusVal = helper.getView(R.id.account_order_item_status);
            TextView tvOrderNickname = helper.getView(R.id.account_person_item_name);
            TextView tvPrice = helper.getView(R.id.account_item_price);

            TextView tvOrderTime = helper.getView(R.id.orders_item_time);
            TextView tvOrderAmount = helper.getView(R.id.account_item_amount);


            // A trade type of buy gets the buying-in labels. Any other value, not only sell, gets
            // the other pair.
            tvOrderTypeval.setText(("buy".equals(resultListBean.getTradeType())) ? AppContextUtils.getStringRes(R.string.BuyingIn) : AppContextUtils.getStringRes(R.string.BringOut));
            tvtradeType.setText(("buy".equals(resultListBean.getTradeType())) ? AppContextUtils.getStringRes(R.string.account_orders_item3) : AppContextUtils.getStringRes(R.string.account_orders_item6));
            // Units are shown in upper case, and the price appears as priceView followed by a
            // space and its unit.
            tvPairName.setText(resultListBean.getAmountUnit().toUpperCase());
            tvOrderNickname.setText(resultListBean.getOpponentName());
            tvPrice.setText(resultListBean.getPriceView() + " " + resultListBean.getPriceUnit().toUpperCase());
            tvOrderTime.setText(resultListBean.getCreateTime());
            tvOrderAmount.setText(resultListBean.getAmountView());

            // The status text is chosen in this order: a non-empty status name from the server,
            // then the appeal label if isAppeal is true, then a label picked by trade type and
            // numeric status.
            if (ObjectUtils.isNotEmpty(resultListBean.getOrderStatusName())) {
                tvOrderStatusVal.setText(resultListBean.getOrderStatusName());
            } else if (resultListBean.isAppeal()) {
                tvOrderStatusVal.setText(AppContextUtils.getStringRes(R.string.AdvListActivity3));
            } else {
                // Only statuses 1 and 2 get different labels for sell and other trade types; 3 and
                // 4 get the same labels in both branches. Integer.valueOf throws
                // NumberFormatException on a non-numeric status, and values outside 1 to 4 set no
                // text here.
                if ("sell".equals(resultListBean.getTradeType())) {
                    switch (Integer.valueOf(resultListBean.getOrderStatus())) {
                        case 1:
                            tvOrderStatusVal.setText(AppContextUtils.getStringRes(R.string.C2COrderListFrag1));

                            break;

                        case 2:
                            tvOrderStatusVal.setText(AppContextUtils.getStringRes(R.string.AdvOrdersItemAdapter2));

                            break;

                        case 3:
                            tvOrderStatusVal.setText(AppContextUtils.getStringRes(R.string.HasComplete));
                            break;

                        case 4:
                            tvOrderStatusVal.setText(AppContextUtils.getStringRes(R.string.AdvListActivity2));

                            break;
                    }
                } else {
                    switch (Integer.valueOf(resultListBean.getOrderStatus())) {
                        case 1:
                            tvOrderStatusVal.setText(AppContextUtils.getStringRes(R.string.AdvOrdersItemAdapter4));
                            break;

                        case 2:
                            tvOrderStatusVal.setText(AppContextUtils.getStringRes(R.string.C2COrderListFrag2));

                            break;

                        case 3:
                            tvOrderStatusVal.setText(AppContextUtils.getStringRes(R.string.HasComplete));
                            break;

                        case 4:
                            tvOrderStatusVal.setText(AppContextUtils.getStringRes(R.string.AdvListActivity2));
                            break;
                    }
                }
            }

        }

    }
}
