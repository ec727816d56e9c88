/*
 * Builds a form for publishing a C2C advertisement that buys or sells the base coin of a fixed
 * trading pair. Two prepare requests, one for "sell" and one for "buy", fetch server limits and
 * units. Only the sell response builds the form and wires its text and focus listeners, which keep
 * the derived total limit, coin estimates and CNY estimate in step with what is typed. The
 * tradeType field, switched by the radio group, picks which stored config the submit handler
 * checks against. Balance updates arrive as an EventBus event and feed both the amount hint and
 * the sell-side balance check.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.EditText.PriceAndAmountEditText;
import com.lanvilio.lbanknew.Common.EditText.watcher.SimpleTextWatcher;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvAddEvent;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvPrepareBean;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Login.event.UserAssetsEvent;
import com.lanvilio.lbanknew.Modules.Login.session.SessionHelper;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import com.yzj.mycommonlib.Common.math.DecimalMath;

import io.reactivex.Observable;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shared state lives in fields: the two prepare configs, the units and accuracy taken from them,
 * the available balance and the current trade type, all read again at submit time.
 */
public class AdvAddnewFrag extends BaseFragment {
    /**
     * The pair key used for every prepare and submit request and for looking up the pair's base
     * coin and accuracy.
     */
    private String category = "lbcn_cny";
    /**
     * Starts as "sell", so the form, the "sell all" button and the balance hint begin in sell mode
     * until the radio group reports a change.
     */
    private String tradeType = "sell";
    /**
     * Set only from the sell prepare response, so a buy advertisement is also submitted with the
     * sell config's price and amount units.
     */
    private String priceUnit;
    private String amountUnit;
    @BindView(R.id.adv_trade_buy)
    RadioButton advTradeBuy;
    @BindView(R.id.adv_trade_sell)
    RadioButton advTradeSell;
    @BindView(R.id.adv_tradetype)
    RadioGroup advTradetype;
    @BindView(R.id.adv_trade_title)
    TextView advTradeTitle;
    @BindView(R.id.adv_sell_max)
    PriceAndAmountEditText advSellMax;
    @BindView(R.id.adv_sell_all)
    TextView advSellAll;
    @BindView(R.id.adv_coin)
    TextView advCoin;
    @BindView(R.id.adv_sell_mix)
    EditText advSellMixLimit;
    @BindView(R.id.adv_sell_max_title)
    TextView advSellMaxTitle;
    @BindView(R.id.adv_sell_limit)
    EditText advSellMaxLimit;
    @BindView(R.id.adv_cny)
    TextView advCny;
    @BindView(R.id.adv_sell_mix_title)
    TextView advSellMixTitle;
    @BindView(R.id.adv_price)
    PriceAndAmountEditText advPrice;
    @BindView(R.id.adv_psd)
    EditText advPsd;
    @BindView(R.id.makesure)
    Button makesure;
    @BindView(R.id.pricetitle)
    TextView pricetitle;
    @BindView(R.id.adv_sell_mix_amount)
    TextView advSellMixAmount;
    @BindView(R.id.adv_sell_limit_amount)
    TextView advSellMaxAmount;
    /**
     * Whole-number text of the base coin's usable balance, set in onEvent(UserAssetsEvent); it
     * stays null until that event arrives.
     */
    private String availableBalance;
    /**
     * Decimal places for amounts and for the smallest allowed price; it keeps this default when
     * the global accuracy map is empty.
     */
    private int accuracy = UrlConstants.defaultPageSize;
    /**
     * Filled by the async buy prepare request; it stays null until that call succeeds, which the
     * toggle and submit code check before use.
     */
    private AdvPrepareBean buyPrepareBean;
    private AdvPrepareBean sellPrepareBean;

    public static AdvAddnewFrag newInstance() {
        return new AdvAddnewFrag();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adv_addnew_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is set ahead of super.onCreate so that it is already true when the base class's
        // onCreate runs.
        useEventBus = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes assets each time the fragment resumes; the result is read in
        // onEvent(UserAssetsEvent).
        LoginManager.getInstance().fetchUserAssets();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also refreshes when the fragment becomes the visible page, since a pager page can be
        // shown without being resumed again.
        if (isVisibleToUser) {
            LoginManager.getInstance().fetchUserAssets();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAssetsEvent event) {
        // Takes the usable amount of the pair's base coin and formats it with scale 0, so the
        // balance shown and later compared has no fractional part.
        availableBalance = DecimalMath.of(UserInfoHelper.getAssetAmount(new TradingPair(category).getBaseCoin(), UserInfoHelper.AssetScope.CAN_USE))
                .scale(0)
                .format();
        // The hint is only changed in sell mode, because in buy mode the amount field shows a
        // different hint.
        if ("sell".equals(tradeType)) {
            advSellMax.setHint(AppContextUtils.getStringRes(R.string.AdvAddnewFrag9) + availableBalance);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both prepare requests start before the base class builds the view; the form is filled
        // only later, when the sell response comes back.
        loadPrepareData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Fires two independent async requests whose responses may arrive in either order; it runs
     * again on each AdvAddEvent.
     */
    public void loadPrepareData() {
        HashMap<String, String> sellPrepareParams = new HashMap<>();
        sellPrepareParams.put("category", category);
        sellPrepareParams.put("trade_type", "sell");
        ApiClient.getService().prepareAdvertisement(sellPrepareParams).enqueue(new BaseCallback<HttpResult<AdvPrepareBean>>() {
            @Override
            public void onSuccess(HttpResult<AdvPrepareBean> response) {
                // The sell response is the one that sets the units and builds the form, so nothing
                // is set up if only the buy call succeeds.
                sellPrepareBean = response.getData();
                priceUnit = sellPrepareBean.getAcceptantConfigList().getPriceUnit();
                amountUnit = sellPrepareBean.getAcceptantConfigList().getAmountUnit();
                setupForm(sellPrepareBean);
            }

        });

        // The buy config is fetched only to be stored; it is used when the user switches to buy
        // and when a buy advertisement is submitted.
        HashMap<String, String> buyPrepareParams = new HashMap<>();
        buyPrepareParams.put("category", category);
        buyPrepareParams.put("trade_type", "buy");
        ApiClient.getService().prepareAdvertisement(buyPrepareParams).enqueue(new BaseCallback<HttpResult<AdvPrepareBean>>() {
            @Override
            public void onSuccess(HttpResult<AdvPrepareBean> response) {
                // No form update happens here, so a buy config that arrives after the user
                // switched to buy only takes effect on the next toggle.
                buyPrepareBean = response.getData();
            }
        });

    }


    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupForm(AdvPrepareBean prepareBean) {
        // Builds one TradingPair from the category so the base coin name is shared by the titles
        // below.
        TradingPair tradingPair = new TradingPair(category);
        if (ObjectUtils.isNotEmpty(AppContextUtils.getGlobalData().getC2CAccuracyMap())) { //精度表重新加载中时用默认精度
            String C2CAmountAccuracy = AppContextUtils.getGlobalData().getC2CAccuracyMap().get(category);
            accuracy = Integer.valueOf(C2CAmountAccuracy);
        }
        // The same accuracy drives the amount field, the price field and the coin estimates, so
        // all three round alike.
        advSellMax.setAccuracy(tradingPair, accuracy);
        advPrice.setPrecision(accuracy);
        // Both coin estimates start at zero at the current accuracy, for example "≈0.00LBCN" when
        // accuracy is 2.
        advSellMaxAmount.setText("≈" + DecimalMath.of(0d).scale(accuracy).format() + "LBCN");
        advSellMixAmount.setText("≈" + DecimalMath.of(0d).scale(accuracy).format() + "LBCN");
        // The hint holds the smallest allowed price from getPrecisionString, e.g. "0.01" for
        // accuracy 2.
        advPrice.setHint(String.format(AppContextUtils.getStringRes(R.string.AdvAddnewFrag14), getPrecisionString(accuracy)));
        advTradeTitle.setText(AppContextUtils.getStringRes(R.string.account_status_pay_layout3) + tradingPair.getBaseCoin().toUpperCase());
        if (ObjectUtils.isNotEmpty(prepareBean)) {
            AdvPrepareBean.AcceptantConfigListBean acceptantConfigList = prepareBean.getAcceptantConfigList();
            pricetitle.setText(AppContextUtils.getStringRes(R.string.adv_addnew_layout3) + acceptantConfigList.getPriceUnit().toUpperCase() + "/" + acceptantConfigList.getAmountUnit().toUpperCase());
        }
        advCoin.setText("" + tradingPair.getBaseCoin().toUpperCase());
        // The min and max limit titles use the price unit, because those limits are sums of money,
        // not coin amounts.
        advSellMixTitle.setText(AppContextUtils.getStringRes(R.string.adv_addnew_layout4) + prepareBean.getAcceptantConfigList().getPriceUnit().toUpperCase());
        advSellMaxTitle.setText(AppContextUtils.getStringRes(R.string.adv_addnew_layout5) + prepareBean.getAcceptantConfigList().getPriceUnit().toUpperCase());
        if ("buy".equals(tradeType)) {
            advSellAll.setVisibility(View.GONE);
        } else {
            advSellAll.setVisibility(View.VISIBLE);
        }
        advSellMixLimit.setHint(AppContextUtils.getStringRes(R.string.AdvAddnewFrag10) + prepareBean.getAcceptantConfigList().getMinAmount());
        advSellMaxLimit.setHint(AppContextUtils.getStringRes(R.string.AdvAddnewFrag7));
        // Switching type clears every input and resets the hints, so values typed for one side are
        // never checked against the other side's config.
        advTradetype.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.adv_trade_buy) {
                advSellAll.setVisibility(View.GONE);
                tradeType = "buy";
                // Without a buy config nothing is cleared, but tradeType is already "buy", so
                // submit later returns early while buyPrepareBean is still null.
                if (ObjectUtils.isNotEmpty(buyPrepareBean)) {
                    AdvPrepareBean.AcceptantConfigListBean acceptantConfigList = buyPrepareBean.getAcceptantConfigList();
                    advPrice.setText("");
                    advSellMax.setText("");
                    advSellMaxLimit.setText("");
                    advSellMixLimit.setText("");
                    advPsd.setText("");
                    advSellMax.setHint(AppContextUtils.getStringRes(R.string.AdvAddnewFrag11));
                    advSellMixLimit.setHint(AppContextUtils.getStringRes(R.string.AdvAddnewFrag8) + acceptantConfigList.getMinAmount());
                    advSellMaxLimit.setHint(AppContextUtils.getStringRes(R.string.AdvAddnewFrag7));
                }
            } else {
                advSellAll.setVisibility(View.VISIBLE);
                tradeType = "sell";
                // Switching back to sell uses the bean passed to setupForm, which is the sell
                // config, and restores the balance hint.
                if (ObjectUtils.isNotEmpty(prepareBean)) {
                    AdvPrepareBean.AcceptantConfigListBean acceptantConfigList = prepareBean.getAcceptantConfigList();
                    advPrice.setText("");
                    advSellMax.setText("");
                    advSellMaxLimit.setText("");
                    advSellMixLimit.setText("");
                    advPsd.setText("");
                    advSellMax.setHint(AppContextUtils.getStringRes(R.string.AdvAddnewFrag9) + availableBalance);
                    advSellMaxLimit.setHint(AppContextUtils.getStringRes(R.string.AdvAddnewFrag7));
                    advSellMixLimit.setHint(AppContextUtils.getStringRes(R.string.AdvAddnewFrag10) + acceptantConfigList.getMinAmount());
                }
            }
        });

        //max change
        advSellMax.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The CNY estimate is updated on every amount change, before the total limit is
                // recalculated.
                updateCnyFromAmount(s);
                // max limit = price * amount
                if (ObjectUtils.isNotEmpty(advPrice.getText().toString()) && ObjectUtils.isNotEmpty(advSellMax.getText().toString())) {
                    // The max limit is filled with price times amount at 2 places, e.g. price 6.5
                    // and amount 100 give 650.00; the user can still edit it afterwards.
                    advSellMaxLimit.setText(DecimalMath.of(advPrice.getText().toString()).multiply(advSellMax.getText().toString()).scale(2).format());
                }
            }
        });

        advPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The same product is recomputed from the price side, so editing either field
                // refreshes the max limit once both are filled.
                if (ObjectUtils.isNotEmpty(advPrice.getText().toString()) && ObjectUtils.isNotEmpty(advSellMax.getText().toString())) {
                    advSellMaxLimit.setText(DecimalMath.of(advPrice.getText().toString()).multiply(advSellMax.getText().toString()).scale(2).format());
                }
            }
        });

        // The range check runs on both focus gain and loss and only shows a warning; the value is
        // checked again and blocked on submit.
        advPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (ObjectUtils.isNotEmpty(advPrice.getText())) {
                // Accepted prices run from the smallest step up to 100, e.g. 0.01 to 100 for
                // accuracy 2.
                if (Double.valueOf(advPrice.getText().toString().trim()) < Double.valueOf(getPrecisionString(accuracy))
                        || Double.valueOf(advPrice.getText().toString().trim()) > 100) {
                    ToastHelper.showFailAlert(String.format(AppContextUtils.getStringRes(R.string.AdvAddnewFrag14), getPrecisionString(accuracy)));
                }
            }
            // Runs even when the price is empty, so clearing the price hides the CNY estimate.
            updateCnyFromPrice(advPrice.getText().toString());
        });

        // textChanges emits the current text as soon as it is subscribed to; skip(1) drops that
        // first value, so no estimate is shown until each field has changed after setup.
        Observable<CharSequence> minLimitChanges = RxTextView.textChanges(advSellMixLimit).skip(1);
        Observable<CharSequence> maxLimitChanges = RxTextView.textChanges(advSellMaxLimit).skip(1);
        Observable<CharSequence> priceChanges = RxTextView.textChanges(advPrice).skip(1);
        // combineLatest emits only after both the min limit and the price have each changed once,
        // then on every later change to either one.
        Observable.combineLatest(minLimitChanges, priceChanges,
                (limit, price) -> {
                    boolean limitFilled = !TextUtils.isEmpty(limit);
                    boolean priceFilled = !TextUtils.isEmpty(price);
                    return limitFilled && priceFilled;
                }).subscribe(bothFilled -> {
            // A price of zero is excluded so the division below never runs with a zero divisor.
            if (bothFilled && Double.valueOf(advPrice.getText().toString().trim()) != 0) {
                // Converts the min limit in money to a coin amount by multiplying by 1/price, e.g.
                // 100 at price 6.5 gives about 15.38 at accuracy 2.
                String s = DecimalMath.of(advSellMixLimit.getText().toString().trim()).multiply(1 / Double.valueOf(advPrice.getText().toString().trim())).scale(accuracy).format();
                advSellMixAmount.setText("≈" + s + "LBCN");
            } else {
                advSellMixAmount.setText("≈" + DecimalMath.of(0d).scale(accuracy).format() + "LBCN");
            }
        });
        // The max limit stream works like the min one, but it also fires when the max limit is
        // filled in by the amount or price watchers.
        Observable.combineLatest(maxLimitChanges, priceChanges,
                (limit, price) -> {
                    boolean limitFilled = !TextUtils.isEmpty(limit);
                    boolean priceFilled = !TextUtils.isEmpty(price);
                    return limitFilled && priceFilled;
                }).subscribe(bothFilled -> {
            if (bothFilled && Double.valueOf(advPrice.getText().toString().trim()) != 0) {
                // Here the coin amount comes from a direct divide by price, e.g. 650 / 6.5 = 100
                // at the current accuracy.
                String s = DecimalMath.of(advSellMaxLimit.getText().toString().trim()).divide(advPrice.getText().toString().trim() + "").scale(accuracy).format();
                advSellMaxAmount.setText("≈" + s + "LBCN");
            } else {
                advSellMaxAmount.setText("≈" + DecimalMath.of(0d).scale(accuracy).format() + "LBCN");
            }
        });
    }

    /**
     * Shows price times amount in CNY at 2 places, with an empty price counted as 0, e.g. price
     * 6.5 and amount 100 give "≈650.00CNY".
     */
    private void updateCnyFromAmount(Editable s) {
        if (ObjectUtils.isNotEmpty(s) && ObjectUtils.isNotEmpty(s.toString().trim())) {
            advCny.setVisibility(View.VISIBLE);
            // An empty amount is read as "0", so the product stays defined while only the price is
            // filled.
            String advSellMaxTxt = ObjectUtils.isNotEmpty(advSellMax.getText()) ? advSellMax.getText().toString().trim() : "0";
            String cnyStr = AmountFormat.formatWithPrecision(DecimalMath.product(Double.valueOf(ObjectUtils.isNotEmpty(advPrice.getText()) ? advPrice.getText().toString().trim() : "0"),
                        Double.valueOf(advSellMaxTxt)).doubleValue(), 2);
            advCny.setText("≈" + cnyStr + "CNY");
            // In sell mode, "sell all" is hidden while an amount is present and shown again once
            // the field is empty.
            if ("sell".equals(tradeType)) {
                advSellAll.setVisibility(View.GONE);
            }
        } else {
            advCny.setVisibility(View.GONE);
            if ("sell".equals(tradeType)) {
                advSellAll.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateCnyFromPrice(String advPriceStr) {
        if (ObjectUtils.isNotEmpty(advPriceStr)) {
            advCny.setVisibility(View.VISIBLE);
            String advSellMaxTxt = ObjectUtils.isNotEmpty(advSellMax.getText()) ? advSellMax.getText().toString().trim() : "0";
            String cnyStr = AmountFormat.formatWithPrecision(DecimalMath.product(Double.valueOf(ObjectUtils.isNotEmpty(advPrice.getText()) ? advPrice.getText().toString().trim() : "0"),
                    Double.valueOf(advSellMaxTxt)).doubleValue(), 2);
            advCny.setText("≈" + cnyStr + "CNY");
            if ("sell".equals(tradeType)) {
                advSellAll.setVisibility(View.GONE);
            }
        } else {
            advCny.setVisibility(View.GONE);
            if ("sell".equals(tradeType)) {
                advSellAll.setVisibility(View.VISIBLE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdvAddEvent event) {
        // Reloads both prepare configs, which also runs setupForm again once the sell response
        // arrives.
        loadPrepareData();
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.adv_sell_all, R.id.makesure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adv_sell_all:
                // Copies the usable balance into the amount field; that balance is whole-number
                // text, so any fractional part is not offered.
                advSellMax.setText("" + availableBalance);
                break;
            case R.id.makesure:
                // The config chosen for the checks follows the trade type selected at the moment
                // of the click.
                AdvPrepareBean prepareBean = "buy".equals(tradeType) ? buyPrepareBean : sellPrepareBean;
                if (ObjectUtils.isEmpty(prepareBean)) { //广告配置尚未返回
                    return;
                }
                AdvPrepareBean.AcceptantConfigListBean acceptantConfigList = prepareBean.getAcceptantConfigList();
                if (ObjectUtils.isEmpty(advPrice.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.AdvAddnewFrag13));
                    return;
                }
                if (ObjectUtils.isEmpty(advSellMax.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.AdvAddnewFrag12));
                    return;
                }
                String priceStr = advPrice.getText().toString().trim();
                String totalAmountStr = advSellMax.getText().toString().trim();
                // totalMoney is the advertisement's full value in money, price times coin amount,
                // and it bounds both the minimum and the limits below.
                double totalMoney = DecimalMath.product(Double.valueOf(priceStr), Double.valueOf(totalAmountStr)).doubleValue();

                if (ObjectUtils.isEmpty(advSellMixLimit.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.AdvAddnewFrag16));
                    return;
                }
                if (ObjectUtils.isEmpty(advSellMaxLimit.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.AdvAddnewFrag17));
                    return;
                }
                if (ObjectUtils.isEmpty(advPsd.getText())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.PairTradeDialog1));
                    return;
                }
                String minAmount = advSellMixLimit.getText().toString().trim();
                String maxAmount = advSellMaxLimit.getText().toString().trim();
                String psd = advPsd.getText().toString();
                // Out-of-range prices are rejected here, with the same bounds as the focus
                // warning: from the smallest step up to 100.
                if (Double.valueOf(advPrice.getText().toString().trim()) < Double.valueOf(getPrecisionString(accuracy)) || Double.valueOf(advPrice.getText().toString().trim()) > 100) {
                    ToastHelper.showFailAlert(String.format(AppContextUtils.getStringRes(R.string.AdvAddnewFrag14), getPrecisionString(accuracy)));
                    return;
                }

                // Only sell advertisements must fit the usable balance, because selling spends the
                // coin while buying does not.
                if (Double.valueOf(totalAmountStr) > Double.valueOf(availableBalance) && "sell".equals(tradeType)) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.AdvAddnewFrag19));
                    return;
                }

                // Checks run in a fixed order, each stopping on the first failure: the total must
                // reach the config minimum, e.g. price 6.5 and amount 10 give 65, which fails when
                // the minimum is 100.
                if (totalMoney < Double.valueOf(acceptantConfigList.getMinAmount())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.AdvAddnewFrag15) + acceptantConfigList.getMinAmount() + acceptantConfigList.getPriceUnit().toUpperCase());
                    return;
                }

                // The per-order min limit may not be below the config minimum either.
                if (Double.valueOf(minAmount) < Double.valueOf(acceptantConfigList.getMinAmount())) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.AdvAddnewFrag18) + acceptantConfigList.getMinAmount() + acceptantConfigList.getPriceUnit().toUpperCase());
                    return;
                }

                // The limits must be ordered, so min equal to max is allowed but min above max is
                // not.
                if (Double.valueOf(minAmount) > Double.valueOf(maxAmount)) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.AdvAddnewFrag6));
                    return;
                }

                // The max per-order limit cannot exceed the full value, e.g. with total 650 a max
                // of 700 is rejected.
                if (Double.valueOf(maxAmount) > Double.valueOf(totalMoney)) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.AdvAddnewFrag20));
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("category", category);
                params.put("trade_type", tradeType);
                params.put("price", priceStr);
                params.put("price_unit", priceUnit);
                params.put("amount", totalAmountStr);
                params.put("amount_unit", amountUnit);
                // totalMoney is sent as Java's default double text, so 650 goes out as "650.0".
                params.put("total_money", totalMoney + "");
                params.put("min_amount", minAmount);
                params.put("max_amount", maxAmount);
                // The service charge is always sent as the fixed text "0.00".
                params.put("service_charge", "0.00");
                params.put("password", psd);
                // The request goes out only after a login that is not cancelled and returns a
                // non-empty session id; the id is added to the same params map before submitting.
                SessionHelper.INSTANCE.requireLogin(getContext(), (isCancel, sessionId) -> {
                    if (!isCancel && !ObjectUtils.isEmpty(sessionId)) {
                        params.put("session", sessionId);
                        AdvOrderHelper.addAdvertisement(params);
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Builds the smallest decimal step for the given precision, e.g. 3 gives "0.001"; precision 0
     * gives "0.", which Double.valueOf reads as 0.0.
     */
    public String getPrecisionString(int precision) {
        StringBuffer sb = new StringBuffer().append("0.");
        for (int i = 0; i < precision; i++) {
            // Only the last digit is "1" and every earlier one is "0", so the string has exactly
            // precision digits after the point.
            if (i == (precision - 1)) {
                sb.append("1");
            } else {
                sb.append("0");
            }
        }
        return sb.toString();
    }
}
