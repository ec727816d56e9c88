/*
 * Binds RegisterNextStepActivity's inputs, checkboxes, labels and register button to its fields,
 * routes register-button clicks to onClick, and clears all of it in unbind. Views are looked up
 * under the given root, or under the window's decor view for the one-argument constructor. A
 * missing or wrongly typed view fails with a message naming the field.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class RegisterNextStepActivity_ViewBinding implements Unbinder {
  private RegisterNextStepActivity target;

  /**
   * Held so unbind can remove the listener set on the register button.
   */
  private View registerView;

  @UiThread
  public RegisterNextStepActivity_ViewBinding(RegisterNextStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNextStepActivity_ViewBinding(final RegisterNextStepActivity target, View source) {
    this.target = target;

    // view is used only for the register button, which needs both a field and a click listener.
    View view;
    target.act_login_code_input = Utils.findRequiredViewAsType(source, R.id.act_login_code_input, "field 'act_login_code_input'", EditText.class);
    target.registTimer = Utils.findRequiredViewAsType(source, R.id.regist_timer, "field 'registTimer'", TextView.class);
    target.actLoginPasswordInput = Utils.findRequiredViewAsType(source, R.id.act_login_password_input, "field 'actLoginPasswordInput'", EditText.class);
    target.registPsdOneCheck = Utils.findRequiredViewAsType(source, R.id.regist_psd_one_check, "field 'registPsdOneCheck'", CheckBox.class);
    target.actLoginMakesureInput = Utils.findRequiredViewAsType(source, R.id.act_login_makesure_input, "field 'actLoginMakesureInput'", EditText.class);
    target.registPsdTwoCheck = Utils.findRequiredViewAsType(source, R.id.regist_psd_two_check, "field 'registPsdTwoCheck'", CheckBox.class);
    // The description names the method as well, so a missing view reports both bindings it would
    // break.
    view = Utils.findRequiredView(source, R.id.act_register_btn_register, "field 'actRegisterBtnRegister' and method 'onClick'");
    target.actRegisterBtnRegister = Utils.castView(view, R.id.act_register_btn_register, "field 'actRegisterBtnRegister'", Button.class);
    registerView = view;
    // Debouncing ignores a click that arrives right after another, so a quick double tap does not
    // send two register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.actLoginBtnAgree = Utils.findRequiredViewAsType(source, R.id.act_login_btn_agree, "field 'actLoginBtnAgree'", CheckBox.class);
    target.registXieyi = Utils.findRequiredViewAsType(source, R.id.regist_xieyi, "field 'registXieyi'", TextView.class);
    target.registNoticeOne = Utils.findRequiredViewAsType(source, R.id.regist_notice_one, "field 'registNoticeOne'", TextView.class);
    target.registNoticeTwo = Utils.findRequiredViewAsType(source, R.id.regist_notice_two, "field 'registNoticeTwo'", TextView.class);
    target.actLoginInvestcodeInput = Utils.findRequiredViewAsType(source, R.id.act_login_investcode_input, "field 'actLoginInvestcodeInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNextStepActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must be
    // added to the other.
    target.act_login_code_input = null;
    target.registTimer = null;
    target.actLoginPasswordInput = null;
    target.registPsdOneCheck = null;
    target.actLoginMakesureInput = null;
    target.registPsdTwoCheck = null;
    target.actRegisterBtnRegister = null;
    target.actLoginBtnAgree = null;
    target.registXieyi = null;
    target.registNoticeOne = null;
    target.registNoticeTwo = null;
    target.actLoginInvestcodeInput = null;

    // Detaching the listener drops the reference to the activity that it holds through target.
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
