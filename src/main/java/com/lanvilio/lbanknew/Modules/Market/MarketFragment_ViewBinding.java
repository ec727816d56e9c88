/*
 * Binds MarketFragment's views and click handlers to a root view and releases them again. The
 * constructor looks up each required view and writes it into the fragment's fields. It wires the
 * three sort headers to onClick(View) and the search view to the no-argument onClick, and unbind
 * undoes all of this.
 */
package com.lanvilio.lbanknew.Modules.Market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanvilio.lbanknew.R;

public class MarketFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it to mark the bindings as cleared.
     */
    private MarketFragment target;
    /**
     * view2131231614, view2131231613, view2131231612 and view2131231575 hold the sort_pair,
     * sort_change, sort_price and search views so that unbind can remove their listeners.
     */
    private View view2131231614;
    private View view2131231613;
    private View view2131231612;
    private View view2131231575;

    @UiThread
    public MarketFragment_ViewBinding(final MarketFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws an exception naming the field if the view is missing
        // or of the wrong type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.sort_pair, "field 'sort_pair' and method 'onClick'");
        target.sort_pair = Utils.castView(view, R.id.sort_pair, "field 'sort_pair'", LinearLayout.class);
        view2131231614 = view;
        // The DebouncingOnClickListener drops clicks that come too soon after one it already
        // handled, then passes the clicked view to onClick(View), which tells the headers apart by
        // that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_change, "field 'sort_change' and method 'onClick'");
        target.sort_change = Utils.castView(view, R.id.sort_change, "field 'sort_change'", LinearLayout.class);
        view2131231613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_price, "field 'sort_price' and method 'onClick'");
        target.sort_price = Utils.castView(view, R.id.sort_price, "field 'sort_price'", LinearLayout.class);
        view2131231612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search view is not stored on the fragment; it is kept here only so unbind can clear
        // its listener.
        view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
        view2131231575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketFragment target = this.target;
        if (target != null) {
            this.target = null;
            // Clears the fragment's view fields so the fragment holds no views after unbinding.
            target.tabLayout = null;
            target.viewPager = null;
            target.sort_pair = null;
            target.sort_change = null;
            target.sort_price = null;
            this.view2131231614.setOnClickListener(null);
            this.view2131231614 = null;
            this.view2131231613.setOnClickListener(null);
            this.view2131231613 = null;
            this.view2131231612.setOnClickListener(null);
            this.view2131231612 = null;
            this.view2131231575.setOnClickListener(null);
            this.view2131231575 = null;
        } else {
            // A second unbind throws, because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
