/*
 * Binds the three detail text views of the advertisement details screen to the activity's fields
 * and clears them in unbind, which may run only once.
 */
package com.lanvilio.lbanknew.Modules.C2C.Advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

/** AdvDetailsActivity 的 ButterKnife 视图绑定 */
public class AdvDetailsActivity_ViewBinding implements Unbinder {
    private AdvDetailsActivity target;

    @UiThread
    public AdvDetailsActivity_ViewBinding(AdvDetailsActivity target) {
        // The single-argument form searches the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvDetailsActivity_ViewBinding(AdvDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not a TextView.
        target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
        target.detailsStatus = Utils.findRequiredViewAsType(source, R.id.details_status, "field 'detailsStatus'", TextView.class);
        target.detailsContent = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'detailsContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvDetailsActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.detailsTitle = null;
        target.detailsStatus = null;
        target.detailsContent = null;
    }
}
