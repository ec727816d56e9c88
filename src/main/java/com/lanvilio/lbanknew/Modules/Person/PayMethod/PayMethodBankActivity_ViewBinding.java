/*
 * Binds PayMethodBankActivity's bank form: a user-name label, three InputEditext fields for the
 * card, bank name and branch inputs, and a confirm button. Clicks on the scan view and the confirm
 * button both go through one debounced listener to the activity's onViewClicked. unbind clears the
 * five fields, removes the listener from both clickable views, and throws if it is called twice.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.Common.EditText.InputEditext;
import com.lanvilio.lbanknew.R;

public class PayMethodBankActivity_ViewBinding implements Unbinder {
  private PayMethodBankActivity target;

  /**
   * Kept only so unbind can remove its listener; scan has no field on the activity.
   */
  private View bankScanView;

  private View makesureView;

  @UiThread
  public PayMethodBankActivity_ViewBinding(PayMethodBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodBankActivity_ViewBinding(final PayMethodBankActivity target, View source) {
    this.target = target;

    target.bankUserName = Utils.findRequiredViewAsType(source, R.id.bank_user_name, "field 'bankUserName'", TextView.class);
    target.bankCardInput = Utils.findRequiredViewAsType(source, R.id.bank_card_input, "field 'bankCardInput'", InputEditext.class);
    target.bankNameInput = Utils.findRequiredViewAsType(source, R.id.bank_name_input, "field 'bankNameInput'", InputEditext.class);
    target.bankBranchInput = Utils.findRequiredViewAsType(source, R.id.bank_branch_input, "field 'bankBranchInput'", InputEditext.class);
    // One listener instance serves both views; the activity tells them apart by the View it is
    // passed.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    bankScanView = Utils.findRequiredView(source, R.id.bank_scan, "method 'onViewClicked'");
    bankScanView.setOnClickListener(click);
    // Looked up once as a View and then cast, so the field and the listener target the same
    // instance.
    makesureView = Utils.findRequiredView(source, R.id.makesure, "field 'makesure' and method 'onViewClicked'");
    target.makesure = Utils.castView(makesureView, R.id.makesure, "field 'makesure'", Button.class);
    makesureView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodBankActivity target = this.target;
    // Guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankUserName = null;
    target.bankCardInput = null;
    target.bankNameInput = null;
    target.bankBranchInput = null;
    target.makesure = null;

    // Removing the listeners drops the views' reference to the activity, which the anonymous
    // listener captures.
    bankScanView.setOnClickListener(null);
    bankScanView = null;
    makesureView.setOnClickListener(null);
    makesureView = null;
  }
}
