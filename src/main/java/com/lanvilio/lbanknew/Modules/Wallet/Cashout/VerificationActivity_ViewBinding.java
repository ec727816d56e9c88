/*
 * Wires VerificationActivity's view fields and click handling to a view tree, and undoes that
 * wiring. The constructor looks up each view by id and casts it to the field's type. The send-code
 * and confirm views get listeners that forward to onViewClicked. unbind clears the fields and both
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private VerificationActivity target;

  /**
   * Saved so unbind removes the listener from the same view it was set on.
   */
  private View viewMakesure;

  private View viewSendemailcode;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Binds against the window's decor view, so ids anywhere in the content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is absent or the view has a different type.
    target.verify_title = Utils.findRequiredViewAsType(source, R.id.verify_title, "field 'verify_title'", TextView.class);
    target.emailcode = Utils.findRequiredViewAsType(source, R.id.emailcode, "field 'emailcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendemailcode, "field 'sendemailcode' and method 'onViewClicked'");
    target.sendemailcode = Utils.castView(view, R.id.sendemailcode, "field 'sendemailcode'", TextView.class);
    viewSendemailcode = view;
    // The debouncing listener ignores further clicks until it resets, which damps double taps on
    // either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.googlecode = Utils.findRequiredViewAsType(source, R.id.googlecode, "field 'googlecode'", EditText.class);
    target.googlecodell = Utils.findRequiredViewAsType(source, R.id.googlecodell, "field 'googlecodell'", LinearLayout.class);
    target.psd = Utils.findRequiredViewAsType(source, R.id.psd, "field 'psd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.makesure, "field 'makesure' and method 'onViewClicked'");
    target.makesure = Utils.castView(view, R.id.makesure, "field 'makesure'", Button.class);
    viewMakesure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.paypwdll = Utils.findRequiredViewAsType(source, R.id.paypwdll, "field 'paypwdll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify_title = null;
    target.emailcode = null;
    target.sendemailcode = null;
    target.googlecode = null;
    target.googlecodell = null;
    target.psd = null;
    target.makesure = null;
    target.paypwdll = null;

    // Uses the saved views, since the activity's fields were already nulled above.
    viewSendemailcode.setOnClickListener(null);
    viewSendemailcode = null;
    viewMakesure.setOnClickListener(null);
    viewMakesure = null;
  }
}
