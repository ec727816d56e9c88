/*
 * Binds the reset-password screen's views into fields of a ResetPsdActivity and routes clicks on
 * the send and confirm views to its onViewClicked. The constructor looks up each view by id in the
 * given root. unbind later nulls those fields and removes the shared listener from both views.
 * unbind may run only once per binding; a second call throws IllegalStateException.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class ResetPsdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ResetPsdActivity target;

  /**
   * Kept so unbind can remove the click listener from these two views.
   */
  private View sendView;
  private View confirmView;

  @UiThread
  public ResetPsdActivity_ViewBinding(ResetPsdActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPsdActivity_ViewBinding(final ResetPsdActivity target, View source) {
    this.target = target;

    // One debounced listener serves both clickable views; the activity tells them apart by the
    // View it is passed.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.resetCodeInput = Utils.findRequiredViewAsType(source, R.id.reset_code_input, "field 'resetCodeInput'", EditText.class);
    // Found once as a plain View so that the same instance gets both the field cast and the
    // listener.
    sendView = Utils.findRequiredView(source, R.id.reset_code_send, "field 'resetCodeSend' and method 'onViewClicked'");
    target.resetCodeSend = Utils.castView(sendView, R.id.reset_code_send, "field 'resetCodeSend'", TextView.class);
    sendView.setOnClickListener(listener);
    target.resetPasswordInput = Utils.findRequiredViewAsType(source, R.id.reset_password_input, "field 'resetPasswordInput'", EditText.class);
    target.resetMakesureInput = Utils.findRequiredViewAsType(source, R.id.reset_makesure_input, "field 'resetMakesureInput'", EditText.class);
    target.resetGooglecodeInput = Utils.findRequiredViewAsType(source, R.id.reset_googlecode_input, "field 'resetGooglecodeInput'", EditText.class);
    // Confirm has a click handler but no field on the activity.
    confirmView = Utils.findRequiredView(source, R.id.reset_btn_confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPsdActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.resetCodeInput = null;
    target.resetCodeSend = null;
    target.resetPasswordInput = null;
    target.resetMakesureInput = null;
    target.resetGooglecodeInput = null;

    sendView.setOnClickListener(null);
    sendView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
