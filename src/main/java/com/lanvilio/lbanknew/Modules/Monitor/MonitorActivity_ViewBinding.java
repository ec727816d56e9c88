/*
 * Binds a MonitorActivity's price label, price input and clear button. Clicks on the set and clear
 * views go through one debounced listener to the activity's onViewClicked. unbind nulls the three
 * fields, removes the listener from both views, and throws if it is called again.
 */
package com.lanvilio.lbanknew.Modules.Monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class MonitorActivity_ViewBinding implements Unbinder {
  private MonitorActivity target;

  /**
   * Kept so unbind can remove the listener from these views.
   */
  private View setView;
  private View clearView;

  @UiThread
  public MonitorActivity_ViewBinding(MonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorActivity_ViewBinding(final MonitorActivity target, View source) {
    this.target = target;

    // Shared by both clickable views; being debounced, it ignores rapid repeat clicks.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.monitorCurrentPrice = Utils.findRequiredViewAsType(source, R.id.monitor_current_price, "field 'monitorCurrentPrice'", TextView.class);
    target.monitorPriceInput = Utils.findRequiredViewAsType(source, R.id.monitor_price_input, "field 'monitorPriceInput'", EditText.class);
    // Set has a click handler only, with no field on the activity.
    setView = Utils.findRequiredView(source, R.id.monitor_set, "method 'onViewClicked'");
    setView.setOnClickListener(listener);
    // Clear is both a field and a click target, so it is found once and then cast.
    clearView = Utils.findRequiredView(source, R.id.monitor_clear, "field 'monitorClear' and method 'onViewClicked'");
    target.monitorClear = Utils.castView(clearView, R.id.monitor_clear, "field 'monitorClear'", Button.class);
    clearView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorActivity target = this.target;
    // Guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monitorCurrentPrice = null;
    target.monitorPriceInput = null;
    target.monitorClear = null;

    setView.setOnClickListener(null);
    setView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
