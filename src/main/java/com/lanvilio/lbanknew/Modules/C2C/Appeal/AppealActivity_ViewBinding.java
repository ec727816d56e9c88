/*
 * Binds AppealActivity's annotated views and click handlers to a view tree, then releases them
 * again in unbind. The constructor looks up each required view by id, assigns it to the activity's
 * field, and attaches debounced click listeners that call onSubmit and onReason. unbind clears
 * those fields and listeners and may be called only once.
 */
package com.lanvilio.lbanknew.Modules.C2C.Appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class AppealActivity_ViewBinding implements Unbinder {
    private AppealActivity target;

    /**
     * Kept so unbind can detach the listeners set here.
     */
    private View submitView;
    private View appealReasonView;

    @UiThread
    public AppealActivity_ViewBinding(AppealActivity target) {
        // Uses the window's decor view as the root under which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppealActivity_ViewBinding(final AppealActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing or has another widget type, so the
        // layout must keep these ids and classes.
        target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmit'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        // Debouncing drops a click that follows another too quickly, which limits double submits
        // from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
        target.photos = Utils.findRequiredViewAsType(source, R.id.photos, "field 'photos'", LinearLayout.class);
        target.reason_text = Utils.findRequiredViewAsType(source, R.id.reason_text, "field 'reason_text'", TextView.class);
        target.advice = Utils.findRequiredViewAsType(source, R.id.advice, "field 'advice'", EditText.class);
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.appeal_reason, "method 'onReason'");
        appealReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReason();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppealActivity target = this.target;
        // A second call throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.photo = null;
        target.submit = null;
        target.photos = null;
        target.reason_text = null;
        target.advice = null;
        target.notice = null;

        submitView.setOnClickListener(null);
        submitView = null;
        appealReasonView.setOnClickListener(null);
        appealReasonView = null;
    }
}
