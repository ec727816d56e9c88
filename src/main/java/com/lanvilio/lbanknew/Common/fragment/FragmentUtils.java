/*
 * Shortcuts for pushing a fragment onto an activity's content view with back-stack support, and
 * for popping it again.
 */
package com.lanvilio.lbanknew.Common.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.lanvilio.lbanknew.Base.BaseFragment;
import com.lanvilio.lbanknew.Common.debug.DebugFloatWindow;
import com.lanvilio.lbanknew.Common.view.ViewUtils;

public class FragmentUtils {

    public static void popBackStack(@Nullable FragmentActivity activity) {
        if (activity != null) {
            // popBackStack is asynchronous, so the fragment is removed on a later frame.
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    public static void addFragment(FragmentActivity activity, BaseFragment fragment) {
        // Records the fragment class name in the debug window's stack before the transaction.
        DebugFloatWindow.appendStack(fragment.getClass().getSimpleName());
        // Added without animation into the content container and put on the back stack, so Back
        // removes it.
        FragmentHelper.begin(activity.getSupportFragmentManager())
                .add(ViewUtils.getContentViewId(activity), fragment)
                .addToBackStack()
                .commit();
    }

}
