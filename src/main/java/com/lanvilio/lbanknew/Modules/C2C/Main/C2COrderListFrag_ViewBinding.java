/*
 * Binds seven fields of the order fragment to views found by id in the given root: the
 * RecyclerView, the SwipeRefreshLayout, four RadioButtons and their RadioGroup. The lookup throws
 * if any view is missing or has the wrong type. unbind sets all seven fields and the stored target
 * to null, and a second call throws IllegalStateException. The fragment's callbacks check swipe
 * with isNotEmpty before using it.
 */
package com.lanvilio.lbanknew.Modules.C2C.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class C2COrderListFrag_ViewBinding implements Unbinder {
  private C2COrderListFrag target;

  @UiThread
  public C2COrderListFrag_ViewBinding(C2COrderListFrag target, View source) {
    this.target = target;

    // The quoted field names are used only in the message of the exception thrown when a view is
    // missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'radioOne'", RadioButton.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radio_two, "field 'radioTwo'", RadioButton.class);
    target.radioThree = Utils.findRequiredViewAsType(source, R.id.radio_three, "field 'radioThree'", RadioButton.class);
    target.radioFour = Utils.findRequiredViewAsType(source, R.id.radio_four, "field 'radioFour'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C2COrderListFrag target = this.target;
    // The target is copied to a local and the member is set to null before the fields are cleared,
    // so any repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.swipe = null;
    target.radioOne = null;
    target.radioTwo = null;
    target.radioThree = null;
    target.radioFour = null;
    target.radiogroup = null;
  }
}
