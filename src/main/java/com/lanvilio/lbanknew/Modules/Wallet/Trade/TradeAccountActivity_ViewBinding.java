/*
 * Connects TradeAccountActivity to its layout. The constructor looks up each required view by id
 * under the given root, stores it in the matching activity field, and hooks the three action areas
 * to onViewClicked. unbind reverses this by clearing the fields and click listeners, and may be
 * called only once per binding.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lanvilio.lbanknew.Common.ViewPager.CustomScrollViewPager;
import com.lanvilio.lbanknew.R;

public class TradeAccountActivity_ViewBinding implements Unbinder {
  private TradeAccountActivity target;

  private View cashinView;
  private View cashoutView;
  private View exchangeView;

  @UiThread
  public TradeAccountActivity_ViewBinding(TradeAccountActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeAccountActivity_ViewBinding(final TradeAccountActivity target, View source) {
    this.target = target;

    View view;
    target.price_unit_text = Utils.findRequiredViewAsType(source, R.id.price_unit_text, "field 'price_unit_text'", TextView.class);
    target.accountTablayoutTitles = Utils.findRequiredViewAsType(source, R.id.account_tablayout_titles, "field 'accountTablayoutTitles'", CommonTabLayout.class);
    // findRequiredView throws, quoting this description, when the id is missing from the layout,
    // which names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.trade_cashin_ll, "field 'tradeCashinLl' and method 'onViewClicked'");
    target.tradeCashinLl = Utils.castView(view, R.id.trade_cashin_ll, "field 'tradeCashinLl'", LinearLayout.class);
    // Kept so that unbind can still detach the listener after the activity field has been cleared.
    cashinView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a quick double
    // tap reaches onViewClicked once. All three areas share that handler and are told apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_cashout_ll, "field 'tradeCashoutLl' and method 'onViewClicked'");
    target.tradeCashoutLl = Utils.castView(view, R.id.trade_cashout_ll, "field 'tradeCashoutLl'", LinearLayout.class);
    cashoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_exchange_ll, "field 'tradeExchangeLl' and method 'onViewClicked'");
    target.tradeExchangeLl = Utils.castView(view, R.id.trade_exchange_ll, "field 'tradeExchangeLl'", LinearLayout.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tradeAccountTitle = Utils.findRequiredViewAsType(source, R.id.trade_account_title, "field 'tradeAccountTitle'", TextView.class);
    target.tradeacountFree = Utils.findRequiredViewAsType(source, R.id.tradeacount_free, "field 'tradeacountFree'", TextView.class);
    target.tradeacountFreeze = Utils.findRequiredViewAsType(source, R.id.tradeacount_freeze, "field 'tradeacountFreeze'", TextView.class);
    target.tradeacountAllCny = Utils.findRequiredViewAsType(source, R.id.tradeacount_all_cny, "field 'tradeacountAllCny'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    target.trade_account_ll = Utils.findRequiredViewAsType(source, R.id.trade_account_ll, "field 'trade_account_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeAccountActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price_unit_text = null;
    target.accountTablayoutTitles = null;
    target.tradeCashinLl = null;
    target.tradeCashoutLl = null;
    target.tradeExchangeLl = null;
    target.tradeAccountTitle = null;
    target.tradeacountFree = null;
    target.tradeacountFreeze = null;
    target.tradeacountAllCny = null;
    target.viewPager = null;
    target.trade_account_ll = null;

    // The listeners are removed because the anonymous listeners hold the activity through target,
    // and the views would otherwise keep them.
    cashinView.setOnClickListener(null);
    cashinView = null;
    cashoutView.setOnClickListener(null);
    cashoutView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
  }
}
