/*
 * Connects SwitchAccountActivity to its layout. The constructor looks up the RecyclerView,
 * empty-text view and no-more view by id, casts them into the activity's fields, and routes clicks
 * on the add view to onAdd. unbind reverses this: it nulls those fields, detaches the click
 * listener and drops the target. It can run only once per binding.
 */
package com.lanvilio.lbanknew.Modules.Person.SwitchAccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class SwitchAccountActivity_ViewBinding implements Unbinder {
  private SwitchAccountActivity target;

  private View viewAdd;

  @UiThread
  public SwitchAccountActivity_ViewBinding(SwitchAccountActivity target) {
    // The window's decor view is used as the root from which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchAccountActivity_ViewBinding(final SwitchAccountActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.no_content_text = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'no_content_text'", TextView.class);
    target.no_more_view = Utils.findRequiredViewAsType(source, R.id.no_more_view, "field 'no_more_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onAdd'");
    viewAdd = view;
    // The debouncing listener drops rapid repeat clicks before calling onAdd.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchAccountActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.no_content_text = null;
    target.no_more_view = null;

    // Removing the listener stops the view from holding a reference to the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
