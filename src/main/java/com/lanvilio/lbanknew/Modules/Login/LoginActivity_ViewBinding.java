/*
 * Binds LoginActivity's account input, password input and show-password checkbox. It routes three
 * buttons through one debouncing listener to onViewClicked(View), which tells them apart by id.
 * unbind nulls the target first, so a second call throws before touching anything.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;
  private View registView;
  private View forgetView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Shared by all three buttons. Because the handler switches on the view id with no default
    // case, an id bound here but missing from that switch would click to no effect.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.actLoginAccountInput = Utils.findRequiredViewAsType(source, R.id.act_login_account_input, "field 'actLoginAccountInput'", EditText.class);
    target.actLoginPasswordInput = Utils.findRequiredViewAsType(source, R.id.act_login_password_input, "field 'actLoginPasswordInput'", EditText.class);
    target.actLoginPsdCheck = Utils.findRequiredViewAsType(source, R.id.act_login_psd_check, "field 'actLoginPsdCheck'", CheckBox.class);
    // No field holds the buttons, so these references are the only handle for removing their
    // listeners in unbind.
    loginView = Utils.findRequiredView(source, R.id.act_login_btn_login, "method 'onViewClicked'");
    loginView.setOnClickListener(listener);
    registView = Utils.findRequiredView(source, R.id.act_login_regist, "method 'onViewClicked'");
    registView.setOnClickListener(listener);
    forgetView = Utils.findRequiredView(source, R.id.act_login_forget, "method 'onViewClicked'");
    forgetView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actLoginAccountInput = null;
    target.actLoginPasswordInput = null;
    target.actLoginPsdCheck = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // holds through target.
    loginView.setOnClickListener(null);
    loginView = null;
    registView.setOnClickListener(null);
    registView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
