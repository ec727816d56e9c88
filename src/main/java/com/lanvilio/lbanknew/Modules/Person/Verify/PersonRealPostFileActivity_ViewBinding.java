/*
 * Binds the front and back image views and the submit button of PersonRealPostFileActivity, and
 * routes taps on all three to its onViewClicked(View). Each view is looked up once as a View, cast
 * into the activity's typed field and given the same listener. The raw views are kept so unbind
 * can detach the listener.
 */
package com.lanvilio.lbanknew.Modules.Person.Verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class PersonRealPostFileActivity_ViewBinding implements Unbinder {
  private PersonRealPostFileActivity target;

  private View frontView;
  private View backView;
  private View submitView;

  @UiThread
  public PersonRealPostFileActivity_ViewBinding(PersonRealPostFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonRealPostFileActivity_ViewBinding(final PersonRealPostFileActivity target, View source) {
    this.target = target;

    // One listener serves all three views; the activity tells front, back and submit apart by the
    // view passed in.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    frontView = Utils.findRequiredView(source, R.id.post_front, "field 'postFront' and method 'onViewClicked'");
    // The cast fails with an exception naming postFront if the layout has a non-ImageView at this
    // id.
    target.postFront = Utils.castView(frontView, R.id.post_front, "field 'postFront'", ImageView.class);
    frontView.setOnClickListener(listener);
    backView = Utils.findRequiredView(source, R.id.post_back, "field 'postBack' and method 'onViewClicked'");
    target.postBack = Utils.castView(backView, R.id.post_back, "field 'postBack'", ImageView.class);
    backView.setOnClickListener(listener);
    submitView = Utils.findRequiredView(source, R.id.post_submit, "field 'postSubmit' and method 'onViewClicked'");
    target.postSubmit = Utils.castView(submitView, R.id.post_submit, "field 'postSubmit'", Button.class);
    submitView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRealPostFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postFront = null;
    target.postBack = null;
    target.postSubmit = null;

    // These raw references point to the same widgets as postFront, postBack and postSubmit, which
    // are already nulled, so the listener can only be removed through them.
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
