/*
 * Finds an optional class named from the app's package name plus localTestClassSuffix and, by
 * reflection, checks for it or calls its runActivity(Context) method; also fakes a tap on a view.
 * Lookup and call failures are printed and swallowed rather than thrown.
 */
package com.lanvilio.lbanknew.Common.debug;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.yzj.mycommonlib.Common.utils.ResourceNames;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LocalTestLauncher {

    public static String localTestClassSuffix = ".Common.Debug.MyLocalTestUtils";

    public static boolean hasLocalTestClass(final Context context) {
        Class clazz = null;
        boolean flag = false;
        try {
            clazz = Class.forName(ResourceNames.getPackageName(context) + localTestClassSuffix);
            flag = clazz != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static void runLocalTest(final Context context) {
        Class clazz = null;
        try {
            clazz = Class.forName(ResourceNames.getPackageName(context) + localTestClassSuffix);
            Method method = clazz.getDeclaredMethod("runActivity", Context.class);
            if (method != null) {
                // Exceptions thrown inside runActivity arrive wrapped in InvocationTargetException
                // and are only printed below.
                method.invoke(clazz, context);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * x and y are in the view's own coordinates; the down and up events share one timestamp, so
     * the view sees an instant tap with no movement.
     */
    public static void simulateClick(View view, int x, int y) {
        long downTime = SystemClock.uptimeMillis();
        MotionEvent motionDown, motionUp;
        motionDown = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_DOWN, x, y, 0);
        motionUp = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(motionDown);
        view.dispatchTouchEvent(motionUp);
    }
}
