/*
 * Drives the trading panel of an exchange screen: the ask and bid depth lists, the latest price,
 * the buy and sell tabs, the limit or market mode, the price and amount inputs, a percentage seek
 * bar and the order button. Ticks, depth snapshots, asset changes, trade locks and currency
 * switches arrive as main-thread event bus handlers and are dropped when they belong to a pair
 * other than pairConfig. Edits to the price or amount field run through text watchers into
 * updateAmountEquivalent and syncSeekBarFromAmount, while a user drag of the seek bar runs
 * fillAmountByPercent, which writes back into the amount field. The isSeekBarTouching flag stops
 * that loop from moving the bar again. isLimitPrice, isBuyTab, pairConfig, latestTick and the asks
 * and bids lists are shared by all these paths, and the WebSocket subscriptions follow onResume,
 * onPause and onPairChanged.
 */
package com.lanvilio.lbanknew.Modules.Exchange.Header;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.Animation.ViewWrapper;
import com.lanvilio.lbanknew.Common.EditText.PriceAndAmountEditText;
import com.lanvilio.lbanknew.Common.EditText.watcher.SimpleTextWatcher;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.MenuData;
import com.lanvilio.lbanknew.Modules.Common.PriceColors;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.account.TextHelper;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Exchange.Data.CreateOrderData;
import com.lanvilio.lbanknew.Modules.Exchange.Data.SubscribeDepthWebSocketBean;
import com.lanvilio.lbanknew.Modules.Exchange.util.AmountValidator;
import com.lanvilio.lbanknew.Modules.Exchange.util.DepthHolder;
import com.lanvilio.lbanknew.Modules.Exchange.util.TradeLock;
import com.lanvilio.lbanknew.Modules.ExchangeSearch.PairSelectedEvent;
import com.lanvilio.lbanknew.Modules.KBar.util.SubscribeTickHolder;
import com.lanvilio.lbanknew.Modules.KBar.chart.KBarChartManager;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.Modules.Login.event.UserAssetsEvent;
import com.lanvilio.lbanknew.Modules.Person.Data.ChangeCNYUSDEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;
import com.xw.repo.BubbleSeekBar;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行情交易头部(包括买卖，深度等)
 */
@SuppressLint("SetTextI18n")
public class ExchangeHeaderFragment extends BaseFragment {
    /**
     * Number of depth levels passed on every depth subscribe and unsubscribe call, so both sides
     * of a pair use the same value.
     */
    public static final int DEPTH_LIMIT   = 20;
    /**
     * Scale of the seek bar: a progress value divided by it gives the fraction of the balance, so
     * 250 means 25%, and syncSeekBarFromAmount multiplies back by it and caps at it.
     */
    private static      int maxProgress   = 1000;
    /**
     * Decimal places for the amount field in market buy mode, where the amount is entered in the
     * quote coin rather than at the pair's quantity precision.
     */
    private static      int amountScale   = 4;
    @BindView(R.id.exchange_up_recycleview)
    RecyclerView                    upRecycleView;
    @BindView(R.id.exchange_down_recycleview)
    RecyclerView                    downRecycleView;
    @BindView(R.id.exchange_now_price_cny)
    TextView                        exchange_now_price_cny;
    @BindView(R.id.exchange_now_price)
    TextView                        exchange_now_price;
    @BindView(R.id.exchange_upor_down)
    ImageView                       exchange_upor_down;
    @BindView(R.id.exchange_tab)
    TabLayout                       tabLayout;
    @BindView(R.id.limit_price_text)
    TextView                        limit_price_text;
    @BindView(R.id.market_price_text)
    TextView                        market_price_text;
    @BindView(R.id.exchange_price_input)
    PriceAndAmountEditText          priceInput;
    @BindView(R.id.exchange_cny_price)
    TextView                        priceInputToCny;
    @BindView(R.id.exchange_unit_price)
    TextView                        exchange_unit_price;
    @BindView(R.id.exchange_amount_input)
    PriceAndAmountEditText          amountInput;
    @BindView(R.id.exchange_value_unit)
    TextView                        amountInputNeedPrice;
    @BindView(R.id.exchange_all_cny_price)
    TextView                        amountInputNeedPriceToCny;
    @BindView(R.id.exchange_amount_canbuy)
    TextView                        exchange_amount_canbuy;
    @BindView(R.id.exchange_unit_amount)
    TextView                        exchange_unit_amount;
    @BindView(R.id.exchange_seekbar)
    BubbleSeekBar                   exchange_seekbar;
    @BindView(R.id.exchange_can_buy_or_sell)
    TextView                        exchange_can_buy_or_sell;
    @BindView(R.id.exchange_buyorsell_btn)
    Button                          buyOrSell;
    @BindView(R.id.exchange_amount_canuse)
    TextView                        exchange_amount_canuse;
    @BindView(R.id.exchange_choose_accuracy)
    TextView                        exchangeChooseAccuracy;
    @BindView(R.id.exchange_history_orderlist)
    TextView                        mHistoryOrder;
    /**
     * Together with isBuyTab this picks one of four cases (limit or market, buy or sell) for
     * hints, input accuracy, the estimated total, the seek bar math and order validation.
     */
    private boolean                 isLimitPrice        = true;
    private boolean                 isBuyTab            = true;
    /**
     * Starts as an empty TradingPair until onPairChanged replaces it; event filtering, formatting
     * precisions, coin names and WebSocket subscriptions all read it.
     */
    private TradingPair             pairConfig          = new TradingPair();
    /**
     * True once the price field has been filled from a tick for the current pair; onPairChanged
     * clears it so the next tick fills the field again.
     */
    private boolean                 priceInitialized    = false;
    /**
     * Guards the scroll of the ask list in updateDepth; the depth handler resets it just before
     * calling updateDepth, so each depth event from the bus scrolls the list.
     */
    private boolean                 hasScrolledDepth    = false;
    /**
     * True from a user drag of the seek bar until the finger lifts; while true,
     * syncSeekBarFromAmount does nothing, so amounts written by fillAmountByPercent do not move
     * the bar back.
     */
    private boolean                 isSeekBarTouching   = false;
    /**
     * Latest depth snapshot, null until the first depth event; each level is a list whose index 0
     * is read as the price and index 1 as the amount.
     */
    private List<List<Double>>      asks, bids;

    private DepthAdapter askAdapter, bidAdapter;
    /**
     * Last tick for the current pair, null until the first one arrives; the fiat conversions of
     * prices and totals read it.
     */
    private SubscribeTickHolder      latestTick;

    public static ExchangeHeaderFragment newInstance() {
        return new ExchangeHeaderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_header_layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        useEventBus = true;
        super.onActivityCreated(savedInstanceState);
        // setupDepthLists creates the two adapters that updateDepth writes into, so it must have
        // run before any depth snapshot is shown.
        setupListeners();
        setupTabs();
        setupDepthLists();
        updateHints();
        // Both inputs take their precision from pairConfig here; refreshTradeButton later replaces
        // the amount precision with amountScale in market buy mode.
        priceInput.setAccuracy(pairConfig, pairConfig.getPricePrecision());
        amountInput.setAccuracy(pairConfig, pairConfig.getQuantityPrecision());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCNYUSDEvent cnyEvent) {
        // A currency switch reruns refreshPriceMode, which redraws the button and hints and, in
        // limit mode, resets the price field to the displayed latest price.
        refreshPriceMode();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TradeLock tradeLock) {
        // Tab 0 is buy and tab 1 is sell; selecting a tab fires onTabSelected, which sets isBuyTab
        // and refreshes, while selecting the tab already selected fires only the empty
        // onTabReselected.
        int       tab = tradeLock.isBuy() ? 0 : 1;//0：买，1：卖
        tabLayout.getTabAt(tab).select();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAssetsEvent event){
        // A change of assets refreshes both the depth-based figure and the available balance for
        // the current side.
        updateCanBuyAmount();
        updateCanUseAmount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeTickHolder tickEvent) {
        // Ticks for any pair other than pairConfig are ignored.
        if (!pairConfig.isOtherPair(tickEvent)) {
            latestTick = tickEvent;
            exchange_now_price.setText(AmountFormat.formatWithPrecision(tickEvent.getBean().getTick().getLatest(), pairConfig.getPricePrecision()));
            // Only the first tick per pair seeds the price field, formatted without trailing
            // zeros; later ticks update just the displayed price, so a price the user typed is
            // kept.
            if (!priceInitialized) {
                priceInitialized = true;
                priceInput.setText(UserInfoHelper.formatWithoutZero(pairConfig, tickEvent.getBean().getTick().getLatest()));
                animatePriceInput();
            }
            TextHelper.setCnyOrUsdPrice(exchange_now_price_cny, tickEvent, pairConfig);
            // A direction of "sell" gives the down icon and red text; any other value, including
            // an empty or missing one, gives the up icon and green.
            if (ObjectUtils.isNotEmpty(tickEvent.getBean().getTick().getDir()) && tickEvent.getBean().getTick().getDir().equals("sell")) {
                exchange_upor_down.setImageDrawable(PriceColors.getDownIcon());
                exchange_now_price_cny.setTextColor(PriceColors.getGrowthRedColor());
                exchange_now_price.setTextColor(PriceColors.getGrowthRedColor());
            } else {
                exchange_upor_down.setImageDrawable(PriceColors.getUpIcon());
                exchange_now_price_cny.setTextColor(PriceColors.getGrowthGreenColor());
                exchange_now_price.setTextColor(PriceColors.getGrowthGreenColor());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepthHolder depthEvent) {
        if (!pairConfig.isOtherPair(depthEvent)) {
            // Resetting the flag makes updateDepth scroll the ask list for this snapshot.
            hasScrolledDepth = false;
            // The adapters get the new levels first; the asks and bids fields are then replaced,
            // so updateCanBuyAmount reads this snapshot.
            updateDepth(depthEvent.getDepthBean().getDepth());
            bids = depthEvent.getDepthBean().getDepth().getBids();
            asks = depthEvent.getDepthBean().getDepth().getAsks();
            updateCanBuyAmount();
        }
    }

    @OnClick(R.id.limit_price_text)
    public void onLimit() {
        //限价和市价
        String         limitPrice = AppContextUtils.getStringRes(R.string.exchange_header_layout1);
        String         marketPrice = AppContextUtils.getStringRes(R.string.ExchangeHeaderFragment5);
        final String[] limitDatas  = {limitPrice, marketPrice};
        // The items are in a fixed order, limit at position 0 and market at 1, and isLimitPrice is
        // derived from the picked position.
        new MaterialDialog.Builder(getContext())//
                .items(limitDatas)
                .itemsGravity(GravityEnum.CENTER)
                .itemsCallback((dialog, itemView, position, text) -> {
                    limit_price_text.setText(limitDatas[position]);
                    isLimitPrice = position == 0;
                    refreshPriceMode();
                })//
                .show();
    }

    /**
     * In limit mode the price field is filled with the displayed latest price text. In market mode
     * it is hidden with INVISIBLE, which keeps its space, and its fiat line is removed with GONE.
     * updateHints runs last and clears the amount field.
     */
    public void refreshPriceMode() {
        refreshTradeButton();
        if (isLimitPrice) {
            priceInput.setText(exchange_now_price.getText());
            animatePriceInput();
            priceInput.setVisibility(View.VISIBLE);
            market_price_text.setVisibility(View.INVISIBLE);
            priceInputToCny.setVisibility(View.VISIBLE);
            amountInputNeedPriceToCny.setVisibility(View.VISIBLE);
        } else {
            priceInput.setVisibility(View.INVISIBLE);
            market_price_text.setVisibility(View.VISIBLE);
            priceInputToCny.setVisibility(View.GONE);
            amountInputNeedPriceToCny.setVisibility(View.INVISIBLE);
        }
        updateHints();
    }

    /**
     * Returns until the first depth snapshot has set bids. The buy side shows the price of the
     * last ask level passed through convertToCoinText, and the sell side shows the price of the
     * first bid level passed through convertFromCoinText.
     */
    private void updateCanBuyAmount() {
        if(ObjectUtils.isEmpty(bids)){
            return;
        }
        if (isBuyTab) {//买，看买5卖5的最后卖5
            if (asks.size() > 0 && asks.get(asks.size() - 1).size() > 0) {
                exchange_amount_canbuy.setText(UserInfoHelper.convertToCoinText(pairConfig, asks.get(asks.size() - 1).get(0)));
            }
        } else {//卖，看买盘第一档
            if (bids.size() > 0 && bids.get(bids.size() - 1).size() > 0) {
                exchange_amount_canbuy.setText(UserInfoHelper.convertFromCoinText(pairConfig, bids.get(0).get(0)));
            }
        }
    }


    /**
     * When logged out, the history link is hidden and the figure is reset to the conversion of 0;
     * refreshTradeButton then shows the login text on the button.
     */
    public void onLoginStatusChanged(LoginEvent loginEvent) {
        mHistoryOrder.setVisibility(loginEvent.isLoggedIn() ? View.VISIBLE : View.INVISIBLE);
        if (!loginEvent.isLoggedIn()) {
            exchange_amount_canbuy.setText(UserInfoHelper.convertToCoinText(pairConfig, 0.0));
        }
        refreshTradeButton();
    }

    /**
     * The old pair is unsubscribed while pairConfig still holds it, and the new pair is subscribed
     * after the swap; reversing the order would unsubscribe the new pair. The flags are reset so
     * the next tick seeds the price and the next depth scrolls.
     */
    public void onPairChanged(PairSelectedEvent eventObj) {
        priceInitialized = false;
        hasScrolledDepth = false;
        WebSocketManager.subscribeDepth(pairConfig, false, DEPTH_LIMIT);
        WebSocketManager.subscribeTick(pairConfig, false);
        pairConfig = eventObj.getPair();
        priceInput.setAccuracy(pairConfig, pairConfig.getPricePrecision());
        WebSocketManager.subscribeDepth(pairConfig, true, DEPTH_LIMIT);
        WebSocketManager.subscribeTick(pairConfig, true);
        refreshTradeButton();
    }

    /**
     * In market buy mode the amount is a quote-coin value, so the hint names the quote coin; the
     * other three cases name the base coin.
     */
    private void updateHints() {
        if (!isLimitPrice && isBuyTab) {
            amountInput.setHint(AppContextUtils.getStringRes(R.string.ExchangeHeaderFragment6) + pairConfig.getQuoteCoin() + ")");
        } else {
            amountInput.setHint(AppContextUtils.getStringRes(R.string.ExchangeHeaderFragment1) + pairConfig.getBaseCoin() + ")");
        }
        // Clearing the amount fires its text watcher, so onAmountChanged recomputes the total and
        // the bar from an empty field.
        amountInput.setText("");
        exchange_unit_price.setText(AppContextUtils.getStringRes(R.string.ExchangeHeaderFragment2) + pairConfig.getQuoteCoin() + ")");
        exchange_unit_amount.setText(AppContextUtils.getStringRes(R.string.ExchangeHeaderFragment1) + pairConfig.getBaseCoin() + ")");
        // In limit mode the total starts at 0 in the quote coin; in market mode an approximate
        // fiat placeholder is shown, with ¥ or $ chosen by AppSettings.isCnyFirst.
        if (isLimitPrice) {
            amountInputNeedPrice.setText("0" + pairConfig.getQuoteCoin());
        } else {
            if (AppSettings.isCnyFirst()) {
                amountInputNeedPrice.setText("≈¥ 0.00");
            } else {
                amountInputNeedPrice.setText("≈$ 0.00");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes to depth and ticks while visible and requests the latest K bar for the period
        // label held by KBarChartManager.
        WebSocketManager.subscribeDepth(pairConfig, true, DEPTH_LIMIT);
        WebSocketManager.subscribeTick(pairConfig, true);
        WebSocketManager.requestLatestKBar(pairConfig, KBarChartManager.INSTANCE.getPeriodLabel());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume with the same pair and depth limit, so the subscriptions made there are
        // undone while paused.
        WebSocketManager.subscribeDepth(pairConfig, false, DEPTH_LIMIT);
        WebSocketManager.subscribeTick(pairConfig, false);
    }

    /**
     * Shared refresh after a tab, login, pair or mode change. It updates the button text and
     * colors, the amount precision and the available balance, resets the bar to 0 and clears the
     * amount through updateHints. When logged out only the button text changes to login, and the
     * colors are left as they were.
     */
    private void refreshTradeButton() {
        updateCanBuyAmount();
        if (LoginManager.getInstance().isNotLoggedIn()) {
            buyOrSell.setText(AppContextUtils.getStringRes(R.string.Login));
        } else if (isBuyTab) {
            buyOrSell.setText(AppContextUtils.getStringRes(R.string.BuyingIn));
            exchange_can_buy_or_sell.setText(AppContextUtils.getStringRes(R.string.CanBuy));
            buyOrSell.setBackgroundResource(R.drawable.exchange_rect_green);
            exchange_seekbar.setBubbleColor(PriceColors.getGrowthGreenColor());
            exchange_seekbar.setSecondTrackColor(PriceColors.getGrowthGreenColor());
            exchange_seekbar.setThumbColor(PriceColors.getGrowthGreenColor());
        } else {
            buyOrSell.setText(AppContextUtils.getStringRes(R.string.BringOut));
            exchange_can_buy_or_sell.setText(AppContextUtils.getStringRes(R.string.ExchangeHeaderFragment3));
            buyOrSell.setBackgroundResource(R.drawable.exchange_rect_red);
            exchange_seekbar.setBubbleColor(PriceColors.getGrowthRedColor());
            exchange_seekbar.setSecondTrackColor(PriceColors.getGrowthRedColor());
            exchange_seekbar.setThumbColor(PriceColors.getGrowthRedColor());
        }
        // Market buy uses amountScale (4 places) because the amount is a quote-coin value; the
        // other cases use the pair's quantity precision.
        if (!isLimitPrice && isBuyTab) {
            amountInput.setAccuracy(pairConfig, amountScale);
        } else {
            amountInput.setAccuracy(pairConfig, pairConfig.getQuantityPrecision());
        }
        updateSeekBarColor();
        updateCanUseAmount();
        // This reset is programmatic, so fromUser is false and fillAmountByPercent is not called.
        exchange_seekbar.setProgress(0);
        updateHints();
    }

    private void updateSeekBarColor() {
        if (isBuyTab) {
            exchange_seekbar.setBubbleColor(PriceColors.getGrowthGreenColor());
            exchange_seekbar.setSecondTrackColor(PriceColors.getGrowthGreenColor());
            exchange_seekbar.setThumbColor(PriceColors.getGrowthGreenColor());
        } else {
            exchange_seekbar.setBubbleColor(PriceColors.getGrowthRedColor());
            exchange_seekbar.setSecondTrackColor(PriceColors.getGrowthRedColor());
            exchange_seekbar.setThumbColor(PriceColors.getGrowthRedColor());
        }
    }

    /**
     * The buy side shows the available quote-coin balance, which pays for a buy, and the sell side
     * shows the available base-coin balance, which is sold.
     */
    private void updateCanUseAmount() {
        if (isBuyTab) {
            exchange_amount_canuse.setText(UserInfoHelper.getAvailableQuoteBalanceText(pairConfig));
        } else {
            exchange_amount_canuse.setText(UserInfoHelper.getAvailableBaseBalanceText(pairConfig));
        }
    }

    /**
     * The total is amount times price through DecimalMath. In limit mode it is cut, not rounded,
     * to the price precision: amount 2 and price 0.6195 give 1.239, which shows as 1.23 at
     * precision 2, followed by the quote coin.
     */
    private void updateAmountEquivalent() {
        double amount = TextHelper.getDoubleValue(amountInput);
        double price  = TextHelper.getDoubleValue(priceInput);
        BigDecimal result = DecimalMath.multiply(amount, price);
        // Fiat conversion is skipped until a tick has arrived.
        if(ObjectUtils.isNotEmpty(latestTick)){
            TextHelper.setConvertedPrice(result.doubleValue(), amountInputNeedPriceToCny, latestTick, pairConfig);
        }
        if (isLimitPrice) {
            amountInputNeedPrice.setText(result.setScale(pairConfig.getPricePrecision(), RoundingMode.DOWN).toPlainString() + pairConfig.getQuoteCoin());
        } else {//市价
            if(ObjectUtils.isNotEmpty(latestTick)){
                if (isBuyTab) {
                    TextHelper.setConvertedPrice(TextHelper.getDoubleValue(amountInput), amountInputNeedPrice, latestTick, pairConfig);
                } else {
                    if (ObjectUtils.isNotEmpty(bids)) {
                        TextHelper.setConvertedPrice(DecimalMath.multiply(bids.get(0).get(0), TextHelper.getDoubleValue(amountInput)).doubleValue(), amountInputNeedPrice, latestTick, pairConfig);
                    }
                }
            }
        }
    }


    /**
     * Progress runs from 0 to maxProgress. Limit buy takes convertToCoin at the entered price
     * times progress / 1000, so a result of 10 at progress 250 gives 2.5. Both sells take the
     * available base balance times that fraction. Market buy takes the available quote balance and
     * formats it at the price precision.
     */
    private void fillAmountByPercent(int progress) {
        if (isLimitPrice) {
            double price = TextHelper.getDoubleValue(priceInput);
            // With an empty, zero or negative price the limit case returns before touching the
            // amount, including at progress 0.
            if (price <= 0) {
                return;
            }
            if (isBuyTab) { // i.e. Buy
                double buyAmount = UserInfoHelper.convertToCoin(pairConfig, price) * progress / maxProgress;
                amountInput.setText(AmountFormat.formatWithMode(buyAmount, pairConfig.getQuantityPrecision(), AmountFormat.AccuracyMode.ACCURACY_WITHOUT_ZERO));
            } else {
                double sellAmount = UserInfoHelper.getAvailableBaseBalance(pairConfig) * progress / maxProgress;
                amountInput.setText(AmountFormat.formatWithMode(sellAmount, pairConfig.getQuantityPrecision(), AmountFormat.AccuracyMode.ACCURACY_WITHOUT_ZERO));
            }
        } else {
            if (isBuyTab) {
                double buyAmount = UserInfoHelper.getAvailableQuoteBalance(pairConfig) * progress / maxProgress;
                amountInput.setText(AmountFormat.formatWithMode(buyAmount, pairConfig.getPricePrecision(), AmountFormat.AccuracyMode.ACCURACY_WITHOUT_ZERO));
            } else {
                double sellAmount = UserInfoHelper.getAvailableBaseBalance(pairConfig) * progress / maxProgress;
                amountInput.setText(AmountFormat.formatWithMode(sellAmount, pairConfig.getQuantityPrecision(), AmountFormat.AccuracyMode.ACCURACY_WITHOUT_ZERO));
            }
        }
        // At progress 0 the field is emptied rather than showing a zero amount.
        if (progress == 0) {
            amountInput.setText("");
        }
    }

    /**
     * Runs only when logged in, so a logged-out user gets no estimated total and no bar movement
     * from amount edits.
     */
    private void onAmountChanged() {
        if (!LoginManager.getInstance().isNotLoggedIn()) {
            updateAmountEquivalent();
            syncSeekBarFromAmount();
        }
    }

    /**
     * Reverse of fillAmountByPercent: the share of the available balance that the amount uses,
     * times maxProgress and capped at maxProgress. Limit buy, price 2, amount 5, quote balance 40:
     * 10 / 40 = 0.25, so progress 250. A zero balance leaves progress at 0.
     */
    private void syncSeekBarFromAmount() {
        if (!isSeekBarTouching) {
            double price    = TextHelper.getDoubleValue(priceInput);
            double progress = 0;
            if (isLimitPrice) {
                if (isBuyTab) {
                    // For a limit buy the quote coin spent is price times amount, so the price
                    // field matters only in this branch.
                    double canUse = price * TextHelper.getDoubleValue(amountInput);
                    double total  = UserInfoHelper.getAvailableQuoteBalance(pairConfig);
                    if (total > 0) {
                        progress = canUse / total;
                    }
                } else {
                    double canUse = TextHelper.getDoubleValue(amountInput);
                    double total  = UserInfoHelper.getAvailableBaseBalance(pairConfig);
                    if (total > 0) {
                        progress = canUse / total;
                    }
                }
            } else {
                if (isBuyTab) {
                    // For a market buy the amount field already holds the quote value, so it is
                    // compared straight with the quote balance.
                    double canUse = TextHelper.getDoubleValue(amountInput);
                    double total  = UserInfoHelper.getAvailableQuoteBalance(pairConfig);
                    if (total > 0) {
                        progress = canUse / total;
                    }
                } else {
                    double canUse = TextHelper.getDoubleValue(amountInput);
                    double total  = UserInfoHelper.getAvailableBaseBalance(pairConfig);
                    if (total > 0) {
                        progress = canUse / total;
                    }
                }
            }
            progress = progress * maxProgress;
            if (progress > maxProgress) progress = maxProgress;
            exchange_seekbar.setProgress(((float) progress));
        }
    }

    /**
     * Unlike amount edits, price edits update the fiat line, the total and the bar whatever the
     * login state.
     */
    private void onPriceChanged() {
        TextHelper.setConvertedPrice(TextHelper.getDoubleValue(priceInput), priceInputToCny, latestTick, pairConfig);
        updateAmountEquivalent();
        syncSeekBarFromAmount();
    }

    private void setupListeners() {
        priceInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                onPriceChanged();
            }
        });
        amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                onAmountChanged();
            }
        });
        exchange_seekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, final int progress, float progressFloat, boolean fromUser) {
                // Only user drags set the flag; programmatic setProgress calls leave it false, and
                // getProgressOnActionUp clears it.
                if (fromUser) {
                    isSeekBarTouching = true;
                }
                if (fromUser) {
                    // Only logged-in users get the amount filled from the bar, since it is based
                    // on their balances.
                    if (LoginManager.getInstance().isLoggedIn()) {
                        fillAmountByPercent(progress);
                    }
                }
            }


            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                isSeekBarTouching = false;
            }
        });
    }

    /**
     * Each tab shows a custom view inflated from the buy or sell layout. The tabs are added before
     * the listener is set, so adding them does not call refreshTradeButton; position 0 is buy and
     * 1 is sell, matching TradeLock.
     */
    private void setupTabs() {
        View buyInView  = LayoutInflater.from(getContext()).inflate(R.layout.buy, null);
        View sellOutView = LayoutInflater.from(getContext()).inflate(R.layout.sell, null);
        TextView buyInFly = new TextView(getContext());
        buyInFly.setText(AppContextUtils.getStringRes(R.string.BuyingIn));
        buyInFly.setGravity(Gravity.CENTER);
        buyInFly.setTextColor(PriceColors.getGrowthGreenColor());
        TextView sellOutFly = new TextView(getContext());
        sellOutFly.setText(AppContextUtils.getStringRes(R.string.BringOut));
        sellOutFly.setGravity(Gravity.CENTER);
        sellOutFly.setTextColor(PriceColors.getGrowthRedColor());
        tabLayout.addTab(tabLayout.newTab().setCustomView(buyInView));
        tabLayout.addTab(tabLayout.newTab().setCustomView(sellOutView));
        tabLayout.setSelectedTabIndicatorColor(PriceColors.getGrowthGreenColor());
        // The indicator color follows the side: green for buy, red for sell.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    isBuyTab = true;
                    tabLayout.setSelectedTabIndicatorColor(PriceColors.getGrowthGreenColor());
                } else {
                    isBuyTab = false;
                    tabLayout.setSelectedTabIndicatorColor(PriceColors.getGrowthRedColor());
                }
                refreshTradeButton();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * When requireLogin returns true the click is dropped, so all three actions need a logged-in
     * user.
     */
    @OnClick({R.id.exchange_now_price, R.id.exchange_buyorsell_btn, R.id.exchange_history_orderlist})
    public void onClick(View view) {
        if (LoginManager.getInstance().requireLogin(getContext())) {
            return;
        }
        switch (view.getId()) {
            // Tapping the latest price copies its displayed text into the price field, and the
            // text watcher then recomputes the total and bar.
            case R.id.exchange_now_price://现价
                priceInput.setText(exchange_now_price.getText());
                animatePriceInput();
                break;

            case R.id.exchange_buyorsell_btn:
                String amount = amountInput.getText().toString().trim();
                String price  = priceInput.getText().toString().trim();
                boolean valid;
                // Limit orders check both price and amount; market orders check only the amount,
                // with a message that depends on the side.
                if (isLimitPrice) {
                    valid = AmountValidator.validatePriceAndAmount(price, amount);
                } else if (isBuyTab) {
                    valid = AmountValidator.validateAmount(amount, AppContextUtils.getStringRes(R.string.ExchangeHeaderFragment7));
                } else {
                    valid = AmountValidator.validateAmount(amount, AppContextUtils.getStringRes(R.string.PriceAndAmountValidateUtils1));
                }
                if (valid) {
                    // The price text is passed in market mode too, where its field is hidden. On
                    // success both fields are emptied, the bar is reset and the user's assets are
                    // fetched again so the balances refresh.
                    OrderPlacer.placeOrder(getContext(), pairConfig, isBuyTab, price, amount, isLimitPrice, new OrderPlacer.OrderPlacingListener() {
                        @Override
                        public void onOrderPlacingSuccessful(CreateOrderData data) {
                            priceInput.setText("");
                            amountInput.setText("");
                            exchange_seekbar.setProgress(0);
                            LoginManager.getInstance().fetchUserAssets();
                        }
                    });
                }
                break;
            case R.id.exchange_history_orderlist:
                ActivityNavigator.openHistoryEntrust(getContext(), pairConfig);
                break;
        }
    }

    /**
     * Animates the price field's text size 14 to 20 to 14 over 300 ms through ViewWrapper's
     * textSize property, then puts the cursor at the end of the text.
     */
    private void animatePriceInput() {
        ObjectAnimator.ofFloat(new ViewWrapper(priceInput), "textSize", new float[]{14f, 20f, 14f}).setDuration(300).start();
        priceInput.setSelection(priceInput.getText().length());
    }

    /**
     * The ask adapter (side 0) fills the upper list and the bid adapter (side 1) the lower one.
     * Tapping a level that has data copies its price into the price field.
     */
    private void setupDepthLists() {
        askAdapter = new DepthAdapter(0);
        upRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        upRecycleView.setAdapter(askAdapter);
        askAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (askAdapter.getData().get(position).size() > 0) {
                priceInput.setText(UserInfoHelper.formatWithoutZero(pairConfig, askAdapter.getData().get(position).get(0)));
                animatePriceInput();
            }
        });
        bidAdapter = new DepthAdapter(1);
        downRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        downRecycleView.setAdapter(bidAdapter);
        bidAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (bidAdapter.getData().get(position).size() > 0) {
                priceInput.setText(UserInfoHelper.formatWithoutZero(pairConfig, bidAdapter.getData().get(position).get(0)));
                animatePriceInput();
            }
        });
    }

    /**
     * Whether the ask adapter is empty decides the path. On the first snapshot both adapters get
     * addData and load-more is turned off. Later snapshots replace the data with setNewData. The
     * ask list is then scrolled to its last item when the flag allows.
     */
    public void updateDepth(SubscribeDepthWebSocketBean.DepthBean event) {
        if (askAdapter.getData().size() == 0) {
            askAdapter.addData(event.getAsks());
            askAdapter.setEnableLoadMore(false);
            askAdapter.loadMoreEnd();
            bidAdapter.addData(event.getBids());
            bidAdapter.setEnableLoadMore(false);
            bidAdapter.loadMoreEnd();
        } else {
            askAdapter.setNewData(event.getAsks());
            bidAdapter.setNewData(event.getBids());
        }
       if(!hasScrolledDepth) {
            hasScrolledDepth = true;
            upRecycleView.scrollToPosition(askAdapter.getItemCount() - 1);
       }
    }

    /**
     * Renders one depth level per row; side only picks the price color, red for asks and green for
     * bids.
     */
    private class DepthAdapter extends BaseQuickAdapter<List<Double>, BaseViewHolder> {//深度adapter
        private int side;

        @Override
        protected void convert(BaseViewHolder helper, List<Double> item) {
            bindDepthRow(helper, item);
        }

        DepthAdapter(int side) {
            super(R.layout.exchange_item_depth);
            this.side = side;
        }

        protected void bindDepthRow(BaseViewHolder helper, List<Double> depthRow) {
            TextView showPrice = helper.getView(R.id.exchange_depth_price);
            TextView showAmount = helper.getView(R.id.exchange_depth_amount);
            // A level with no values shows "--" for both price and amount.
            if (depthRow.size() > 0) {
                showPrice.setText(AmountFormat.formatWithPrecision(depthRow.get(0), pairConfig.getPricePrecision()));
                showAmount.setText(AmountFormat.formatWithPrecision(depthRow.get(1), pairConfig.getQuantityPrecision()));
            } else {
                showPrice.setText("--");
                showAmount.setText("--");
            }
            if (side == 0) {
                showPrice.setTextColor(PriceColors.getGrowthRedColor());
            } else {
                showPrice.setTextColor(PriceColors.getGrowthGreenColor());
            }
        }

    }

    /**
     * Builds a menu of three entries for 7, 6 and 5, in that order, each followed by the same
     * string resource; picking one only sets the label's text.
     */
    @OnClick(R.id.exchange_choose_accuracy)
    public void onViewClicked() {
        //精度选择
        final List<MenuData> menuDataList = new ArrayList<>();
        for(int i=7;i>=5;i--){
            menuDataList.add(new MenuData(i+AppContextUtils.getStringRes(R.string.ExchangeHeaderFragment4)));
        }
        DialogUtils.showMenuPopup(getContext(), exchangeChooseAccuracy, menuDataList, 300, new DialogUtils.OnPopupItemClickListener() {
            @Override
            public void onItemClick(int clickPosition) {
                exchangeChooseAccuracy.setText(menuDataList.get(clickPosition).getTitle());
            }
        });
    }
}
