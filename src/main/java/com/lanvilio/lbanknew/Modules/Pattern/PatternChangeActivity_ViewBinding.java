/*
 * Fills PatternChangeActivity's four view fields by id, from the activity window or from a given
 * root view, and sets them back to null on unbind.
 */
package com.lanvilio.lbanknew.Modules.Pattern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.lanvilio.lbanknew.R;

public class PatternChangeActivity_ViewBinding implements Unbinder {
  private PatternChangeActivity target;

  @UiThread
  public PatternChangeActivity_ViewBinding(PatternChangeActivity target) {
    // Uses the window's decor view as the root, so the views are found anywhere in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatternChangeActivity_ViewBinding(PatternChangeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has the wrong type. The forget_password
    // and change_password ids must therefore exist in pattern_layout for binding to succeed.
    target.mPatternLockView = Utils.findRequiredViewAsType(source, R.id.pattern_lock_view, "field 'mPatternLockView'", PatternLockView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.forget_password = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forget_password'", TextView.class);
    target.change_password = Utils.findRequiredViewAsType(source, R.id.change_password, "field 'change_password'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatternChangeActivity target = this.target;
    // Because target is cleared right after this check, a later unbind throws, so the bindings are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatternLockView = null;
    target.tips = null;
    target.forget_password = null;
    target.change_password = null;
  }
}
