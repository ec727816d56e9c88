/*
 * Binds CancleAppealActivity's views and routes clicks on both the reason row and the submit
 * button to onViewClicked, which tells them apart by id. unbind releases the fields and listeners
 * and must be called only once.
 */
package com.lanvilio.lbanknew.Modules.C2C.Appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class CancleAppealActivity_ViewBinding implements Unbinder {
    private CancleAppealActivity target;

    /**
     * Kept so unbind can detach the listeners set here.
     */
    private View submitView;
    private View appealReasonView;

    @UiThread
    public CancleAppealActivity_ViewBinding(CancleAppealActivity target) {
        // Looks up every id under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancleAppealActivity_ViewBinding(final CancleAppealActivity target, View source) {
        this.target = target;

        View view;
        target.reasonText = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reasonText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.appeal_reason, "field 'appealReason' and method 'onViewClicked'");
        // castView throws when the view is not a LinearLayout, so the layout must keep that type
        // for appeal_reason.
        target.appealReason = Utils.castView(view, R.id.appeal_reason, "field 'appealReason'", LinearLayout.class);
        appealReasonView = view;
        // Passes the clicked view on so onViewClicked can switch on its id; clicks that arrive too
        // quickly one after another are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.advice = Utils.findRequiredViewAsType(source, R.id.advice, "field 'advice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CancleAppealActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.reasonText = null;
        target.appealReason = null;
        target.advice = null;
        target.submit = null;

        appealReasonView.setOnClickListener(null);
        appealReasonView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
