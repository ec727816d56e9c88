/*
 * Connects PayMethodActivity's layout to its fields and handlers. It looks up each required view
 * by id, assigns the view fields, and installs listeners that forward to onSwitchClick and
 * onViewClicked. It keeps its own references to the listener-bearing views so that unbind can
 * detach them. unbind works only once: it clears target first, and a second call throws.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.Common.CheckBox.MySwitchCompat;
import com.lanvilio.lbanknew.R;

public class PayMethodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as the already-cleared check.
   */
  private PayMethodActivity target;

  /**
   * Each of these holds a view that has a listener attached, so unbind can remove that listener
   * after the target's fields are cleared.
   */
  private View alipaySwitchView;

  private View wechatSwitchView;

  private View bankGotoView;

  private View zfbGotoView;

  private View wechatGotoView;

  @UiThread
  public PayMethodActivity_ViewBinding(PayMethodActivity target) {
    // Uses the window's decor view as the root for all the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodActivity_ViewBinding(final PayMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.alipay_switch, "field 'alipay_switch' and method 'onSwitchClick'");
    target.alipay_switch = Utils.castView(view, R.id.alipay_switch, "field 'alipay_switch'", MySwitchCompat.class);
    alipaySwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchClick(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_switch, "field 'wechat_switch' and method 'onSwitchClick'");
    target.wechat_switch = Utils.castView(view, R.id.wechat_switch, "field 'wechat_switch'", MySwitchCompat.class);
    wechatSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchClick(p0, p1);
      }
    });
    // The swipe layout has no handler here. The activity attaches its refresh listener in
    // onCreate.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bank_goto, "method 'onViewClicked'");
    bankGotoView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a double
    // tap starts only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_goto, "method 'onViewClicked'");
    zfbGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_goto, "method 'onViewClicked'");
    wechatGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodActivity target = this.target;
    // A second unbind fails loudly instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipay_switch = null;
    target.wechat_switch = null;
    target.swipe = null;

    ((CompoundButton) alipaySwitchView).setOnCheckedChangeListener(null);
    alipaySwitchView = null;
    ((CompoundButton) wechatSwitchView).setOnCheckedChangeListener(null);
    wechatSwitchView = null;
    bankGotoView.setOnClickListener(null);
    bankGotoView = null;
    zfbGotoView.setOnClickListener(null);
    zfbGotoView = null;
    wechatGotoView.setOnClickListener(null);
    wechatGotoView = null;
  }
}
