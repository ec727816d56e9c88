/*
 * Connects ExchangeFragment's annotated fields to views in its layout. It sends clicks on the
 * favorite icon, the chart icon and the pair row to onIconClick. The three clickable views are
 * kept so unbind can remove their listeners. unbind also nulls every bound field, so the fragment
 * must not use those fields after it runs.
 */
package com.lanvilio.lbanknew.Modules.Exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.Common.RecyclerView.MyNestedRecycleView;
import com.lanvilio.lbanknew.R;

public class ExchangeFragment_ViewBinding implements Unbinder {
    private ExchangeFragment target;

    private View chooseView;
    private View klineIconView;
    private View pairLayoutView;

    @UiThread
    public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the view is missing or has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyNestedRecycleView.class);
        target.pairText = Utils.findRequiredViewAsType(source, R.id.frag_exchange_title, "field 'pairText'", TextView.class);
        target.item_market_pair_icon = Utils.findRequiredViewAsType(source, R.id.item_market_pair_icon, "field 'item_market_pair_icon'", ImageView.class);

        View view;
        subViewExchangeAddChoose: {
            // This view is both a field and a click target, so it is found once, cast for the
            // field, and then given the listener.
            view = Utils.findRequiredView(source, R.id.exchange_add_choose, "field 'exchangeAddChoose' and method 'onIconClick'");
            target.exchangeAddChoose = Utils.castView(view, R.id.exchange_add_choose, "field 'exchangeAddChoose'", ImageView.class);
            chooseView = view;
            // Each listener passes the clicked view, so onIconClick can switch on its id;
            // debouncing drops clicks that come too close together.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onIconClick(view);
                }
            });
        }
        subViewExchangeKlineIcon: {
            view = Utils.findRequiredView(source, R.id.exchange_kline_icon, "method 'onIconClick'");
            klineIconView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onIconClick(view);
                }
            });
        }
        subViewItemPairLayout: {
            view = Utils.findRequiredView(source, R.id.item_pair_layout, "method 'onIconClick'");
            pairLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onIconClick(view);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taken into a local so the fields can still be cleared after this.target is reset. A
        // second call throws because target is already null.
        ExchangeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.pairText = null;
        target.item_market_pair_icon = null;
        target.exchangeAddChoose = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment.
        chooseView.setOnClickListener(null);
        chooseView= null;

        klineIconView.setOnClickListener(null);
        klineIconView= null;

        pairLayoutView.setOnClickListener(null);
        pairLayoutView= null;
    }
}
