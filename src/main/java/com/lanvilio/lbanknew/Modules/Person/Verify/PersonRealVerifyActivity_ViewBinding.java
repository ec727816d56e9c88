/*
 * Binds the name, document-type, document-number and birthday inputs of PersonRealVerifyActivity,
 * and makes taps on the submit button call its no-argument onViewClicked. Unbind clears the four
 * fields and the submit listener, and throws if called a second time.
 */
package com.lanvilio.lbanknew.Modules.Person.Verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class PersonRealVerifyActivity_ViewBinding implements Unbinder {
  private PersonRealVerifyActivity target;

  private View submitView;

  @UiThread
  public PersonRealVerifyActivity_ViewBinding(PersonRealVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRealVerifyActivity_ViewBinding(final PersonRealVerifyActivity target, View source) {
    this.target = target;

    target.verifyName = Utils.findRequiredViewAsType(source, R.id.verify_name, "field 'verifyName'", EditText.class);
    // Bound as the RadioGroup rather than its buttons, because the activity both checks and reads
    // the selected child id through it.
    target.verifyType = Utils.findRequiredViewAsType(source, R.id.verify_type, "field 'verifyType'", RadioGroup.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
    target.verifyBirthday = Utils.findRequiredViewAsType(source, R.id.verify_birthday, "field 'verifyBirthday'", EditText.class);
    // The submit button is not stored on the activity, so this field is the only handle unbind has
    // on it.
    submitView = Utils.findRequiredView(source, R.id.verify_submit, "method 'onViewClicked'");
    // Debounced, so a double tap in quick succession triggers one submit, not two identify
    // requests.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRealVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyName = null;
    target.verifyType = null;
    target.verifyCode = null;
    target.verifyBirthday = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
