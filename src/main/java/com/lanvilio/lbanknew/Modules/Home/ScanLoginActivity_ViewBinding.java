/*
 * Wires ScanLoginActivity's confirm and cancel buttons to one debounced listener, which calls
 * onViewClicked with the clicked view. unbind removes both listeners and may run only once.
 */
package com.lanvilio.lbanknew.Modules.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class ScanLoginActivity_ViewBinding implements Unbinder {
  private ScanLoginActivity target;

  private View confirmView;
  private View cancelView;

  @UiThread
  public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
    // Looks up the buttons from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLoginActivity_ViewBinding(final ScanLoginActivity target, View source) {
    this.target = target;

    // One listener instance serves both buttons; onViewClicked tells them apart by the clicked
    // view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    confirmView = Utils.findRequiredView(source, R.id.scan_login_confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(listener);
    cancelView = Utils.findRequiredView(source, R.id.scan_login_cancel, "method 'onViewClicked'");
    cancelView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
