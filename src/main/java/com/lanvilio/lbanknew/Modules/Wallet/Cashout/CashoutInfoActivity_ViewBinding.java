/*
 * Binds the seven text views and the cancel button of CashoutInfoActivity and routes cancel clicks
 * to its onViewClicked through a debouncing listener. The cancel view is kept alongside the target
 * so unbind can clear all eight fields and detach the listener; calling unbind a second time
 * throws.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class CashoutInfoActivity_ViewBinding implements Unbinder {
  private CashoutInfoActivity target;

  private View cancelView;

  @UiThread
  public CashoutInfoActivity_ViewBinding(CashoutInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashoutInfoActivity_ViewBinding(final CashoutInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.cashoutInfoAmount = Utils.findRequiredViewAsType(source, R.id.cashout_info_amount, "field 'cashoutInfoAmount'", TextView.class);
    target.cashoutInfoStatus = Utils.findRequiredViewAsType(source, R.id.cashout_info_status, "field 'cashoutInfoStatus'", TextView.class);
    target.cashoutInfoFee = Utils.findRequiredViewAsType(source, R.id.cashout_info_fee, "field 'cashoutInfoFee'", TextView.class);
    target.cashoutInfoAddress = Utils.findRequiredViewAsType(source, R.id.cashout_info_address, "field 'cashoutInfoAddress'", TextView.class);
    target.cashoutInfoMemo = Utils.findRequiredViewAsType(source, R.id.cashout_info_memo, "field 'cashoutInfoMemo'", TextView.class);
    target.cashoutInfoHash = Utils.findRequiredViewAsType(source, R.id.cashout_info_hash, "field 'cashoutInfoHash'", TextView.class);
    target.cashoutInfoReason = Utils.findRequiredViewAsType(source, R.id.cashout_info_reason, "field 'cashoutInfoReason'", TextView.class);
    // The cancel view is found once, then cast to Button for the field, and the same view receives
    // the click listener.
    cancelView = Utils.findRequiredView(source, R.id.cashout_info_cancel, "field 'cashoutInfoCancel' and method 'onViewClicked'");
    target.cashoutInfoCancel = Utils.castView(cancelView, R.id.cashout_info_cancel, "field 'cashoutInfoCancel'", Button.class);
    // The debouncing listener ignores a second tap arriving before the first is handled, so a
    // quick double tap sends one cancel request.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashoutInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashoutInfoAmount = null;
    target.cashoutInfoStatus = null;
    target.cashoutInfoFee = null;
    target.cashoutInfoAddress = null;
    target.cashoutInfoMemo = null;
    target.cashoutInfoHash = null;
    target.cashoutInfoReason = null;
    target.cashoutInfoCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
