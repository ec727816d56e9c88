/*
 * Binds ForgetPsdActivity's account input and Next button. The button's debouncing listener calls
 * the no-argument onViewClicked. unbind clears the field and the listener, and throws if called
 * twice.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  private ForgetPsdActivity target;

  private View nextView;

  @UiThread
  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    target.forgetAccountInput = Utils.findRequiredViewAsType(source, R.id.forget_account_input, "field 'forgetAccountInput'", EditText.class);
    // The button is not a field of the activity; this reference is kept only so unbind can remove
    // its listener.
    nextView = Utils.findRequiredView(source, R.id.forget_btn_next, "method 'onViewClicked'");
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetAccountInput = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
