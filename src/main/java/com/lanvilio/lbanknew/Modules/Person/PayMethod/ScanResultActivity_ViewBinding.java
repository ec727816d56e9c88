/*
 * Binds ScanResultActivity's image view and routes taps on the confirm button to its
 * onViewClicked, then undoes both in unbind.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  /**
   * Kept so unbind can detach the click listener from the confirm button, which has no field on
   * the activity.
   */
  private View makesureView;

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    this.target = target;

    target.scanResultImage = Utils.findRequiredViewAsType(source, R.id.scan_result_image, "field 'scanResultImage'", ImageView.class);
    makesureView = Utils.findRequiredView(source, R.id.scan_result_makesure, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks, so a fast double tap starts recognition once.
    makesureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanResultImage = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    makesureView.setOnClickListener(null);
    makesureView = null;
  }
}
