/*
 * Binds the tab strip and the custom ViewPager of the my-advertisements screen to the activity's
 * fields, checking each view's id and type. unbind sets the fields to null and may run only once.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lanvilio.lbanknew.Common.ViewPager.CustomScrollViewPager;
import com.lanvilio.lbanknew.R;

/** AdvMainActivity 的 ButterKnife 视图绑定 */
public class AdvMainActivity_ViewBinding implements Unbinder {
    private AdvMainActivity target;

    @UiThread
    public AdvMainActivity_ViewBinding(AdvMainActivity target) {
        // The activity form searches from the window decor view, so views anywhere in the window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvMainActivity_ViewBinding(AdvMainActivity target, View source) {
        this.target = target;

        target.accountTablayoutTitles = Utils.findRequiredViewAsType(source, R.id.account_tablayout_titles, "field 'accountTablayoutTitles'", CommonTabLayout.class);
        // The view must be a CustomScrollViewPager, not just any ViewPager, or the lookup fails.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvMainActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because target was set to null the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.accountTablayoutTitles = null;
        target.viewPager = null;
    }
}
