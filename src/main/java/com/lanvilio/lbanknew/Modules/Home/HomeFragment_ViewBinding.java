/*
 * Finds the fragment's required views in the inflated source view, assigns them to its
 * package-private fields, and routes clicks on the username and toolbar button through debounced
 * listeners to onViewClicked. The constructor does all the binding. unbind is then called once to
 * drop the target and detach both listeners; a second call throws.
 */
package com.lanvilio.lbanknew.Modules.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

/**
 * @description 功能描述: 实现butterKnife 绑定功能
 **/

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * The bound fragment; unbind sets it to null, which marks the binding as cleared.
     */
    private HomeFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View usernameView;
    private View toolbarMesView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.homeLayoutIcon = Utils.findRequiredViewAsType(source, R.id.home_layout_icon, "field 'homeLayoutIcon'", ImageView.class);
        // Each lookup throws, using the quoted description, when the id is missing, so every
        // listed view must exist in the layout.
        View foundUsernameView = Utils.findRequiredView(source, R.id.home_layout_username, "field 'homeLayoutUsername' and method 'onViewClicked'");
        target.homeLayoutUsername = Utils.castView(foundUsernameView, R.id.home_layout_username, "field 'homeLayoutUsername'", TextView.class);
        usernameView = foundUsernameView;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
        foundUsernameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View foundToolbarMesView = Utils.findRequiredView(source, R.id.home_toolbar_mes, "field 'homeToolbarMes' and method 'onViewClicked'");
        target.homeToolbarMes = Utils.castView(foundToolbarMesView, R.id.home_toolbar_mes, "field 'homeToolbarMes'", ImageView.class);
        toolbarMesView = foundToolbarMesView;
        foundToolbarMesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        target.homeToolbarWord = Utils.findRequiredViewAsType(source, R.id.home_toolbar_word, "field 'homeToolbarWord'", TextView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.homeLayoutIcon = null;
        target.homeLayoutUsername = null;
        target.homeToolbarMes = null;
        target.swipe = null;
        usernameView.setOnClickListener(null);
        usernameView = null;
        toolbarMesView.setOnClickListener(null);
        toolbarMesView = null;
    }

}
