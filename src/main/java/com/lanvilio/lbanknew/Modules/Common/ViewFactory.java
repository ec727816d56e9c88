/*
 * Helpers that inflate layouts and build or style common widgets in code. setButtonEnabled
 * delegates to setButtonEnabledWithColor with color 0, which means the color is chosen from the
 * enabled state. Each create method returns a new view with fixed layout parameters; the view is
 * not attached, so the caller adds it to a parent.
 */
package com.lanvilio.lbanknew.Modules.Common;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanvilio.lbanknew.R;

/**
 * 统一的View设置工具类
 * 主要功能：
 * 1. 基础UI组件的通用设置（颜色、状态等）
 * 2. 动态创建标准化的View实例
 */
public class ViewFactory {

    public static View inflate(Context context, @LayoutRes int layoutId) {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied; the view gets its layout params from whatever parent it is later added to.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static void setRefreshColors(SwipeRefreshLayout swiplayout,@ColorRes int... colorRes) {
        // With no color arguments the varargs array is empty, not null, so the accent color is
        // used; any ids that are given replace it entirely.
        if (colorRes.length == 0) {
            swiplayout.setColorSchemeResources(R.color.colorAccent);
        } else {
            swiplayout.setColorSchemeResources(colorRes);
        }
    }
    public static void setButtonEnabled(Context context, Button button,boolean isEnabled) {
        setButtonEnabledWithColor(context, button,isEnabled,0);
    }
    /**
     * 统一设置提交按钮的启用状态和颜色
     */
    public static void setButtonEnabledWithColor(Context context, Button button, boolean isEnabled,@ColorRes int colorRes) {
        // A colorRes of 0 means the color is picked by state: enabled gives colorAccent, and
        // disabled gives text_hint_or_small. Any nonzero colorRes is used in both states. For
        // example, (true, 0) gives colorAccent, while (false, R.color.x) gives x.
        int color = colorRes == 0 ? isEnabled ? R.color.colorAccent : R.color.text_hint_or_small : colorRes;
        // setBackgroundColor replaces the button's whole background drawable, including any state
        // list or shape it had before.
        button.setBackgroundColor(ContextCompat.getColor(context, color));
        button.setEnabled(isEnabled);
    }
    /**
     * 动态创建RadioGroup实例的工厂方法
     * @param context 上下文
     * @return 配置好的RadioGroup实例
     */
    public static RadioGroup createRadioGroup(Context context) {
        RadioGroup radioGroup = new RadioGroup(context);

        // 设置布局参数
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
        );
        radioGroup.setLayoutParams(params);

        // 设置基础样式
        radioGroup.setGravity(Gravity.CENTER);
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        // Padding values are raw pixels, not dp, so the visible gap changes with screen density;
        // the same holds for the margins and sizes below.
        radioGroup.setPadding(5, 5, 5, 5);

        return radioGroup;
    }

    /**
     * 动态创建RadioButton实例的工厂方法
     * @param context 上下文
     * @param text 选项文字
     * @return 配置好的RadioButton实例
     */
    public static RadioButton createRadioButton(Context context, String text) {
        RadioButton radioButton = new RadioButton(context);

        // 设置布局参数
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 0, 20, 0);
        params.weight = 1.0f;
        radioButton.setLayoutParams(params);

        // 设置基础样式
        radioButton.setText(text);
        radioButton.setTextSize(14);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setPadding(10, 10, 10, 10);

        // 设置按钮样式
        radioButton.setButtonDrawable(null);


        return radioButton;
    }
    /**
     * 动态创建Button实例的工厂方法
     * @param context 上下文
     * @param text 选项文字
     * @return 配置好的Button实例
     */
    public static Button createButton(Context context, String text) {
        Button radioButton = new Button(context);
        // 设置布局参数
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 0, 0, 0);
        params.weight = 1.0f;
        radioButton.setLayoutParams(params);
        radioButton.setText(text);
        radioButton.setTextSize(12);
        radioButton.setGravity(Gravity.CENTER);
        return radioButton;
    }
    public static LinearLayout createLinearLayout(Context context) {
        // Vertical layout that wraps its content in both directions.
        LinearLayout base = new LinearLayout(context);
        base.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        base.setLayoutParams(params);
        return base;
    }
}
