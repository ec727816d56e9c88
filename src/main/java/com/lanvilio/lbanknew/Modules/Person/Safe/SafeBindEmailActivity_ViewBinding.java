/*
 * Connects SafeBindEmailActivity's annotated fields to the views in its layout and wires click
 * handling. The constructor looks up each view by id, casts it to the field's type and stores it
 * on the activity. The two send-code views and the confirm button also get debouncing listeners
 * that forward to onViewClicked. unbind reverses this by nulling the activity's fields and
 * detaching those three listeners, and it may be called only once.
 */
package com.lanvilio.lbanknew.Modules.Person.Safe;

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

public class SafeBindEmailActivity_ViewBinding implements Unbinder {
    private SafeBindEmailActivity target;

    /**
     * Kept so unbind can remove the listeners after the activity's fields have been cleared.
     */
    private View sendEmailCodeView;
    private View sendPhoneCodeView;
    private View makeSureView;

    @UiThread
    public SafeBindEmailActivity_ViewBinding(SafeBindEmailActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeBindEmailActivity_ViewBinding(final SafeBindEmailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string names the field in that error.
        target.bindemailAddress = Utils.findRequiredViewAsType(source, R.id.bindemail_address, "field 'bindemailAddress'", EditText.class);
        target.bindemailEmailcode = Utils.findRequiredViewAsType(source, R.id.bindemail_emailcode, "field 'bindemailEmailcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bindemail_sendemailcode, "field 'bindemailSendemailcode' and method 'onViewClicked'");
        target.bindemailSendemailcode = Utils.castView(view, R.id.bindemail_sendemailcode, "field 'bindemailSendemailcode'", TextView.class);
        sendEmailCodeView = view;
        // Debouncing helps keep a fast double tap from reaching onViewClicked twice and sending
        // two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.bindemailPhonecode = Utils.findRequiredViewAsType(source, R.id.bindemail_phonecode, "field 'bindemailPhonecode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bindemail_sendphonecode, "field 'bindemailSendphonecode' and method 'onViewClicked'");
        target.bindemailSendphonecode = Utils.castView(view, R.id.bindemail_sendphonecode, "field 'bindemailSendphonecode'", TextView.class);
        sendPhoneCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.bindemailGooglecode = Utils.findRequiredViewAsType(source, R.id.bindemail_googlecode, "field 'bindemailGooglecode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.makesure, "field 'makesure' and method 'onViewClicked'");
        target.makesure = Utils.castView(view, R.id.makesure, "field 'makesure'", Button.class);
        makeSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Bound without listeners; the activity only toggles their visibility.
        target.safeBindemailPhonecodell = Utils.findRequiredViewAsType(source, R.id.safe_bindemail_phonecodell, "field 'safeBindemailPhonecodell'", LinearLayout.class);
        target.safeBindemailGooglecodell = Utils.findRequiredViewAsType(source, R.id.safe_bindemail_googlecodell, "field 'safeBindemailGooglecodell'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SafeBindEmailActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used before the fields are released.
        this.target = null;

        target.bindemailAddress = null;
        target.bindemailEmailcode = null;
        target.bindemailSendemailcode = null;
        target.bindemailPhonecode = null;
        target.bindemailSendphonecode = null;
        target.bindemailGooglecode = null;
        target.makesure = null;
        target.safeBindemailPhonecodell = null;
        target.safeBindemailGooglecodell = null;

        // Detaching listeners means the views no longer hold the anonymous classes that reference
        // the activity.
        sendEmailCodeView.setOnClickListener(null);
        sendEmailCodeView = null;
        sendPhoneCodeView.setOnClickListener(null);
        sendPhoneCodeView = null;
        makeSureView.setOnClickListener(null);
        makeSureView = null;
    }
}
