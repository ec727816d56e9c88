/*
 * Fluent wrapper over a single FragmentTransaction. begin opens the transaction, chained calls
 * record operations on it, and commit applies them while tolerating state loss.
 */
package com.lanvilio.lbanknew.Common.fragment;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lanvilio.lbanknew.R;

public enum FragmentHelper {
    INSTANCE;

    public static Builder begin(FragmentManager fm) {
        return new Builder(fm);
    }

    public static class Builder {

        /**
         * Each Builder owns one transaction, so commit it only once, because a second commit
         * throws IllegalStateException.
         */
        FragmentTransaction transaction;

        public Builder(FragmentManager fm) {
            transaction = fm.beginTransaction();
        }

        public Builder animate() {
            // Custom animations apply only to operations added after this call, so chain it before
            // add or remove.
            transaction.setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_exit);
            return this;
        }

        public Builder add(@IdRes int containerViewId, Fragment fragment) {
            transaction.add(containerViewId, fragment);
            return this;
        }

        public Builder remove(Fragment fragment) {
            transaction.remove(fragment);
            return this;
        }

        /**
         * 加入返回栈（可以使用用户点击back返回）
         */
        public Builder addToBackStack() {
            transaction.addToBackStack(null);
            return this;
        }

        public void commit() {
            // Does not throw after onSaveInstanceState, but the change can be lost if the activity
            // is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

}
