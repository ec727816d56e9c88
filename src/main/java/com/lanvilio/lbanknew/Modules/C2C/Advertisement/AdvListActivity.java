/*
 * Shows an advertisement's order counts by status above a fragment that lists its orders. onCreate
 * stores uuid and category from the launching intent. The count request and the details button
 * both reuse those fields, so onCreate must run before either of them. The counts are fetched
 * again in every onResume, so they refresh when the user returns from another screen.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvDetailsBean;
import com.lanvilio.lbanknew.Modules.C2C.Main.C2COrderListFrag;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/**
 * 广告订单列表：广告各状态的订单数，按状态筛选的订单，点击订单按其状态进入相应页面
 */
public class AdvListActivity extends BaseActivity {
    @BindView(R.id.adv_title)
    TextView advTitle;
    @BindView(R.id.adv_orders_count)
    TextView advOrdersCount;
    /**
     * Set once in onCreate from intent extras; either may be null if the extra is missing.
     */
    private String uuid, category;

    @Override
    protected int getLayoutId() {
        return R.layout.advlist_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbar.setLeftTitle(AppContextUtils.getStringRes(R.string.AdvTradeItemAdapter2));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uuid = getIntent().getStringExtra("UUID");
        category = getIntent().getStringExtra("CATEGORY");
        // The title joins a buy or sell string chosen by the TRADETYPE extra, the base coin
        // derived from category and a suffix. Any value other than "buy", including null, picks
        // BringOut.
        advTitle.setText(AppContextUtils.getStringRes("buy".equals(getIntent().getStringExtra("TRADETYPE")) ? R.string.BuyingIn : R.string.BringOut)
                + new TradingPair(category).getBaseCoin().toUpperCase() + AppContextUtils.getStringRes(R.string.AdvTradeItemAdapter1));
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.adv_orders, C2COrderListFrag.newInstance(uuid)).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well, after onCreate has set uuid and category.
        loadOrderAmount();
    }

    private void loadOrderAmount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("category", category);
        // Counts are requested only when signing succeeds; otherwise the previous text stays.
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getAdvDetails(params).enqueue(new BaseCallback<HttpResult<AdvDetailsBean>>() {
                @Override
                public void onSuccess(HttpResult<AdvDetailsBean> result) {
                    AdvDetailsBean.OrderAmountBean amount = result.getData().getOrderAmount();
                    // Five lines, one per order status, each made of a label, a space and the
                    // count taken from orderAmount.
                    advOrdersCount.setText(AppContextUtils.getStringRes(R.string.C2COrderListFrag1) + " " + amount.getPendingPaymentOrderAmount()
                            + "\n" + AppContextUtils.getStringRes(R.string.C2COrderListFrag2) + " " + amount.getAlreadyPaidOrderAmount()
                            + "\n" + AppContextUtils.getStringRes(R.string.HasComplete) + " " + amount.getDealOrderAmount()
                            + "\n" + AppContextUtils.getStringRes(R.string.AdvListActivity2) + " " + amount.getCancalOrderAmount()
                            + "\n" + AppContextUtils.getStringRes(R.string.AdvListActivity3) + " " + amount.getAppealOrderAmount());
                }
            });
        }
    }

    @OnClick(R.id.adv_details)
    public void onViewClicked(View view) {
        // Opens the details screen for the same advertisement, using the stored uuid and category.
        ActivityNavigator.openAdvDetails(this, uuid, category);
    }
}
