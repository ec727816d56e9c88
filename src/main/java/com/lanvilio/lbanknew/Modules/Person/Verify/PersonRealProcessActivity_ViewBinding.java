/*
 * Binds the close and message text views of PersonRealProcessActivity, and makes taps on close
 * call its no-argument onViewClicked.
 */
package com.lanvilio.lbanknew.Modules.Person.Verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class PersonRealProcessActivity_ViewBinding implements Unbinder {
  private PersonRealProcessActivity target;

  private View closeView;

  @UiThread
  public PersonRealProcessActivity_ViewBinding(PersonRealProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRealProcessActivity_ViewBinding(final PersonRealProcessActivity target, View source) {
    this.target = target;

    // Close is both a field and a click target, so it is found once as a View and then cast,
    // rather than looked up twice.
    closeView = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(closeView, R.id.close, "field 'close'", TextView.class);
    // The listener discards its view argument because the activity's handler takes none.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.processMessage = Utils.findRequiredViewAsType(source, R.id.process_message, "field 'processMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRealProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.processMessage = null;

    // closeView and target.close are the same widget. The listener is removed through the
    // reference kept here because target.close has already been nulled above.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
