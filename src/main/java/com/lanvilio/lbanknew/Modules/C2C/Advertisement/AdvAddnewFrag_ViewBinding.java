/*
 * Binds the views of the advertisement-creation fragment's layout to the fragment's fields and
 * wires two click listeners to its onViewClicked. The constructor looks up each view by id under
 * source and fails if one is missing or has the wrong type. unbind reverses all of this and may
 * run only once. The two clickable views are kept here so their listeners can be removed later.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.Common.EditText.PriceAndAmountEditText;
import com.lanvilio.lbanknew.R;

/** AdvAddnewFrag 的 ButterKnife 视图绑定 */
public class AdvAddnewFrag_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private AdvAddnewFrag target;

    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    private View advSellAllView;
    private View makesureView;

    @UiThread
    public AdvAddnewFrag_ViewBinding(final AdvAddnewFrag target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under source or the view is not of the given
        // class; the description string names the field in that error.
        target.advTradeBuy = Utils.findRequiredViewAsType(source, R.id.adv_trade_buy, "field 'advTradeBuy'", RadioButton.class);
        target.advTradeSell = Utils.findRequiredViewAsType(source, R.id.adv_trade_sell, "field 'advTradeSell'", RadioButton.class);
        target.advTradetype = Utils.findRequiredViewAsType(source, R.id.adv_tradetype, "field 'advTradetype'", RadioGroup.class);
        target.advTradeTitle = Utils.findRequiredViewAsType(source, R.id.adv_trade_title, "field 'advTradeTitle'", TextView.class);
        target.advSellMax = Utils.findRequiredViewAsType(source, R.id.adv_sell_max, "field 'advSellMax'", PriceAndAmountEditText.class);
        // Found first as a plain View so the same reference serves both the typed field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.adv_sell_all, "field 'advSellAll' and method 'onViewClicked'");
        target.advSellAll = Utils.castView(view, R.id.adv_sell_all, "field 'advSellAll'", TextView.class);
        advSellAllView = view;
        // A debounced listener that drops clicks arriving before the previous click has been
        // handled. Both clickable views forward to the fragment's one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.advCoin = Utils.findRequiredViewAsType(source, R.id.adv_coin, "field 'advCoin'", TextView.class);
        // Field and id names differ here: advSellMixLimit reads adv_sell_mix and advSellMaxLimit
        // reads adv_sell_limit.
        target.advSellMixLimit = Utils.findRequiredViewAsType(source, R.id.adv_sell_mix, "field 'advSellMixLimit'", EditText.class);
        target.advSellMaxTitle = Utils.findRequiredViewAsType(source, R.id.adv_sell_max_title, "field 'advSellMaxTitle'", TextView.class);
        target.advSellMaxLimit = Utils.findRequiredViewAsType(source, R.id.adv_sell_limit, "field 'advSellMaxLimit'", EditText.class);
        target.advCny = Utils.findRequiredViewAsType(source, R.id.adv_cny, "field 'advCny'", TextView.class);
        target.advSellMixTitle = Utils.findRequiredViewAsType(source, R.id.adv_sell_mix_title, "field 'advSellMixTitle'", TextView.class);
        target.advPrice = Utils.findRequiredViewAsType(source, R.id.adv_price, "field 'advPrice'", PriceAndAmountEditText.class);
        target.advPsd = Utils.findRequiredViewAsType(source, R.id.adv_psd, "field 'advPsd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.makesure, "field 'makesure' and method 'onViewClicked'");
        target.makesure = Utils.castView(view, R.id.makesure, "field 'makesure'", Button.class);
        makesureView = view;
        // The same debounced forwarding as for advSellAll.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pricetitle = Utils.findRequiredViewAsType(source, R.id.pricetitle, "field 'pricetitle'", TextView.class);
        target.advSellMixAmount = Utils.findRequiredViewAsType(source, R.id.adv_sell_mix_amount, "field 'advSellMixAmount'", TextView.class);
        target.advSellMaxAmount = Utils.findRequiredViewAsType(source, R.id.adv_sell_limit_amount, "field 'advSellMaxAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvAddnewFrag target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is cleared so the fragment keeps no views from this layout after
        // unbind.
        target.advTradeBuy = null;
        target.advTradeSell = null;
        target.advTradetype = null;
        target.advTradeTitle = null;
        target.advSellMax = null;
        target.advSellAll = null;
        target.advCoin = null;
        target.advSellMixLimit = null;
        target.advSellMaxTitle = null;
        target.advSellMaxLimit = null;
        target.advCny = null;
        target.advSellMixTitle = null;
        target.advPrice = null;
        target.advPsd = null;
        target.makesure = null;
        target.pricetitle = null;
        target.advSellMixAmount = null;
        target.advSellMaxAmount = null;

        // Listeners are removed before the views are dropped, so the views no longer reference the
        // fragment through them.
        advSellAllView.setOnClickListener(null);
        advSellAllView = null;
        makesureView.setOnClickListener(null);
        makesureView = null;
    }
}
