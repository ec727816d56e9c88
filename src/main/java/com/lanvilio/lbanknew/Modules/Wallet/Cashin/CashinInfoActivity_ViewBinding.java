/*
 * Binds the five text views of CashinInfoActivity by id from a root view, with no click handlers.
 * Unbind nulls those fields and clears the stored target, so a second call throws.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class CashinInfoActivity_ViewBinding implements Unbinder {
  private CashinInfoActivity target;

  @UiThread
  public CashinInfoActivity_ViewBinding(CashinInfoActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashinInfoActivity_ViewBinding(CashinInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.cashinInfoAmount = Utils.findRequiredViewAsType(source, R.id.cashin_info_amount, "field 'cashinInfoAmount'", TextView.class);
    target.cashinInfoAddress = Utils.findRequiredViewAsType(source, R.id.cashin_info_address, "field 'cashinInfoAddress'", TextView.class);
    target.cashinInfoTime = Utils.findRequiredViewAsType(source, R.id.cashin_info_time, "field 'cashinInfoTime'", TextView.class);
    target.cashinInfoType = Utils.findRequiredViewAsType(source, R.id.cashin_info_type, "field 'cashinInfoType'", TextView.class);
    target.cashinInfoHash = Utils.findRequiredViewAsType(source, R.id.cashin_info_hash, "field 'cashinInfoHash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashinInfoActivity target = this.target;
    // A null target means unbind already ran, which is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashinInfoAmount = null;
    target.cashinInfoAddress = null;
    target.cashinInfoTime = null;
    target.cashinInfoType = null;
    target.cashinInfoHash = null;
  }
}
