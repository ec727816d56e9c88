/*
 * Binds the list and the bottom button of CashoutAddressListRecentActivity and routes button
 * clicks to its onViewClicked through a debouncing listener. The button view is kept separately so
 * unbind can detach the listener after clearing the activity's fields.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class CashoutAddressListRecentActivity_ViewBinding implements Unbinder {
  private CashoutAddressListRecentActivity target;

  private View buttonView;

  @UiThread
  public CashoutAddressListRecentActivity_ViewBinding(CashoutAddressListRecentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashoutAddressListRecentActivity_ViewBinding(final CashoutAddressListRecentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button is both a field and a click target, so it is looked up once and then cast to
    // Button, which throws if the view has another type.
    buttonView = Utils.findRequiredView(source, R.id.cashout_address_button, "field 'cashoutAddressButton' and method 'onViewClicked'");
    target.cashoutAddressButton = Utils.castView(buttonView, R.id.cashout_address_button, "field 'cashoutAddressButton'", Button.class);
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashoutAddressListRecentActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cashoutAddressButton = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
