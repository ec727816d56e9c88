/*
 * Butter Knife binding that fills the fragment's RecyclerView, WaveSideBar and EditText fields
 * from the inflated view and wires the cancel view to onClick. The constructor binds and unbind
 * reverses it. Unbind may run only once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.lanvilio.lbanknew.Modules.MarketSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.Common.CustomView.WaveSideBar.WaveSideBar;
import com.lanvilio.lbanknew.R;

public class MarketSearchFragment_ViewBinding implements Unbinder {
  private MarketSearchFragment target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View viewCancel;

  @UiThread
  public MarketSearchFragment_ViewBinding(final MarketSearchFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    // The findRequired calls throw when the ID is absent from the layout, naming the field or
    // method in the message.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    // DebouncingOnClickListener drops quick repeat clicks, so one burst of taps on cancel goes
    // back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the null check above.
    this.target = null;

    target.recyclerView = null;
    target.sideBar = null;
    target.editText = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
