/*
 * Binds C2CFragment's seven view fields by id, routes clicks on the account_add_adv view to
 * onViewClicked through a debouncing listener, and undoes all of it in unbind, which may be called
 * only once.
 */
package com.lanvilio.lbanknew.Modules.C2C;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lanvilio.lbanknew.Common.ViewPager.CustomScrollViewPager;
import com.lanvilio.lbanknew.R;

public class C2CFragment_ViewBinding implements Unbinder {
  private C2CFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field has been cleared.
   */
  private View accountAddAdvView;

  @UiThread
  public C2CFragment_ViewBinding(final C2CFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the
    // stated type, and the message names the field.
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.accountAmount = Utils.findRequiredViewAsType(source, R.id.account_amount, "field 'accountAmount'", TextView.class);
    target.accountFree = Utils.findRequiredViewAsType(source, R.id.account_free, "field 'accountFree'", TextView.class);
    target.accountFreeze = Utils.findRequiredViewAsType(source, R.id.account_freeze, "field 'accountFreeze'", TextView.class);
    target.accountTablayoutTitles = Utils.findRequiredViewAsType(source, R.id.account_tablayout_titles, "field 'accountTablayoutTitles'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.account_add_adv, "field 'accountAddAdv' and method 'onViewClicked'");
    target.accountAddAdv = Utils.castView(view, R.id.account_add_adv, "field 'accountAddAdv'", TextView.class);
    accountAddAdvView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    C2CFragment target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountName = null;
    target.accountAmount = null;
    target.accountFree = null;
    target.accountFreeze = null;
    target.accountTablayoutTitles = null;
    target.viewPager = null;
    target.accountAddAdv = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    accountAddAdvView.setOnClickListener(null);
    accountAddAdvView = null;
  }
}
