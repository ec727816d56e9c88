/*
 * Butter Knife-style binding for KBarDetailFragment. The constructor finds the fragment's seven
 * views under the given root and assigns them to its fields, and unbind sets those fields back to
 * null. Every lookup is required, so a layout that is missing any id, or holds a view of another
 * type, makes construction throw.
 */
package com.lanvilio.lbanknew.Modules.KBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lanvilio.lbanknew.Modules.KBar.extend.MyCombinedChart;
import com.lanvilio.lbanknew.R;

public class KBarDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind throws "Bindings already cleared."
   */
  private KBarDetailFragment target;

  @UiThread
  public KBarDetailFragment_ViewBinding(KBarDetailFragment target, View source) {
    this.target = target;

    target.high = Utils.findRequiredViewAsType(source, R.id.high, "field 'high'", TextView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", TextView.class);
    target.low = Utils.findRequiredViewAsType(source, R.id.low, "field 'low'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.mChartMain = Utils.findRequiredViewAsType(source, R.id.candler_chart, "field 'mChartMain'", MyCombinedChart.class);
    target.mChartVolume = Utils.findRequiredViewAsType(source, R.id.volume_chart, "field 'mChartVolume'", MyCombinedChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KBarDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the fragment.
    this.target = null;

    target.high = null;
    target.open = null;
    target.low = null;
    target.close = null;
    target.tabLayout = null;
    target.mChartMain = null;
    target.mChartVolume = null;
  }
}
