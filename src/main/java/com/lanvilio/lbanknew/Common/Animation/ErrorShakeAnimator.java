/*
 * Shakes a view sideways to flag bad input. translationX swings ±10dp twice over 400 ms and
 * settles back at 0; on a density-2 screen the swing is 20 px.
 */
package com.lanvilio.lbanknew.Common.Animation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * 输入错误时左右晃动提示
 */
public class ErrorShakeAnimator {

    public static void shake(Context context, View view) {
        float distance = 10 * context.getResources().getDisplayMetrics().density;
        ObjectAnimator.ofFloat(view, "translationX", 0, distance, -distance, distance, -distance, 0)
                .setDuration(400)
                .start();
    }
}
