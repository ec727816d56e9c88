/*
 * Binds each advertisement result row to the adv_item layout so it can be shown in a list. convert
 * hands every row to fillItem, which looks up the row's views, writes titles that end in the
 * uppercased price or amount unit, and picks texts, colours and visibility by comparing the ad
 * status and sale status with fixed strings. Only rows whose ad status is "1" get click handlers,
 * and these pass the row's uuid and category to AdvOrderHelper to delete the ad, toggle its sale
 * status or open its order page. The view fields are shared across rows and overwritten on every
 * bind.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantMylistBean;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

public class AdvTradeItemAdapter extends BaseQuickAdapter<AcceptantMylistBean.AcceptantAdvertisementListBean.ResultListBean, BaseViewHolder> {
    /**
     * These fields hold only the views of the row bound most recently, because fillItem reassigns
     * all of them on each call; nothing per row should be read from them later.
     */
    private TextView amountTitle, itemTitle, cancelAdv, amount, canTrade, price, totalMoney,
            allAmount, handlingAmount, limit, time, moneyTitleOne,
            moneyTitleTwo, amountTitleOne, amountTitleTwo, moneyTitleThree, tradedAmountTitle;
    private Button switchButton;
    private RelativeLayout switchLayout;
    private LinearLayout itemLayout;

    /**
     * Passing null as the data means the adapter starts with no rows until the fragments call
     * setNewData or addData.
     */
    public AdvTradeItemAdapter() {
        super(R.layout.adv_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcceptantMylistBean.AcceptantAdvertisementListBean.ResultListBean item) {
        fillItem(helper, item);
    }

    /**
     * Does all of the binding; `item` is final so the click lambdas below can capture the row they
     * were created for.
     */
    protected void fillItem(BaseViewHolder helper,
                            final AcceptantMylistBean.AcceptantAdvertisementListBean.ResultListBean item) {
        amountTitle = helper.getView(R.id.adv_amount_title);
        itemTitle = helper.getView(R.id.item_title);
        cancelAdv = helper.getView(R.id.item_cancle_adv);
        amount = helper.getView(R.id.adv_amount);
        canTrade = helper.getView(R.id.adv_cantrade);
        price = helper.getView(R.id.adv_price);
        totalMoney = helper.getView(R.id.adv_money);
        allAmount = helper.getView(R.id.adv_allamount);
        handlingAmount = helper.getView(R.id.adv_handlingamount);
        limit = helper.getView(R.id.adv_limit);
        time = helper.getView(R.id.adv_time);
        switchButton = helper.getView(R.id.adv_switch);
        switchLayout = helper.getView(R.id.adv_switch_rl);
        moneyTitleOne = helper.getView(R.id.moneytitle_one);
        moneyTitleTwo = helper.getView(R.id.moneytitle_two);
        moneyTitleThree = helper.getView(R.id.moneytitle_three);
        amountTitleOne = helper.getView(R.id.amounttitle_one);
        amountTitleTwo = helper.getView(R.id.amounttitle_two);
        tradedAmountTitle = helper.getView(R.id.adv_traded_amounttitle);
        itemLayout = helper.getView(R.id.adv_item_ll);

        // The title joins a buy or sell label, the uppercased amount unit and a suffix; for
        // example, trade type "buy" with unit "usdt" gives the BuyingIn text + "USDT" + suffix,
        // and any trade type other than "buy" gets BringOut. The amount unit must not be null
        // because toUpperCase is called on it.
        itemTitle.setText(AppContextUtils.getStringRes("buy".equals(item.getTradeType()) ? R.string.BuyingIn : R.string.BringOut)
                + item.getAmountUnit().toUpperCase() + AppContextUtils.getStringRes(R.string.AdvTradeItemAdapter1));
        // Ad status "1" selects AdvTradeItemAdapter2 and shows the switch layout; every other
        // status, including null, selects AdvTradeItemAdapter3 and hides the switch layout.
        amountTitle.setText("1".equals(item.getAdStatus()) ?
                AppContextUtils.getStringRes(R.string.AdvTradeItemAdapter2) : AppContextUtils.getStringRes(R.string.AdvTradeItemAdapter3));
        switchLayout.setVisibility("1".equals(item.getAdStatus()) ? View.VISIBLE : View.GONE);

        // Concatenating with "" turns the count into text, so setText(CharSequence) is used
        // instead of the int overload that treats its argument as a resource id.
        amount.setText(item.getSuccessOrderCnt() + "");
        // This branch and the one for tradedAmountTitle below test the same status, so the amount
        // shown and its title always match.
        if ("1".equals(item.getAdStatus())) {
            canTrade.setText(item.getRealAmountView());
        } else {
            canTrade.setText(item.getDealAmountView());
        }

        price.setText(item.getPriceView());
        totalMoney.setText(item.getTotalMoneyView());
        allAmount.setText(item.getAmountView());
        handlingAmount.setText(item.getFreezeAmountView());
        // Shown as "min-max", for example "100-5000".
        limit.setText(item.getMinAmountView() + "-" + item.getMaxAmountView());
        time.setText(item.getCreateTime());
        moneyTitleOne.setText(AppContextUtils.getStringRes(R.string.account_status_pass_layout3) + item.getPriceUnit().toUpperCase());
        moneyTitleTwo.setText(AppContextUtils.getStringRes(R.string.AdvTradeItemAdapter4) + item.getPriceUnit().toUpperCase());
        moneyTitleThree.setText(AppContextUtils.getStringRes(R.string.advlist_details_layout5) + item.getPriceUnit().toUpperCase());
        amountTitleOne.setText(AppContextUtils.getStringRes(R.string.AdvTradeItemAdapter5) + item.getAmountUnit().toUpperCase());
        amountTitleTwo.setText(AppContextUtils.getStringRes(R.string.CardScanActivity8) + item.getAmountUnit().toUpperCase());
        if ("1".equals(item.getAdStatus())) {
            tradedAmountTitle.setText(AppContextUtils.getStringRes(R.string.adv_item2) + item.getAmountUnit().toUpperCase());
        } else {
            tradedAmountTitle.setText(AppContextUtils.getStringRes(R.string.adv_item8) + item.getAmountUnit().toUpperCase());
        }
        // Sale status "1" gives the adv_item7 text on bind_btn_bg; any other value gives
        // normal_dialog3 on adv_item_btn_bg.
        switchButton.setText("1".equals(item.getSaleStatus()) ?
                AppContextUtils.getStringRes(R.string.adv_item7) : AppContextUtils.getStringRes(R.string.normal_dialog3));
        switchButton.setBackground("1".equals(item.getSaleStatus()) ?
                AppContextUtils.getDrawableRes(R.drawable.bind_btn_bg) : AppContextUtils.getDrawableRes(R.drawable.adv_item_btn_bg));
        if ("1".equals(item.getAdStatus())) {
            cancelAdv.setText(AppContextUtils.getStringRes(R.string.adv_item1));
            cancelAdv.setTextColor(AppContextUtils.getColorRes(R.color.c2c_yellow));

            cancelAdv.setOnClickListener(v -> {
                AdvOrderHelper.deleteAdvertisement(item.getUuid(), item.getCategory());
            });

            switchButton.setOnClickListener(v -> {
                // Sends the opposite sale status: "1" becomes "2", and any other value, null
                // included, becomes "1".
                AdvOrderHelper.updateSaleStatus(item.getUuid(), item.getCategory(),
                        "1".equals(item.getSaleStatus()) ? "2" : "1");
            });
            // Opens the order page in "trading" mode; rows with other statuses get no listener
            // here.
            itemLayout.setOnClickListener(view -> {
                AdvOrderHelper.launchOrderPage(item.getUuid(), item.getCategory(), item.getTradeType(), "trading");
            });
        } else if ("2".equals(item.getAdStatus())) {
            cancelAdv.setText(AppContextUtils.getStringRes(R.string.account_orders_item2));
            cancelAdv.setTextColor(AppContextUtils.getColorRes(R.color.growth_green));
        } else {
            cancelAdv.setText(AppContextUtils.getStringRes(R.string.HasCancle));
            cancelAdv.setTextColor(AppContextUtils.getColorRes(R.color.growth_red));
        }
    }
}
