/*
 * Binds the fragment's tradeAccountRlv and swipe fields to the views with ids recyclerView and
 * swipe inside the given root. The lookup throws if either view is missing or has the wrong type.
 * unbind sets both fields and the stored target to null, so a second unbind call throws
 * IllegalStateException.
 */
package com.lanvilio.lbanknew.Modules.C2C.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class C2CBuyListFrag_ViewBinding implements Unbinder {
  private C2CBuyListFrag target;

  @UiThread
  public C2CBuyListFrag_ViewBinding(C2CBuyListFrag target, View source) {
    this.target = target;

    target.tradeAccountRlv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'tradeAccountRlv'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C2CBuyListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradeAccountRlv = null;
    target.swipe = null;
  }
}
