/*
 * Stand-in for patternlockview's PatternLockView (not served by any registry here), written from this
 * project's callers (PatternActivity, PatternChangeActivity, layout pattern_layout): a 3x3 grid of dots that
 * the user joins with a finger; the listeners hear onStarted, onProgress and onComplete with the dots drawn,
 * and onCleared when a new touch wipes the last pattern.
 */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatternLockView extends View {

    /** Dots per row and per column. */
    public static final int DOT_COUNT = 3;

    /** Modes for {@link #setViewMode(int)}: how the drawn pattern is coloured. */
    public static final class PatternViewMode {
        public static final int CORRECT = 0;
        /**
         * In the library, WRONG is 2 and 1 is AUTO_DRAW; this stub has no AUTO_DRAW, and onDraw
         * colours every mode except WRONG as correct.
         */
        public static final int WRONG = 1;

        private PatternViewMode() {
        }
    }

    public static final class Dot {
        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    private static final int NORMAL_COLOR = Color.parseColor("#9AA3B5");
    private static final int CORRECT_COLOR = Color.parseColor("#3C7FF5");
    private static final int WRONG_COLOR = Color.parseColor("#E5534B");

    private final Dot[][] dots = new Dot[DOT_COUNT][DOT_COUNT];
    private final boolean[][] selected = new boolean[DOT_COUNT][DOT_COUNT];
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int viewMode = PatternViewMode.CORRECT;
    private boolean inputEnabled = true;
    private boolean tactileFeedbackEnabled = true;
    private boolean drawing;
    private float fingerX;
    private float fingerY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * In this stub, attrs go only to View and none of the library's XML attributes, such as the
     * dot count or state colours, are read, so the grid stays 3x3 with the fixed colours above.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                dots[row][column] = new Dot(row, column);
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (280 * getResources().getDisplayMetrics().density);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    private float dotRadius() {
        return Math.min(cellWidth(), cellHeight()) * 0.08f;
    }

    /** The dot whose hit area (a circle 0.6 of a cell across) holds the point, or null. */
    private Dot dotAt(float x, float y) {
        float hitRadius = Math.min(cellWidth(), cellHeight()) * 0.3f;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                    return dots[row][column];
                }
            }
        }
        return null;
    }

    /** Adds the dot under the finger, and first the dot skipped over on the way to it. True if one was added. */
    private boolean addDotAt(float x, float y) {
        Dot dot = dotAt(x, y);
        if (dot == null || selected[dot.row][dot.column]) {
            return false;
        }
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            if ((dot.row + last.row) % 2 == 0 && (dot.column + last.column) % 2 == 0) {
                Dot middle = dots[(dot.row + last.row) / 2][(dot.column + last.column) / 2];
                if (!selected[middle.row][middle.column]) {
                    select(middle);
                }
            }
        }
        select(dot);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
        return true;
    }

    private void select(Dot dot) {
        selected[dot.row][dot.column] = true;
        pattern.add(dot);
    }

    private void clearPattern() {
        boolean hadDots = !pattern.isEmpty();
        pattern.clear();
        for (boolean[] row : selected) {
            Arrays.fill(row, false);
        }
        if (hadDots) {
            for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                listener.onCleared();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                viewMode = PatternViewMode.CORRECT;
                drawing = true;
                if (addDotAt(fingerX, fingerY)) {
                    notifyStarted();
                    notifyProgress();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    boolean wasEmpty = pattern.isEmpty();
                    if (addDotAt(fingerX, fingerY)) {
                        if (wasEmpty) {
                            notifyStarted();
                        }
                        notifyProgress();
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    if (!pattern.isEmpty()) {
                        List<Dot> drawn = new ArrayList<>(pattern);
                        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                            listener.onComplete(drawn);
                        }
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void notifyStarted() {
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onStarted();
        }
    }

    private void notifyProgress() {
        List<Dot> drawn = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onProgress(drawn);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int patternColor = viewMode == PatternViewMode.WRONG ? WRONG_COLOR : CORRECT_COLOR;
        float radius = dotRadius();
        if (!pattern.isEmpty()) {
            linePaint.setColor(patternColor);
            linePaint.setStrokeWidth(radius * 0.6f);
            Dot previous = null;
            for (Dot dot : pattern) {
                if (previous != null) {
                    canvas.drawLine(centerX(previous.column), centerY(previous.row), centerX(dot.column), centerY(dot.row), linePaint);
                }
                previous = dot;
            }
            if (drawing) {
                canvas.drawLine(centerX(previous.column), centerY(previous.row), fingerX, fingerY, linePaint);
            }
        }
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean on = selected[row][column];
                dotPaint.setColor(on ? patternColor : NORMAL_COLOR);
                canvas.drawCircle(centerX(column), centerY(row), on ? radius * 1.5f : radius, dotPaint);
            }
        }
    }
}
