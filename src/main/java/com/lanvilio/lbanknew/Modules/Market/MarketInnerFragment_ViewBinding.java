/*
 * Binds MarketInnerFragment's recyclerView field to the RecyclerView in the root view and throws
 * if that view is missing. unbind clears the field again, and a second unbind throws.
 */
package com.lanvilio.lbanknew.Modules.Market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class MarketInnerFragment_ViewBinding implements Unbinder {
    private MarketInnerFragment target;

    @UiThread
    public MarketInnerFragment_ViewBinding(MarketInnerFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketInnerFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.recyclerView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
