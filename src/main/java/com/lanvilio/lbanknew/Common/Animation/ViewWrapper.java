/*
 * Exposes height, textSize and realTranslationY as getter/setter pairs on a wrapped view, so
 * ObjectAnimator can animate them by property name.
 */
package com.lanvilio.lbanknew.Common.Animation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 给 ObjectAnimator 提供 height / textSize / realTranslationY 属性
 */
public class ViewWrapper {
    private View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    public int getHeight() {
        return view.getHeight();
    }

    /**
     * Writes the height and reapplies the params so the next layout pass uses it; the view must
     * already have layout params.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    // 单位 sp
    public float getTextSize() {
        // getTextSize returns pixels, and dividing by scaledDensity gives sp, matching
        // setTextSize. For example, 42 px at 3.0 is 14 sp.
        return ((TextView) view).getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float textSize) {
        ((TextView) view).setTextSize(textSize);
    }

    public float getRealTranslationY() {
        return view.getTranslationY();
    }

    public void setRealTranslationY(float translationY) {
        view.setTranslationY(translationY);
    }
}
