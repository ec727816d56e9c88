/*
 * Binds the views of an ExchangeHeaderFragment. The constructor looks up each child of the source
 * view by id, stores it in the fragment's fields and attaches debounced click listeners to five of
 * them, which route clicks to the fragment's handlers. The clickable views are also kept in this
 * binding's own fields, so unbind can still detach their listeners after the fragment's fields are
 * cleared. The constructor must run before the fragment reads any bound field. unbind may run only
 * once, and afterwards every bound field on the fragment is null.
 */
package com.lanvilio.lbanknew.Modules.Exchange.Header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.Common.EditText.PriceAndAmountEditText;
import com.lanvilio.lbanknew.R;
import com.xw.repo.BubbleSeekBar;

/** 交易头部的视图绑定 */
public class ExchangeHeaderFragment_ViewBinding implements Unbinder {
    /**
     * Fragment the views are bound into; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private ExchangeHeaderFragment target;
    /**
     * These five fields keep the clickable views apart from the fragment's fields, so unbind still
     * has a reference through which to remove each listener.
     */
    private View view_exchange_now_price;
    private View view_limit_price_text;
    private View view_exchange_buyorsell_btn;
    private View view_exchange_choose_accuracy;
    private View view_exchange_history_orderlist;

    /**
     * Every lookup is required: Utils.findRequiredView throws if the id is not under source, and
     * castView throws if the view has another type. The quoted field and method text appears in
     * those error messages.
     */
    @UiThread
    public ExchangeHeaderFragment_ViewBinding(final ExchangeHeaderFragment target, View source) {
        this.target = target;

        View view;
        // Views with no click handler are looked up and cast in one step.
        target.upRecycleView = Utils.findRequiredViewAsType(source, R.id.exchange_up_recycleview, "field 'upRecycleView'", RecyclerView.class);
        target.downRecycleView = Utils.findRequiredViewAsType(source, R.id.exchange_down_recycleview, "field 'downRecycleView'", RecyclerView.class);
        target.exchange_now_price_cny = Utils.findRequiredViewAsType(source, R.id.exchange_now_price_cny, "field 'exchange_now_price_cny'", TextView.class);
        // Looked up as a plain View first because the same object is both cast into the fragment's
        // TextView field and given a click listener below.
        view = Utils.findRequiredView(source, R.id.exchange_now_price, "field 'exchange_now_price' and method 'onClick'");
        target.exchange_now_price = Utils.castView(view, R.id.exchange_now_price, "field 'exchange_now_price'", TextView.class);
        view_exchange_now_price = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click is re-enabled on the main thread, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because the price text, the buy/sell button and
                // the history order entry all route to the same onClick.
                target.onClick(p0);
            }
        });
        target.exchange_upor_down = Utils.findRequiredViewAsType(source, R.id.exchange_upor_down, "field 'exchange_upor_down'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.exchange_tab, "field 'tabLayout'", TabLayout.class);
        // The limit price text calls onLimit rather than the shared onClick.
        view = Utils.findRequiredView(source, R.id.limit_price_text, "field 'limit_price_text' and method 'onLimit'");
        target.limit_price_text = Utils.castView(view, R.id.limit_price_text, "field 'limit_price_text'", TextView.class);
        view_limit_price_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onLimit and onViewClicked take no argument, so these listeners drop the clicked
                // view.
                target.onLimit();
            }
        });
        target.market_price_text = Utils.findRequiredViewAsType(source, R.id.market_price_text, "field 'market_price_text'", TextView.class);
        target.priceInput = Utils.findRequiredViewAsType(source, R.id.exchange_price_input, "field 'priceInput'", PriceAndAmountEditText.class);
        target.priceInputToCny = Utils.findRequiredViewAsType(source, R.id.exchange_cny_price, "field 'priceInputToCny'", TextView.class);
        target.exchange_unit_price = Utils.findRequiredViewAsType(source, R.id.exchange_unit_price, "field 'exchange_unit_price'", TextView.class);
        target.amountInput = Utils.findRequiredViewAsType(source, R.id.exchange_amount_input, "field 'amountInput'", PriceAndAmountEditText.class);
        target.amountInputNeedPrice = Utils.findRequiredViewAsType(source, R.id.exchange_value_unit, "field 'amountInputNeedPrice'", TextView.class);
        target.amountInputNeedPriceToCny = Utils.findRequiredViewAsType(source, R.id.exchange_all_cny_price, "field 'amountInputNeedPriceToCny'", TextView.class);
        target.exchange_amount_canbuy = Utils.findRequiredViewAsType(source, R.id.exchange_amount_canbuy, "field 'exchange_amount_canbuy'", TextView.class);
        target.exchange_unit_amount = Utils.findRequiredViewAsType(source, R.id.exchange_unit_amount, "field 'exchange_unit_amount'", TextView.class);
        target.exchange_seekbar = Utils.findRequiredViewAsType(source, R.id.exchange_seekbar, "field 'exchange_seekbar'", BubbleSeekBar.class);
        target.exchange_can_buy_or_sell = Utils.findRequiredViewAsType(source, R.id.exchange_can_buy_or_sell, "field 'exchange_can_buy_or_sell'", TextView.class);
        // The buy/sell button is cast to Button, while the other clickable views are TextViews.
        view = Utils.findRequiredView(source, R.id.exchange_buyorsell_btn, "field 'buyOrSell' and method 'onClick'");
        target.buyOrSell = Utils.castView(view, R.id.exchange_buyorsell_btn, "field 'buyOrSell'", Button.class);
        view_exchange_buyorsell_btn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.exchange_amount_canuse = Utils.findRequiredViewAsType(source, R.id.exchange_amount_canuse, "field 'exchange_amount_canuse'", TextView.class);
        // The accuracy chooser goes to onViewClicked, a third handler separate from onClick and
        // onLimit.
        view = Utils.findRequiredView(source, R.id.exchange_choose_accuracy, "field 'exchangeChooseAccuracy' and method 'onViewClicked'");
        target.exchangeChooseAccuracy = Utils.castView(view, R.id.exchange_choose_accuracy, "field 'exchangeChooseAccuracy'", TextView.class);
        view_exchange_choose_accuracy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The history order entry shares onClick with the price text and the buy/sell button.
        view = Utils.findRequiredView(source, R.id.exchange_history_orderlist, "field 'mHistoryOrder' and method 'onClick'");
        target.mHistoryOrder = Utils.castView(view, R.id.exchange_history_orderlist, "field 'mHistoryOrder'", TextView.class);
        view_exchange_history_orderlist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. It clears the target reference first, then
     * nulls every bound field on the fragment, then removes the five click listeners so the views
     * no longer hold listeners that reference the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExchangeHeaderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // This list must match the constructor's assignments; a field that is bound there but not
        // cleared here keeps its view reachable from the fragment after unbind.
        target.upRecycleView = null;
        target.downRecycleView = null;
        target.exchange_now_price_cny = null;
        target.exchange_now_price = null;
        target.exchange_upor_down = null;
        target.tabLayout = null;
        target.limit_price_text = null;
        target.market_price_text = null;
        target.priceInput = null;
        target.priceInputToCny = null;
        target.exchange_unit_price = null;
        target.amountInput = null;
        target.amountInputNeedPrice = null;
        target.amountInputNeedPriceToCny = null;
        target.exchange_amount_canbuy = null;
        target.exchange_unit_amount = null;
        target.exchange_seekbar = null;
        target.exchange_can_buy_or_sell = null;
        target.buyOrSell = null;
        target.exchange_amount_canuse = null;
        target.exchangeChooseAccuracy = null;
        target.mHistoryOrder = null;

        // Listeners are removed through this binding's saved references because the fragment's own
        // fields were already nulled above.
        view_exchange_now_price.setOnClickListener(null);
        view_exchange_now_price = null;
        view_limit_price_text.setOnClickListener(null);
        view_limit_price_text = null;
        view_exchange_buyorsell_btn.setOnClickListener(null);
        view_exchange_buyorsell_btn = null;
        view_exchange_choose_accuracy.setOnClickListener(null);
        view_exchange_choose_accuracy = null;
        view_exchange_history_orderlist.setOnClickListener(null);
        view_exchange_history_orderlist = null;
    }
}
