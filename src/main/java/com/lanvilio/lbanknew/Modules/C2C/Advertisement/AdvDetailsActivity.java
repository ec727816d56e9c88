/*
 * Shows one advertisement's details. onCreate builds a request from the UUID and CATEGORY extras,
 * signs it and, on success, fills three bound text views through showAdv. The request is sent once
 * per creation, and nothing is shown until it succeeds.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvDetailsBean;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/**
 * 广告详情：状态、价格、数量、剩余、交易中、已成交、总额、限额与发布时间
 */
public class AdvDetailsActivity extends BaseActivity {
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.details_status)
    TextView detailsStatus;
    @BindView(R.id.details_content)
    TextView detailsContent;

    @Override
    protected int getLayoutId() {
        return R.layout.advlist_details_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbar.setLeftTitle(AppContextUtils.getStringRes(R.string.AdvListActivity1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> params = new HashMap<>();
        // If an extra is absent, the map carries a null value into signing.
        params.put("uuid", getIntent().getStringExtra("UUID"));
        params.put("category", getIntent().getStringExtra("CATEGORY"));
        // The request is sent only when signing returns true; otherwise the page stays empty.
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getAdvDetails(params).enqueue(new BaseCallback<HttpResult<AdvDetailsBean>>() {
                @Override
                public void onSuccess(HttpResult<AdvDetailsBean> result) {
                    // showAdv reads the advertisement object directly from the response data.
                    showAdv(result.getData().getAdvertisement());
                }
            });
        }
    }

    private void showAdv(AdvDetailsBean.AdvertisementBean adv) {
        // Units are upper-cased and padded with a space on each side; for example, "usdt" becomes
        // " USDT " and sits between a label and its number.
        String coin = " " + adv.getAmountUnit().toUpperCase() + " ", money = " " + adv.getPriceUnit().toUpperCase() + " ";
        detailsTitle.setText(AppContextUtils.getStringRes("buy".equals(adv.getTradeType()) ? R.string.BuyingIn : R.string.BringOut)
                + adv.getAmountUnit().toUpperCase() + AppContextUtils.getStringRes(R.string.AdvTradeItemAdapter1));
        // Status text: ad status "1" shows one of two strings chosen by whether saleStatus is "1";
        // ad status "2" shows account_orders_item2; any other value, including null, shows
        // HasCancle.
        if ("1".equals(adv.getAdStatus())) {
            detailsStatus.setText("1".equals(adv.getSaleStatus()) ? R.string.AdvDetailsActivity1 : R.string.AdvDetailsActivity2);
        } else {
            detailsStatus.setText("2".equals(adv.getAdStatus()) ? R.string.account_orders_item2 : R.string.HasCancle);
        }
        // Eight lines: the price in the price unit, then four amounts in the coin unit, then the
        // total and the min-max limit in the price unit, and the creation time last. Labels are
        // trimmed so only the padded unit separates each label from its value.
        detailsContent.setText(AppContextUtils.getStringRes(R.string.account_status_pass_layout3).trim() + money + adv.getPriceView()
                + "\n" + AppContextUtils.getStringRes(R.string.AdvTradeItemAdapter5).trim() + coin + adv.getAmountView()
                + "\n" + AppContextUtils.getStringRes(R.string.adv_item2).trim() + coin + adv.getRealAmountView()
                + "\n" + AppContextUtils.getStringRes(R.string.CardScanActivity8).trim() + coin + adv.getFreezeAmountView()
                + "\n" + AppContextUtils.getStringRes(R.string.adv_item8).trim() + coin + adv.getDealAmountView()
                + "\n" + AppContextUtils.getStringRes(R.string.AdvTradeItemAdapter4).trim() + money + adv.getTotalMoneyView()
                + "\n" + AppContextUtils.getStringRes(R.string.advlist_details_layout5).trim() + money + adv.getMinAmountView() + "-" + adv.getMaxAmountView()
                + "\n" + adv.getCreateTime());
    }
}
