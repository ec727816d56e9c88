/*
 * Scrolling picker that pads the items with offset blank rows above and below, so the selected
 * item sits in the middle of a window 2×offset+1 rows tall. onScrollChanged maps the scroll
 * position to an index, recolours the rows and notifies the listener. After the finger lifts, a
 * polling runnable waits for scrolling to stop and then snaps to that row.
 */
package com.lanvilio.lbanknew.Common.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下滑动后停在某一项，选中项居中
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private final LinearLayout container;
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    /**
     * Number of blank rows on each side. setItems reads it, so set it before calling setItems.
     */
    private int offset = 1;
    private int selectedIndex;
    private OnWheelViewListener onWheelViewListener;
    /**
     * Polls every 50 ms. Once two readings of scrollY match, it snaps to selectedIndex ×
     * itemHeight and resets lastY for the next lift.
     */
    private final Runnable scrollStopCheck = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            if (getScrollY() != lastY) {
                lastY = getScrollY();
                postDelayed(this, 50);
            } else {
                lastY = -1;
                smoothScrollTo(0, selectedIndex * itemHeight);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // 40 dp in pixels, for example 120 px at density 3.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> items) {
        this.items = items;
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(createItem(""));
        }
        for (String item : items) {
            container.addView(createItem(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createItem(""));
        }
        // Resizes only when layout params exist. With offset 1 the view is 3 rows tall, which is
        // 360 px at density 3.
        if (getLayoutParams() != null) {
            getLayoutParams().height = itemHeight * (offset * 2 + 1);
            requestLayout();
        }
        refreshItems();
    }

    public void setSeletion(int position) {
        // With an empty list the upper bound is -1, so the result becomes 0.
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        refreshItems();
        // Posted so that the scroll happens after layout, once the content has height to scroll.
        post(() -> scrollTo(0, selectedIndex * itemHeight));
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createItem(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    private void refreshItems() {
        // Rows are shifted by the leading blanks, so the selected item is child selectedIndex +
        // offset; for example, child 3 for index 2 with offset 1.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex + offset ? Color.BLACK : Color.GRAY);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (items.isEmpty()) {
            return;
        }
        // Rounds the scroll offset to the nearest row. With 120 px rows, t = 250 gives 2.08, so
        // index 2; the result is clamped to the list.
        int index = Math.max(0, Math.min(Math.round((float) t / itemHeight), items.size() - 1));
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshItems();
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Polling starts only when the finger lifts. Removing any pending check first keeps a
        // single poll loop running.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            removeCallbacks(scrollStopCheck);
            post(scrollStopCheck);
        }
        return super.onTouchEvent(ev);
    }
}
