/*
 * Wires RegisterActivity's views to its fields and its next-step button to onViewClicked, and
 * undoes that wiring in unbind. The one-argument constructor uses the window's decor view as the
 * lookup root, while the two-argument form searches any given root. Each lookup fails with an
 * error naming the field if the view is missing or has the wrong type.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lanvilio.lbanknew.Common.EditText.InputEditext;
import com.lanvilio.lbanknew.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so unbind can detach the click listener set on the next-step button.
   */
  private View nextStepView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_login_btn_nextstep, "field 'actLoginBtnNextstep' and method 'onViewClicked'");
    target.actLoginBtnNextstep = Utils.castView(view, R.id.act_login_btn_nextstep, "field 'actLoginBtnNextstep'", TextView.class);
    nextStepView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not start two session requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actLoginSmailInput = Utils.findRequiredViewAsType(source, R.id.act_login_smail_input, "field 'actLoginSmailInput'", InputEditext.class);
    target.registTitles = Utils.findRequiredViewAsType(source, R.id.regist_titles, "field 'registTitles'", CommonTabLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", LinearLayout.class);
    target.actLoginMobileInput = Utils.findRequiredViewAsType(source, R.id.act_login_mobile_input, "field 'actLoginMobileInput'", InputEditext.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    target.actLoginSmailIcon = Utils.findRequiredViewAsType(source, R.id.act_login_smail_icon, "field 'actLoginSmailIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; the button's listener is
    // removed as well because it holds the target.
    target.actLoginBtnNextstep = null;
    target.actLoginSmailInput = null;
    target.registTitles = null;
    target.emailLayout = null;
    target.actLoginMobileInput = null;
    target.mobileLayout = null;
    target.actLoginSmailIcon = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
