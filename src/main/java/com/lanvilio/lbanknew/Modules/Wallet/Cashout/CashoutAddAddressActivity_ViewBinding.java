/*
 * Binds the three input fields of CashoutAddAddressActivity and routes the confirm button to its
 * no-argument onViewClicked through a debouncing listener. Only the confirm view is kept besides
 * the target, so unbind can detach its listener.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class CashoutAddAddressActivity_ViewBinding implements Unbinder {
  private CashoutAddAddressActivity target;

  private View confirmView;

  @UiThread
  public CashoutAddAddressActivity_ViewBinding(CashoutAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashoutAddAddressActivity_ViewBinding(final CashoutAddAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not an EditText.
    target.addAddressAddress = Utils.findRequiredViewAsType(source, R.id.add_address_address, "field 'addAddressAddress'", EditText.class);
    target.addAddressMemo = Utils.findRequiredViewAsType(source, R.id.add_address_memo, "field 'addAddressMemo'", EditText.class);
    target.addAddressLabel = Utils.findRequiredViewAsType(source, R.id.add_address_label, "field 'addAddressLabel'", EditText.class);
    // The confirm button is not stored on the activity; this binding holds the only reference it
    // needs.
    confirmView = Utils.findRequiredView(source, R.id.add_address_confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashoutAddAddressActivity target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAddressAddress = null;
    target.addAddressMemo = null;
    target.addAddressLabel = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
