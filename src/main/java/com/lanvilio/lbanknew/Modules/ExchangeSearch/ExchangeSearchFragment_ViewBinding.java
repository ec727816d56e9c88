/*
 * Connects ExchangeSearchFragment to its views. The constructor looks up the tab layout, pager and
 * edit text by id and stores them in the fragment's fields. It also routes taps on the transparent
 * backdrop to the fragment's onClick. unbind reverses this by nulling those fields and removing
 * the click listener.
 */
package com.lanvilio.lbanknew.Modules.ExchangeSearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanvilio.lbanknew.R;

public class ExchangeSearchFragment_ViewBinding implements Unbinder {
  private ExchangeSearchFragment target;

  private View transparentLayoutView;

  @UiThread
  public ExchangeSearchFragment_ViewBinding(final ExchangeSearchFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.transparent_layout, "method 'onClick'");
    transparentLayoutView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding one to onClick, so a
    // double tap does not trigger two back presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeSearchFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.editText = null;

    transparentLayoutView.setOnClickListener(null);
    transparentLayoutView = null;
  }
}
