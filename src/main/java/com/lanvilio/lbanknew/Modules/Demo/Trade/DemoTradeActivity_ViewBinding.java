/*
 * Binds DemoTradeActivity's close view to its onClick through a debouncing click listener, and
 * clears that binding in unbind.
 */
package com.lanvilio.lbanknew.Modules.Demo.Trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class DemoTradeActivity_ViewBinding implements Unbinder {
  private DemoTradeActivity target;

  private View closeView;

  @UiThread
  public DemoTradeActivity_ViewBinding(DemoTradeActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoTradeActivity_ViewBinding(final DemoTradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if R.id.close is absent; the string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
