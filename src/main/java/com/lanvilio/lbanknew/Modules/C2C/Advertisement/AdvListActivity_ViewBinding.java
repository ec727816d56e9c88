/*
 * Binds the title and count text views of the advertisement order list screen and routes clicks on
 * the details view to the activity's onViewClicked. unbind clears the fields, removes the listener
 * and may run only once.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

/** AdvListActivity 的 ButterKnife 视图绑定 */
public class AdvListActivity_ViewBinding implements Unbinder {
    private AdvListActivity target;

    /**
     * The clickable details view has no field on the activity; it is kept here only so unbind can
     * remove its listener.
     */
    private View detailsView;

    @UiThread
    public AdvListActivity_ViewBinding(AdvListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvListActivity_ViewBinding(final AdvListActivity target, View source) {
        this.target = target;

        target.advTitle = Utils.findRequiredViewAsType(source, R.id.adv_title, "field 'advTitle'", TextView.class);
        target.advOrdersCount = Utils.findRequiredViewAsType(source, R.id.adv_orders_count, "field 'advOrdersCount'", TextView.class);
        // The lookup throws if adv_details is absent under source.
        detailsView = Utils.findRequiredView(source, R.id.adv_details, "method 'onViewClicked'");
        // Debounced: a click arriving before the previous one has been handled is dropped.
        detailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvListActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.advTitle = null;
        target.advOrdersCount = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        detailsView.setOnClickListener(null);
        detailsView = null;
    }
}
