/*
 * Keeps an ordered list of open activities, with the last element as the top, and closes
 * activities from the top down. Every query and close operation reads the one list held by the
 * process-wide instance. Callers must pair push and remove, or a finished activity stays listed
 * and can be returned as the top.
 */
package com.lanvilio.lbanknew.Common.activity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开的 Activity 栈，BaseActivity 在创建时入栈、销毁时出栈
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // Returns null on an empty stack, so each top-of-stack alias below can also return null.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    public Context getTopContext() {
        return currentActivity();
    }

    public boolean contains(Class<?> cls) {
        for (Activity activity : activities) {
            // Matches the exact runtime class only; an instance of a subclass of cls does not
            // count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public boolean hasActivity(Class<?> cls) {
        return contains(cls);
    }

    public boolean containsActivity(Class<?> cls) {
        return contains(cls);
    }

    /**
     * 关闭 cls 之上的所有页面
     *
     * @param keep 是否保留 cls 本身
     */
    public void backTo(Class<?> cls, boolean keep) {
        // Returns at once when cls is absent, so the loop below never empties the whole stack
        // searching for it.
        if (!contains(cls)) {
            return;
        }
        while (!activities.isEmpty()) {
            Activity top = currentActivity();
            // Example: with stack A, B, C, backTo(A, true) finishes C, then B, and stops with A on
            // top; with keep false, A is finished as well.
            if (top.getClass() == cls && keep) {
                return;
            }
            activities.remove(top);
            top.finish();
            if (top.getClass() == cls) {
                return;
            }
        }
    }

    public void backToActivity(Class<?> cls, boolean keep) {
        backTo(cls, keep);
    }

    /**
     * 关闭栈顶的 count 个页面
     */
    public void finishActivities(int count) {
        // Stops early when the stack runs out, so a count larger than the stack closes everything;
        // a count of zero or less closes nothing.
        for (int i = 0; i < count && !activities.isEmpty(); i++) {
            Activity top = currentActivity();
            activities.remove(top);
            top.finish();
        }
    }
}
