/*
 * Assigns TradeCashinListFrag's list and swipe fields from the views with ids cashin_rl and swipe;
 * unbind clears them again.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class TradeCashinListFrag_ViewBinding implements Unbinder {
  private TradeCashinListFrag target;

  @UiThread
  public TradeCashinListFrag_ViewBinding(TradeCashinListFrag target, View source) {
    this.target = target;

    // Throws at bind time if source lacks either id or if the view found has a different type.
    target.tradeAccountRlv = Utils.findRequiredViewAsType(source, R.id.cashin_rl, "field 'tradeAccountRlv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCashinListFrag target = this.target;
    // A second unbind throws; after unbind the fragment's fields are null, hence its null check on
    // swipe.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradeAccountRlv = null;
    target.swipe = null;
  }
}
