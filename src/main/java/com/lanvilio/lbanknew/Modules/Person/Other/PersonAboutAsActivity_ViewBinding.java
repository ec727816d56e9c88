/*
 * Binds the about screen's app name and version views and its check-version click to a
 * PersonAboutAsActivity, and undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view; clicks go through a debouncing listener to onViewClicked.
 */
package com.lanvilio.lbanknew.Modules.Person.Other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class PersonAboutAsActivity_ViewBinding implements Unbinder {
  private PersonAboutAsActivity target;

  private View checkView;

  @UiThread
  public PersonAboutAsActivity_ViewBinding(PersonAboutAsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAboutAsActivity_ViewBinding(final PersonAboutAsActivity target, View source) {
    this.target = target;

    target.aboutAppName = Utils.findRequiredViewAsType(source, R.id.about_app_name, "field 'aboutAppName'", TextView.class);
    target.aboutVersionName = Utils.findRequiredViewAsType(source, R.id.about_version_name, "field 'aboutVersionName'", TextView.class);
    checkView = Utils.findRequiredView(source, R.id.about_check_version, "method 'onViewClicked'");
    checkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAboutAsActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutAppName = null;
    target.aboutVersionName = null;

    // The listener is removed so the view no longer holds the activity through the click callback.
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
