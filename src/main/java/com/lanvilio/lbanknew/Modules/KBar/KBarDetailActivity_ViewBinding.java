/*
 * Connects KBarDetailActivity to its layout using Butter Knife's generated-binding pattern. The
 * constructor looks up each view by id under a root view, stores it in the activity's fields, and
 * attaches debounced click listeners that forward to the activity's handlers. The binding keeps
 * its own references to every view that got a listener, so unbind can detach them later. unbind
 * must run at most once after construction: it clears the activity's fields and listeners, and a
 * second call throws.
 */
package com.lanvilio.lbanknew.Modules.KBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class KBarDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is what makes a second unbind fail.
   */
  private KBarDetailActivity target;

  /**
   * Holds the landscape back view only if the layout contained it, so it may stay null; the
   * constructor fills the other five view fields unconditionally.
   */
  private View viewLandscapeBack;

  private View viewBuy;

  private View viewLogin;

  private View viewShareLl;

  private View viewSell;

  private View viewAddFavoriteLl;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public KBarDetailActivity_ViewBinding(KBarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KBarDetailActivity_ViewBinding(final KBarDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException when the id is absent or the view is not
    // the requested type; the quoted string only names the field in that message.
    target.current_price = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'current_price'", TextView.class);
    target.current_growth = Utils.findRequiredViewAsType(source, R.id.current_growth, "field 'current_growth'", TextView.class);
    target.current_price_second = Utils.findRequiredViewAsType(source, R.id.current_price_second, "field 'current_price_second'", TextView.class);
    // An optional lookup leaves the field null when the current layout lacks the id, so the
    // activity must null-check low_price_text, high_price_text, add_favorite_text, kbarPairName
    // and typeTotalCny before using them.
    target.low_price_text = Utils.findOptionalViewAsType(source, R.id.low_price_text, "field 'low_price_text'", TextView.class);
    target.high_price_text = Utils.findOptionalViewAsType(source, R.id.high_price_text, "field 'high_price_text'", TextView.class);
    target.volume_text = Utils.findRequiredViewAsType(source, R.id.volume_text, "field 'volume_text'", TextView.class);
    target.add_favorite = Utils.findRequiredViewAsType(source, R.id.add_favorite, "field 'add_favorite'", ImageView.class);
    target.total_asset = Utils.findRequiredViewAsType(source, R.id.total_asset, "field 'total_asset'", TextView.class);
    target.pair_unit = Utils.findRequiredViewAsType(source, R.id.pair_unit, "field 'pair_unit'", TextView.class);
    target.conversion_price = Utils.findRequiredViewAsType(source, R.id.conversion_price, "field 'conversion_price'", TextView.class);
    target.type_asset = Utils.findRequiredViewAsType(source, R.id.type_asset, "field 'type_asset'", TextView.class);
    target.type_total = Utils.findRequiredViewAsType(source, R.id.type_total, "field 'type_total'", TextView.class);
    target.type_canuse = Utils.findRequiredViewAsType(source, R.id.type_canuse, "field 'type_canuse'", TextView.class);
    target.type_freeze = Utils.findRequiredViewAsType(source, R.id.type_freeze, "field 'type_freeze'", TextView.class);
    target.before_login = Utils.findRequiredViewAsType(source, R.id.before_login, "field 'before_login'", LinearLayout.class);
    target.after_login = Utils.findRequiredViewAsType(source, R.id.after_login, "field 'after_login'", LinearLayout.class);
    target.monitorIcon = Utils.findRequiredViewAsType(source, R.id.monitor_icon, "field 'monitorIcon'", ImageView.class);
    target.monitorText = Utils.findRequiredViewAsType(source, R.id.monitor_text, "field 'monitorText'", TextView.class);
    target.add_favorite_text = Utils.findOptionalViewAsType(source, R.id.add_favorite_text, "field 'add_favorite_text'", TextView.class);
    target.kbarPairName = Utils.findOptionalViewAsType(source, R.id.kbar_pair_name, "field 'kbarPairName'", TextView.class);
    target.typeTotalCny = Utils.findOptionalViewAsType(source, R.id.type_total_cny, "field 'typeTotalCny'", TextView.class);
    target.coinIntroduce = Utils.findRequiredViewAsType(source, R.id.coin_introduce, "field 'coinIntroduce'", TextView.class);
    target.introduceTitle = Utils.findRequiredViewAsType(source, R.id.introduce_title, "field 'introduceTitle'", TextView.class);
    // Looked up with plain findViewById rather than a required lookup, so a layout without
    // landscape_back binds without error and simply gets no listener.
    view = source.findViewById(R.id.landscape_back);
    if (view != null) {
      viewLandscapeBack = view;
      // The debouncing listener ignores clicks that follow too quickly after one it has just
      // handled, so rapid taps reach the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLandscapeBack();
        }
      });
    }
    // buy, sell, add_favorite_ll and login all forward to the same onClick(View), which has to
    // tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    // Stored so unbind can remove this listener.
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell, "method 'onClick'");
    viewSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_favorite_ll, "method 'onClick'");
    viewAddFavoriteLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // share_ll goes to onViewClicked, which takes no argument, so the clicked view is not passed
    // on.
    view = Utils.findRequiredView(source, R.id.share_ll, "method 'onViewClicked'");
    viewShareLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call hits the null check.
    KBarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from the bound layout.
    target.current_price = null;
    target.current_growth = null;
    target.current_price_second = null;
    target.low_price_text = null;
    target.high_price_text = null;
    target.volume_text = null;
    target.add_favorite = null;
    target.total_asset = null;
    target.pair_unit = null;
    target.conversion_price = null;
    target.type_asset = null;
    target.type_total = null;
    target.type_canuse = null;
    target.type_freeze = null;
    target.before_login = null;
    target.after_login = null;
    target.monitorIcon = null;
    target.monitorText = null;
    target.add_favorite_text = null;
    target.kbarPairName = null;
    target.typeTotalCny = null;
    target.coinIntroduce = null;
    target.introduceTitle = null;

    // Needs a null check because this view is optional. The four views below came from required
    // lookups, so the constructor would have thrown had any of them been missing.
    if (viewLandscapeBack != null) {
      viewLandscapeBack.setOnClickListener(null);
      viewLandscapeBack = null;
    }
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewSell.setOnClickListener(null);
    viewSell = null;
    viewAddFavoriteLl.setOnClickListener(null);
    viewAddFavoriteLl = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewShareLl.setOnClickListener(null);
    viewShareLl = null;
  }
}
