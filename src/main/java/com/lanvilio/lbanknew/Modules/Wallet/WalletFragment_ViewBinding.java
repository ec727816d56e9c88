/*
 * Binds the wallet screen's views into WalletFragment's fields by id and clears them again. The
 * constructor looks up each of the thirteen views in source and stores it in the target. unbind
 * can succeed once, after which those fields are null.
 */
package com.lanvilio.lbanknew.Modules.Wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.lanvilio.lbanknew.R;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ObservableRecyclerView.class);
    target.walletAmountBtc = Utils.findRequiredViewAsType(source, R.id.wallet_amount_btc, "field 'walletAmountBtc'", TextView.class);
    target.walletAmountCny = Utils.findRequiredViewAsType(source, R.id.wallet_amount_cny, "field 'walletAmountCny'", TextView.class);
    target.header_center_layout = Utils.findRequiredViewAsType(source, R.id.header_center_layout, "field 'header_center_layout'", RelativeLayout.class);
    target.walletAmountCheck = Utils.findRequiredViewAsType(source, R.id.wallet_amount_check, "field 'walletAmountCheck'", CheckBox.class);
    target.walletSearch = Utils.findRequiredViewAsType(source, R.id.wallet_search, "field 'walletSearch'", EditText.class);
    target.walletCheck = Utils.findRequiredViewAsType(source, R.id.wallet_check, "field 'walletCheck'", SwitchCompat.class);
    target.wallet_total_text = Utils.findRequiredViewAsType(source, R.id.wallet_total_text, "field 'wallet_total_text'", TextView.class);
    target.total_title_text = Utils.findRequiredViewAsType(source, R.id.total_title_text, "field 'total_title_text'", TextView.class);
    target.wallet_top_amount_cyn = Utils.findRequiredViewAsType(source, R.id.wallet_top_amount_cyn, "field 'wallet_top_amount_cyn'", TextView.class);
    target.walletTopAmountCheck = Utils.findRequiredViewAsType(source, R.id.wallet_top_amount_check, "field 'walletTopAmountCheck'", CheckBox.class);
    target.walletSearchll = Utils.findRequiredViewAsType(source, R.id.wallet_search_ll, "field 'walletSearchll'", LinearLayout.class);
    target.walletExchange = Utils.findRequiredViewAsType(source, R.id.wallet_exchange, "field 'walletExchange'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the fragment is no longer held
    // through this object.
    this.target = null;

    // Nulling every bound field lets the old view hierarchy be collected while the fragment itself
    // lives on.
    target.recyclerView = null;
    target.walletAmountBtc = null;
    target.walletAmountCny = null;
    target.header_center_layout = null;
    target.walletAmountCheck = null;
    target.walletSearch = null;
    target.walletCheck = null;
    target.wallet_total_text = null;
    target.total_title_text = null;
    target.wallet_top_amount_cyn = null;
    target.walletTopAmountCheck = null;
    target.walletSearchll = null;
    target.walletExchange = null;
  }
}
