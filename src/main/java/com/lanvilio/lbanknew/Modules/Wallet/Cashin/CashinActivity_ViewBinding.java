/*
 * Binds CashinActivity's view fields by id from a root view and routes both copy buttons to its
 * onViewClicked. The binding keeps the target and the two clickable views, so unbind can clear the
 * fields and detach the listeners, and it refuses a second call.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class CashinActivity_ViewBinding implements Unbinder {
  private CashinActivity target;

  private View copyAddressView;
  private View copyMemoView;

  @UiThread
  public CashinActivity_ViewBinding(CashinActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashinActivity_ViewBinding(final CashinActivity target, View source) {
    this.target = target;

    // One debouncing listener serves both copy buttons; it forwards the clicked view so the
    // activity can tell them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type.
    target.cashinQrcode = Utils.findRequiredViewAsType(source, R.id.cashin_qrcode, "field 'cashinQrcode'", ImageView.class);
    target.cashinAddress = Utils.findRequiredViewAsType(source, R.id.cashin_address, "field 'cashinAddress'", TextView.class);
    target.cashinMemoLl = Utils.findRequiredViewAsType(source, R.id.cashin_memo_ll, "field 'cashinMemoLl'", LinearLayout.class);
    target.cashinMemo = Utils.findRequiredViewAsType(source, R.id.cashin_memo, "field 'cashinMemo'", TextView.class);
    target.cashinNotice = Utils.findRequiredViewAsType(source, R.id.cashin_notice, "field 'cashinNotice'", TextView.class);
    copyAddressView = Utils.findRequiredView(source, R.id.cashin_copy_address, "method 'onViewClicked'");
    copyAddressView.setOnClickListener(listener);
    copyMemoView = Utils.findRequiredView(source, R.id.cashin_copy_memo, "method 'onViewClicked'");
    copyMemoView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashinActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashinQrcode = null;
    target.cashinAddress = null;
    target.cashinMemoLl = null;
    target.cashinMemo = null;
    target.cashinNotice = null;

    copyAddressView.setOnClickListener(null);
    copyAddressView = null;
    copyMemoView.setOnClickListener(null);
    copyMemoView = null;
  }
}
