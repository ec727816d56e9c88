/*
 * Binds two views of EditTextDemoActivity into its fields and clears them on unbind. The
 * one-argument constructor finds the views through the activity's decor view.
 */
package com.lanvilio.lbanknew.Common.EditText;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class EditTextDemoActivity_ViewBinding implements Unbinder {
  private EditTextDemoActivity target;

  @UiThread
  public EditTextDemoActivity_ViewBinding(EditTextDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTextDemoActivity_ViewBinding(EditTextDemoActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.demoAmountInput = Utils.findRequiredViewAsType(source, R.id.demo_amount_input, "field 'demoAmountInput'", PriceAndAmountEditText.class);
    target.demoTextInput = Utils.findRequiredViewAsType(source, R.id.demo_text_input, "field 'demoTextInput'", InputEditext.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextDemoActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.demoAmountInput = null;
    target.demoTextInput = null;
  }
}
