/*
 * Wires DentifyCodeActivity's three fields and two click targets to views under a root. One
 * debouncing listener passes the clicked view to onViewClicked, which branches on its id. unbind
 * may run once: it nulls the target and the fields and detaches both listeners so the views no
 * longer point back at the activity.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class DentifyCodeActivity_ViewBinding implements Unbinder {
  private DentifyCodeActivity target;

  private View sendView;
  private View loginView;

  @UiThread
  public DentifyCodeActivity_ViewBinding(DentifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DentifyCodeActivity_ViewBinding(final DentifyCodeActivity target, View source) {
    this.target = target;

    // One listener serves both buttons. Its debouncing base drops rapid repeat clicks, so a double
    // tap does not start two requests.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.dentifyCodeInput = Utils.findRequiredViewAsType(source, R.id.dentify_code_input, "field 'dentifyCodeInput'", EditText.class);
    // The send view is kept because it is both a field and a click source, and unbind needs it to
    // remove the listener.
    sendView = Utils.findRequiredView(source, R.id.dentify_code_send, "field 'dentifyCodeSend' and method 'onViewClicked'");
    target.dentifyCodeSend = Utils.castView(sendView, R.id.dentify_code_send, "field 'dentifyCodeSend'", TextView.class);
    sendView.setOnClickListener(listener);
    target.dentifyGooglecodeInput = Utils.findRequiredViewAsType(source, R.id.dentify_googlecode_input, "field 'dentifyGooglecodeInput'", EditText.class);
    // The login button has no field, so this kept reference is the only way to detach its listener
    // later.
    loginView = Utils.findRequiredView(source, R.id.dentify_btn_login, "method 'onViewClicked'");
    loginView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    DentifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dentifyCodeInput = null;
    target.dentifyCodeSend = null;
    target.dentifyGooglecodeInput = null;

    sendView.setOnClickListener(null);
    sendView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
