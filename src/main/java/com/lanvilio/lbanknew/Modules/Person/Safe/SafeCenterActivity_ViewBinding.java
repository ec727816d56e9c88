/*
 * Binds five views of SafeCenterActivity and sends taps on five views to its onViewClicked(View)
 * through a single shared listener. The pattern switch is both a field and a click target, so it
 * goes into clickViews as the already-cast field instead of being looked up a second time.
 */
package com.lanvilio.lbanknew.Modules.Person.Safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class SafeCenterActivity_ViewBinding implements Unbinder {
  private SafeCenterActivity target;

  /**
   * Holds exactly the views that received the listener, filled in the constructor, so unbind can
   * detach them in one loop.
   */
  private View[] clickViews;

  @UiThread
  public SafeCenterActivity_ViewBinding(SafeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCenterActivity_ViewBinding(final SafeCenterActivity target, View source) {
    this.target = target;

    // One listener instance serves all five clickable views; the activity distinguishes them by
    // the View argument.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.safePhoneState = Utils.findRequiredViewAsType(source, R.id.safe_phone_state, "field 'safePhoneState'", TextView.class);
    target.safeEmailState = Utils.findRequiredViewAsType(source, R.id.safe_email_state, "field 'safeEmailState'", TextView.class);
    target.safeFundState = Utils.findRequiredViewAsType(source, R.id.safe_fund_state, "field 'safeFundState'", TextView.class);
    target.safeGoogleState = Utils.findRequiredViewAsType(source, R.id.safe_google_state, "field 'safeGoogleState'", TextView.class);
    // Cast to CompoundButton but listened to through setOnClickListener, so a tap that toggles the
    // switch is reported through onViewClicked rather than a checked-change callback.
    target.safePatternSwitch = Utils.findRequiredViewAsType(source, R.id.safe_pattern_switch, "field 'safePatternSwitch' and method 'onViewClicked'", CompoundButton.class);
    clickViews = new View[] {
        Utils.findRequiredView(source, R.id.safe_phone, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.safe_email, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.safe_login_password, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.safe_fund_password, "method 'onViewClicked'"),
        target.safePatternSwitch};
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safePhoneState = null;
    target.safeEmailState = null;
    target.safeFundState = null;
    target.safeGoogleState = null;
    target.safePatternSwitch = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // A second unbind never reaches this point, because the target check above throws first.
    clickViews = null;
  }
}
