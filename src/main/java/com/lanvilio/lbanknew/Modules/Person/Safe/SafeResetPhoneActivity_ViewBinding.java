/*
 * Binds the reset-phone screen's inputs and its three send-code labels, and routes taps on those
 * labels and the makesure button to SafeResetPhoneActivity.onViewClicked(View). The listener is
 * attached straight to the activity's typed fields, so unbind has to detach through those fields
 * before nulling them.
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

public class SafeResetPhoneActivity_ViewBinding implements Unbinder {
  private SafeResetPhoneActivity target;

  /**
   * The makesure button is the only clickable view not stored on the activity, so it needs its own
   * field here for unbind.
   */
  private View makesureView;

  @UiThread
  public SafeResetPhoneActivity_ViewBinding(SafeResetPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeResetPhoneActivity_ViewBinding(final SafeResetPhoneActivity target, View source) {
    this.target = target;

    // One listener is shared by all four clickable views, and the activity tells them apart by the
    // View argument.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.resetphoneOldcode = Utils.findRequiredViewAsType(source, R.id.resetphone_oldcode, "field 'resetphoneOldcode'", EditText.class);
    // Found and cast in one step, then given the shared listener. The phone-code and email-code
    // labels below follow the same pattern.
    target.resetphoneSendoldcode = Utils.findRequiredViewAsType(source, R.id.resetphone_sendoldcode, "field 'resetphoneSendoldcode' and method 'onViewClicked'", TextView.class);
    target.resetphoneSendoldcode.setOnClickListener(listener);
    target.resetphoneNumber = Utils.findRequiredViewAsType(source, R.id.resetphone_number, "field 'resetphoneNumber'", EditText.class);
    target.resetphonePhonecode = Utils.findRequiredViewAsType(source, R.id.resetphone_phonecode, "field 'resetphonePhonecode'", EditText.class);
    target.resetphoneSendphonecode = Utils.findRequiredViewAsType(source, R.id.resetphone_sendphonecode, "field 'resetphoneSendphonecode' and method 'onViewClicked'", TextView.class);
    target.resetphoneSendphonecode.setOnClickListener(listener);
    target.resetphoneEmailcode = Utils.findRequiredViewAsType(source, R.id.resetphone_emailcode, "field 'resetphoneEmailcode'", EditText.class);
    target.resetphoneSendemailcode = Utils.findRequiredViewAsType(source, R.id.resetphone_sendemailcode, "field 'resetphoneSendemailcode' and method 'onViewClicked'", TextView.class);
    target.resetphoneSendemailcode.setOnClickListener(listener);
    // Typed as plain View, so any widget at this id satisfies the lookup.
    target.resetphoneEmailcodell = Utils.findRequiredViewAsType(source, R.id.resetphone_emailcodell, "field 'resetphoneEmailcodell'", View.class);
    target.resetphoneGooglecode = Utils.findRequiredViewAsType(source, R.id.resetphone_googlecode, "field 'resetphoneGooglecode'", EditText.class);
    makesureView = Utils.findRequiredView(source, R.id.makesure, "method 'onViewClicked'");
    makesureView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeResetPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are cleared before the fields are nulled, because these three labels are reachable
    // only through the target's fields. Reversing the order would dereference null.
    target.resetphoneSendoldcode.setOnClickListener(null);
    target.resetphoneSendphonecode.setOnClickListener(null);
    target.resetphoneSendemailcode.setOnClickListener(null);
    target.resetphoneOldcode = null;
    target.resetphoneSendoldcode = null;
    target.resetphoneNumber = null;
    target.resetphonePhonecode = null;
    target.resetphoneSendphonecode = null;
    target.resetphoneEmailcode = null;
    target.resetphoneSendemailcode = null;
    target.resetphoneEmailcodell = null;
    target.resetphoneGooglecode = null;

    makesureView.setOnClickListener(null);
    makesureView = null;
  }
}
