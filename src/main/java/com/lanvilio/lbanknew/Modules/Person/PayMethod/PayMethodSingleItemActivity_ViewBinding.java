/*
 * Binds four text views of a PayMethodSingleItemActivity to its fields when constructed, and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view,
 * while the two-argument form searches whatever root it is given. Each lookup is required, so a
 * missing id or a widget of the wrong type stops construction with an exception that names the
 * field.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class PayMethodSingleItemActivity_ViewBinding implements Unbinder {
  private PayMethodSingleItemActivity target;

  @UiThread
  public PayMethodSingleItemActivity_ViewBinding(PayMethodSingleItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodSingleItemActivity_ViewBinding(PayMethodSingleItemActivity target, View source) {
    this.target = target;

    target.singleUserName = Utils.findRequiredViewAsType(source, R.id.single_user_name, "field 'singleUserName'", TextView.class);
    target.singleAccount = Utils.findRequiredViewAsType(source, R.id.single_account, "field 'singleAccount'", TextView.class);
    target.singleBankName = Utils.findRequiredViewAsType(source, R.id.single_bank_name, "field 'singleBankName'", TextView.class);
    target.singleBranchName = Utils.findRequiredViewAsType(source, R.id.single_branch_name, "field 'singleBranchName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodSingleItemActivity target = this.target;
    // The target reference doubles as the bound flag: after the first unbind it is null, so a
    // second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleUserName = null;
    target.singleAccount = null;
    target.singleBankName = null;
    target.singleBranchName = null;
  }
}
