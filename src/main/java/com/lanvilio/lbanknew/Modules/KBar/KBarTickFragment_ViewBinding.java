/*
 * Connects the views of a KBarTickFragment layout to the fragment's fields and click handler, then
 * clears those links again on unbind. The constructor looks up each view by id and assigns it to
 * the fragment. Six views get a debouncing click listener, and every one of them forwards to the
 * same target.onClick. The six private view fields exist so that unbind can detach those listeners
 * after the fragment's own references are gone. The order of use is construct once, then call
 * unbind once.
 */
package com.lanvilio.lbanknew.Modules.KBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lanvilio.lbanknew.R;

/**
 * Each instance serves one fragment and one inflated view tree; the target is set to null once
 * unbinding starts.
 */
public class KBarTickFragment_ViewBinding implements Unbinder {
  private KBarTickFragment target;

  /**
   * This and the next five fields keep the clickable views only so unbind can remove their
   * listeners later.
   */
  private View addFavoriteView;

  private View monitorView;

  private View transparentLayoutView;

  private View kbarView;

  private View buyView;

  private View sellView;

  @UiThread
  public KBarTickFragment_ViewBinding(final KBarTickFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has a different type, so layout and fields must be changed together.
    target.chart_layout = Utils.findRequiredViewAsType(source, R.id.chart_layout, "field 'chart_layout'", LineChart.class);
    target.currentPriceValue = Utils.findRequiredViewAsType(source, R.id.current_price_value, "field 'currentPriceValue'", TextView.class);
    target.currentChangeValue = Utils.findRequiredViewAsType(source, R.id.current_change_value, "field 'currentChangeValue'", TextView.class);
    target.highValue = Utils.findRequiredViewAsType(source, R.id.high_value, "field 'highValue'", TextView.class);
    target.lowValue = Utils.findRequiredViewAsType(source, R.id.low_value, "field 'lowValue'", TextView.class);
    // The view is looked up once and used three ways: cast into the fragment's field, kept for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.add_favorite, "field 'addFavorite' and method 'onClick'");
    target.addFavorite = Utils.castView(view, R.id.add_favorite, "field 'addFavorite'", ImageView.class);
    addFavoriteView = view;
    // Rapid repeat taps are filtered before the fragment sees them. All six listeners call the
    // same onClick, so the fragment has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.item_market_pair_icon = Utils.findRequiredViewAsType(source, R.id.item_market_pair_icon, "field 'item_market_pair_icon'", ImageView.class);
    target.pair_name_first = Utils.findRequiredViewAsType(source, R.id.pair_name_first, "field 'pair_name_first'", TextView.class);
    target.pair_name_second = Utils.findRequiredViewAsType(source, R.id.pair_name_second, "field 'pair_name_second'", TextView.class);
    target.monitorIcon = Utils.findRequiredViewAsType(source, R.id.monitor_icon, "field 'monitorIcon'", ImageView.class);
    target.monitorText = Utils.findRequiredViewAsType(source, R.id.monitor_text, "field 'monitorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.monitor, "field 'monitor' and method 'onClick'");
    target.monitor = Utils.castView(view, R.id.monitor, "field 'monitor'", LinearLayout.class);
    monitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The transparent layout, kbar, buy and sell views are bound only for clicks and get no field
    // on the fragment.
    view = Utils.findRequiredView(source, R.id.transparent_layout, "method 'onClick'");
    transparentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kbar, "method 'onClick'");
    kbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell, "method 'onClick'");
    sellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call super, or the listeners are never detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    KBarTickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so a second call fails at the check above.
    this.target = null;

    target.chart_layout = null;
    target.currentPriceValue = null;
    target.currentChangeValue = null;
    target.highValue = null;
    target.lowValue = null;
    target.addFavorite = null;
    target.item_market_pair_icon = null;
    target.pair_name_first = null;
    target.pair_name_second = null;
    target.monitorIcon = null;
    target.monitorText = null;
    target.monitor = null;

    // The listeners are removed here because each one holds the fragment. Leaving them in place
    // would keep the fragment reachable through the views.
    addFavoriteView.setOnClickListener(null);
    addFavoriteView = null;
    monitorView.setOnClickListener(null);
    monitorView = null;
    transparentLayoutView.setOnClickListener(null);
    transparentLayoutView = null;
    kbarView.setOnClickListener(null);
    kbarView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    sellView.setOnClickListener(null);
    sellView = null;
  }
}
