/*
 * Binds PersonSetLanguageActivity's RadioGroup from the given root and clears it on unbind. The
 * options are added at runtime, so only the group itself is bound. A second unbind throws
 * IllegalStateException.
 */
package com.lanvilio.lbanknew.Modules.Person.Other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class PersonSetLanguageActivity_ViewBinding implements Unbinder {
  private PersonSetLanguageActivity target;

  @UiThread
  public PersonSetLanguageActivity_ViewBinding(PersonSetLanguageActivity target) {
    // The decor view is the lookup root for the group's id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSetLanguageActivity_ViewBinding(PersonSetLanguageActivity target, View source) {
    this.target = target;

    target.personLanguageOptions = Utils.findRequiredViewAsType(source, R.id.person_language_options, "field 'personLanguageOptions'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSetLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personLanguageOptions = null;
  }
}
