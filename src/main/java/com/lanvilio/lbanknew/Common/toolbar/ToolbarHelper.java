/*
 * Wraps the toolbar view and the content view. The constructor looks up each toolbar child view
 * once, and the setters change text, listeners, visibility and colours. hideToolbar also removes
 * the top margin that BaseActivity gives content. The right button and menu icon become visible
 * only when they are configured.
 */
package com.lanvilio.lbanknew.Common.toolbar;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvilio.lbanknew.R;

/**
 * 页面顶部标题栏：返回键、左标题、居中标题、右侧文字按钮与图标
 */
public class ToolbarHelper {
    private final View toolbar;
    /**
     * Container placed below the toolbar. hideToolbar needs its layout params to be
     * FrameLayout.LayoutParams.
     */
    private final View content;
    private final ImageView back;
    private final TextView leftTitle;
    private final TextView title;
    private final TextView rightButton;
    private final ImageView menuIcon;

    public ToolbarHelper(View toolbar, View content) {
        this.toolbar = toolbar;
        this.content = content;
        back = (ImageView) toolbar.findViewById(R.id.toolbar_back);
        leftTitle = (TextView) toolbar.findViewById(R.id.toolbar_left_title);
        title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        rightButton = (TextView) toolbar.findViewById(R.id.toolbar_right_button);
        menuIcon = (ImageView) toolbar.findViewById(R.id.toolbar_menu_icon);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftTitle(String text) {
        leftTitle.setText(text);
    }

    public void hideToolbar() {
        toolbar.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).topMargin = 0;
        // requestLayout is needed because changing the margin on the existing params object does
        // not trigger a relayout.
        content.requestLayout();
    }

    public void setMenuTitle(String text, View.OnClickListener listener) {
        // Same effect as setRightButton.
        setRightButton(text, listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
        // Made visible when set. Nothing here hides it again.
        rightButton.setVisibility(View.VISIBLE);
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public void setMenuIcon(int drawableRes, View.OnClickListener listener) {
        menuIcon.setImageResource(drawableRes);
        menuIcon.setOnClickListener(listener);
        menuIcon.setVisibility(View.VISIBLE);
    }

    /** The word beside the menu icon: a tap on it is a tap on the icon. */
    public void setMenuWord(int wordRes) {
        // Overwrites any earlier right button text and listener. performClick runs only the
        // listener given to setMenuIcon, so the word does nothing until that is set.
        setRightButton(toolbar.getContext().getString(wordRes), v -> menuIcon.performClick());
    }

    public void hideMenuIcon() {
        menuIcon.setVisibility(View.GONE);
    }

    /**
     * Recolours the whole toolbar. The back and menu icons are tinted with a colour filter, and
     * the three text views get white text.
     */
    public void applyDarkTheme() {
        int white = ContextCompat.getColor(toolbar.getContext(), R.color.white);
        toolbar.setBackgroundColor(ContextCompat.getColor(toolbar.getContext(), R.color.toolbar_dark));
        back.setColorFilter(white);
        menuIcon.setColorFilter(white);
        leftTitle.setTextColor(white);
        title.setTextColor(white);
        rightButton.setTextColor(white);
    }
}
