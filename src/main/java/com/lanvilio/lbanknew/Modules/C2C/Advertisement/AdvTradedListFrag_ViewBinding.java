/*
 * ButterKnife binding that assigns the fragment's recyclerView and swipe fields from the inflated
 * source view and clears them again in unbind.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class AdvTradedListFrag_ViewBinding implements Unbinder {
  private AdvTradedListFrag target;

  @UiThread
  public AdvTradedListFrag_ViewBinding(AdvTradedListFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvTradedListFrag target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
  }
}
