/*
 * Wires the back view of ExchangeActivity to its onBack handler and drops that link on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.lanvilio.lbanknew.Modules.Exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
    private ExchangeActivity target;

    private View backView;

    @UiThread
    public ExchangeActivity_ViewBinding(ExchangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
        this.target = target;

        subViewBack:{
            // Binding fails here if the layout has no view with this id. The debouncing listener
            // ignores repeat clicks that arrive too close together.
            View view= Utils.findRequiredView(source,R.id.back,"method 'onBack'");
            backView=view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onBack();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        backView.setOnClickListener(null);
        backView=null;
    }
}
