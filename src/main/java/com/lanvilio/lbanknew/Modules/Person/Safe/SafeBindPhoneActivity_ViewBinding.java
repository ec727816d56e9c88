/*
 * Connects SafeBindPhoneActivity's annotated fields to its layout views and wires click handling,
 * binding eleven fields including the toolbar views. The constructor finds each view by id, casts
 * it and stores it on the activity. The send-SMS-code, send-email-code and confirm views also get
 * debouncing listeners that forward to onViewClicked. unbind nulls all those fields, detaches the
 * three listeners and throws if called again.
 */
package com.lanvilio.lbanknew.Modules.Person.Safe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class SafeBindPhoneActivity_ViewBinding implements Unbinder {
    private SafeBindPhoneActivity target;

    /**
     * The clickable views are kept here because unbind clears the activity's fields before it
     * detaches the listeners.
     */
    private View sendPhoneCodeView;
    private View sendEmailCodeView;
    private View makeSureView;

    @UiThread
    public SafeBindPhoneActivity_ViewBinding(SafeBindPhoneActivity target) {
        // Searches under the window's decor view, so the activity's layout must already be set or
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeBindPhoneActivity_ViewBinding(final SafeBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field description if the id is absent or the view is
        // of another type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarMenuTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_title, "field 'toolbarMenuTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bindphoneNumber = Utils.findRequiredViewAsType(source, R.id.bindphone_number, "field 'bindphoneNumber'", EditText.class);
        target.bindphonePhonecode = Utils.findRequiredViewAsType(source, R.id.bindphone_phonecode, "field 'bindphonePhonecode'", EditText.class);
        // findRequiredView followed by castView serves views that are both stored and clicked, so
        // one lookup covers both uses.
        view = Utils.findRequiredView(source, R.id.bindphone_sendphonecode, "field 'bindphoneSendphonecode' and method 'onViewClicked'");
        target.bindphoneSendphonecode = Utils.castView(view, R.id.bindphone_sendphonecode, "field 'bindphoneSendphonecode'", TextView.class);
        sendPhoneCodeView = view;
        // The debouncing listener helps keep a fast double tap from sending two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.bindphoneEmailcode = Utils.findRequiredViewAsType(source, R.id.bindphone_emailcode, "field 'bindphoneEmailcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bindphone_sendemailcode, "field 'bindphoneSendemailcode' and method 'onViewClicked'");
        target.bindphoneSendemailcode = Utils.castView(view, R.id.bindphone_sendemailcode, "field 'bindphoneSendemailcode'", TextView.class);
        sendEmailCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.bindphoneGooglecode = Utils.findRequiredViewAsType(source, R.id.bindphone_googlecode, "field 'bindphoneGooglecode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.makesure, "field 'makesure' and method 'onViewClicked'");
        target.makesure = Utils.castView(view, R.id.makesure, "field 'makesure'", Button.class);
        makeSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The Google code row gets no listener; the activity only toggles its visibility.
        target.safeBindphoneGooglecodell = Utils.findRequiredViewAsType(source, R.id.safe_bindphone_googlecodell, "field 'safeBindphoneGooglecodell'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SafeBindPhoneActivity target = this.target;
        // Guards against a second unbind; the binding cannot be reused.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields means the activity no longer references its views after
        // unbinding.
        target.toolbarTitle = null;
        target.toolbarMenuTitle = null;
        target.toolbar = null;
        target.bindphoneNumber = null;
        target.bindphonePhonecode = null;
        target.bindphoneSendphonecode = null;
        target.bindphoneEmailcode = null;
        target.bindphoneSendemailcode = null;
        target.bindphoneGooglecode = null;
        target.makesure = null;
        target.safeBindphoneGooglecodell = null;

        // Removing each listener drops the reference that the anonymous listener holds to the
        // activity.
        sendPhoneCodeView.setOnClickListener(null);
        sendPhoneCodeView = null;
        sendEmailCodeView.setOnClickListener(null);
        sendEmailCodeView = null;
        makeSureView.setOnClickListener(null);
        makeSureView = null;
    }
}
