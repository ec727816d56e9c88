/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served by any registry here).
 * Written from this project's callers: a row of equal-width tabs built from CustomTabEntity
 * (title, plus selected/unselected icon above it when given), the selected one coloured, sized,
 * bold and underlined; a tap selects the tab and calls OnTabSelectListener.onTabSelect, a tap on
 * the current tab calls onTabReselect. setCurrentTab only changes the selection (no callback).
 * XML attributes are not read.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    private static final float DEFAULT_TEXT_SIZE_SP = 14;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;
    private int textSelectColor = 0xFF3D7EFF;
    private int textUnselectColor = 0xFF999999;
    private float selectedTextSize = DEFAULT_TEXT_SIZE_SP;
    private float dividerWidthPx;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities.clear();
        // A null or empty list just leaves no tabs in this stub, while FlycoTabLayout's setTabData
        // throws IllegalStateException for a null or empty list.
        if (tabEntities != null) {
            this.tabEntities.addAll(tabEntities);
        }
        tabsContainer.removeAllViews();
        for (int i = 0; i < this.tabEntities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setText(this.tabEntities.get(i).getTabTitle());
            tab.setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= this.tabEntities.size()) {
            currentTab = 0;
        }
        applyDividerWidth();
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Text size in sp of the selected tab; the others use the smaller of this and 14sp. */
    public void setSelectedTextSize(int textSizeSp) {
        selectedTextSize = textSizeSp;
        updateTabs();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    /** Space in dp between neighbouring tabs. */
    public void setDividerWidth(float dividerWidthDp) {
        // In this stub the width only becomes a left margin on each tab after the first, and
        // nothing is drawn. In FlycoTabLayout it is the width of a divider line drawn between the
        // tabs.
        dividerWidthPx = dividerWidthDp * getResources().getDisplayMetrics().density;
        applyDividerWidth();
    }

    private void applyDividerWidth() {
        for (int i = 1; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.getLayoutParams();
            lp.leftMargin = (int) dividerWidthPx;
            tab.setLayoutParams(lp);
        }
    }

    private void updateTabs() {
        float unselectedSize = Math.min(DEFAULT_TEXT_SIZE_SP, selectedTextSize);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : unselectedSize);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    /** Underlines the selected tab (text-only tabs). */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A selected tab that has a selected icon gets no underline in this stub, while
        // FlycoTabLayout draws its indicator whether or not the tabs carry icons.
        if (currentTab < 0 || currentTab >= tabsContainer.getChildCount()
                || tabEntities.get(currentTab).getTabSelectedIcon() != 0) {
            return;
        }
        TextView tab = (TextView) tabsContainer.getChildAt(currentTab);
        float density = getResources().getDisplayMetrics().density;
        float width = Math.min(tab.getWidth(), tab.getPaint().measureText(String.valueOf(tab.getText())));
        float left = tabsContainer.getLeft() + tab.getLeft() + (tab.getWidth() - width) / 2f;
        indicatorPaint.setColor(textSelectColor);
        canvas.drawRect(left, getHeight() - 2 * density, left + width, getHeight(), indicatorPaint);
    }
}
