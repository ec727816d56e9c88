/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served by any registry here).
 * Written from this project's callers: a horizontally scrolling row of text tabs taken from a
 * ViewPager's page titles; tapping a tab switches the pager, page changes move the selection
 * (coloured, sized, bold, underlined) and scroll it into view. XML attributes are not read.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final float DEFAULT_TEXT_SIZE_SP = 14;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private int textSelectColor = 0xFF3D7EFF;
    private int textUnselectColor = 0xFF999999;
    private float selectedTextSize = DEFAULT_TEXT_SIZE_SP;

    /**
     * Only page selection moves the underline here, so it jumps once a page settles.
     * FlycoTabLayout's SlidingTabLayout also follows onPageScrolled and slides its indicator
     * during a swipe.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Builds one tab per page of the pager's adapter (titles from getPageTitle) and follows the pager. */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives no tabs in this stub, while FlycoTabLayout's
        // setViewPager throws IllegalStateException when the adapter is null.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(title == null ? "" : title);
            tab.setOnClickListener(v -> {
                if (this.viewPager.getCurrentItem() != position) {
                    this.viewPager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        selectTab(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
            selectTab(viewPager.getCurrentItem());
        } else {
            selectTab(currentTab);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Text size in sp of the selected tab; the others use the smaller of this and 14sp. */
    public void setSelectedTextSize(int textSizeSp) {
        selectedTextSize = textSizeSp;
        updateTabs();
    }

    private void selectTab(int position) {
        currentTab = position;
        updateTabs();
        if (position >= 0 && position < tabsContainer.getChildCount()) {
            post(() -> {
                View tab = tabsContainer.getChildAt(currentTab);
                if (tab != null) {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    private void updateTabs() {
        float unselectedSize = Math.min(DEFAULT_TEXT_SIZE_SP, selectedTextSize);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : unselectedSize);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    /** Underlines the selected tab's text. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentTab < 0 || currentTab >= tabsContainer.getChildCount()) {
            return;
        }
        TextView tab = (TextView) tabsContainer.getChildAt(currentTab);
        float density = getResources().getDisplayMetrics().density;
        float textWidth = tab.getPaint().measureText(String.valueOf(tab.getText()));
        float left = tabsContainer.getLeft() + tab.getLeft() + (tab.getWidth() - textWidth) / 2f;
        indicatorPaint.setColor(textSelectColor);
        canvas.drawRect(left, getHeight() - 2 * density, left + textWidth, getHeight(), indicatorPaint);
    }
}
