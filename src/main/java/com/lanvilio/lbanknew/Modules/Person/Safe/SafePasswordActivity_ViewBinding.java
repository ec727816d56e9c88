/*
 * Binds SafePasswordActivity's code, new-password and confirm inputs plus the send-code label.
 * Taps on the send-code label and on the makesure button go to onViewClicked(View) through one
 * listener, and unbind detaches it from both.
 */
package com.lanvilio.lbanknew.Modules.Person.Safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class SafePasswordActivity_ViewBinding implements Unbinder {
  private SafePasswordActivity target;

  /**
   * Raw view for the send-code label, kept apart from the activity's typed field so unbind can
   * still remove its listener after that field is nulled.
   */
  private View sendView;
  private View makesureView;

  @UiThread
  public SafePasswordActivity_ViewBinding(SafePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafePasswordActivity_ViewBinding(final SafePasswordActivity target, View source) {
    this.target = target;

    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.passwordCodeInput = Utils.findRequiredViewAsType(source, R.id.password_code_input, "field 'passwordCodeInput'", EditText.class);
    // Looked up as a plain View so the listener can be attached, then cast to TextView for the
    // activity's field. A widget of another type fails at the cast with an exception naming
    // passwordCodeSend.
    sendView = Utils.findRequiredView(source, R.id.password_code_send, "field 'passwordCodeSend' and method 'onViewClicked'");
    target.passwordCodeSend = Utils.castView(sendView, R.id.password_code_send, "field 'passwordCodeSend'", TextView.class);
    sendView.setOnClickListener(listener);
    target.passwordNewInput = Utils.findRequiredViewAsType(source, R.id.password_new_input, "field 'passwordNewInput'", EditText.class);
    target.passwordMakesureInput = Utils.findRequiredViewAsType(source, R.id.password_makesure_input, "field 'passwordMakesureInput'", EditText.class);
    // The makesure button has no field on the activity; this binding holds the only reference to
    // it.
    makesureView = Utils.findRequiredView(source, R.id.makesure, "method 'onViewClicked'");
    makesureView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordCodeInput = null;
    target.passwordCodeSend = null;
    target.passwordNewInput = null;
    target.passwordMakesureInput = null;

    // Both views share one listener object, which is detached from each in turn.
    sendView.setOnClickListener(null);
    sendView = null;
    makesureView.setOnClickListener(null);
    makesureView = null;
  }
}
