/*
 * Binds three display-only text views of PersonRealVerifyShowActivity (name, code and birthday)
 * with no click handling, and clears them in unbind.
 */
package com.lanvilio.lbanknew.Modules.Person.Verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class PersonRealVerifyShowActivity_ViewBinding implements Unbinder {
  private PersonRealVerifyShowActivity target;

  @UiThread
  public PersonRealVerifyShowActivity_ViewBinding(PersonRealVerifyShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for the ids; the one-argument constructor passes the activity's
   * decor view.
   */
  @UiThread
  public PersonRealVerifyShowActivity_ViewBinding(PersonRealVerifyShowActivity target, View source) {
    this.target = target;

    target.showName = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'showName'", TextView.class);
    target.showCode = Utils.findRequiredViewAsType(source, R.id.show_code, "field 'showCode'", TextView.class);
    target.showBirthday = Utils.findRequiredViewAsType(source, R.id.show_birthday, "field 'showBirthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRealVerifyShowActivity target = this.target;
    // target doubles as the bound flag: null means already unbound, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showName = null;
    target.showCode = null;
    target.showBirthday = null;
  }
}
