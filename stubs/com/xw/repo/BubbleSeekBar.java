/*
 * Stand-in for BubbleSeekBar (com.xw.repo, not served by any registry here), written from this project's
 * caller (ExchangeHeaderFragment, layout view exchange_seekbar): a seek bar over 0..1000 (the range the
 * caller works in; no XML attributes are read) that the user drags, showing the value in a bubble above
 * the thumb while dragging, and telling its OnProgressChangedListener as it goes.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a track with a thumb placed by progress (0..1000) across the padded width, and turns
 * touches into progress. Dragging calls onProgressChanged only when the rounded value changes;
 * lifting or cancelling calls getProgressOnActionUp, then getProgressOnFinally. setProgress clamps
 * and makes both calls with fromUser false. While dragging, the thumb grows and a bubble above it
 * shows the rounded value.
 */
public class BubbleSeekBar extends View {

    private static final float MIN = 0;
    /**
     * The range is fixed at 0..1000 and no XML attributes are read, whereas the library's seek bar
     * takes its min and max from its attributes or its config builder.
     */
    private static final float MAX = 1000;

    public interface OnProgressChangedListener {

        /** The progress changed, by the user's finger or by setProgress. */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /** The finger was lifted. */
        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /** The progress settled (after the finger was lifted, or after setProgress). */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnProgressChangedListener listener;
    private float progress = MIN;
    private int trackColor = Color.parseColor("#D8DCE6");
    private int secondTrackColor = Color.parseColor("#3C7FF5");
    private int thumbColor = Color.parseColor("#3C7FF5");
    private int bubbleColor = Color.parseColor("#3C7FF5");
    private boolean dragging;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgressInt(), this.progress, false);
            listener.getProgressOnFinally(this, getProgressInt(), this.progress, false);
        }
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        invalidate();
    }

    public void setSecondTrackColor(int secondTrackColor) {
        this.secondTrackColor = secondTrackColor;
        invalidate();
    }

    public void setThumbColor(int thumbColor) {
        this.thumbColor = thumbColor;
        invalidate();
    }

    private int getProgressInt() {
        return Math.round(progress);
    }

    private float thumbRadius() {
        return 7 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius() * 1.5f;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius() * 1.5f;
    }

    private float trackY() {
        return getHeight() - getPaddingBottom() - 12 * density;
    }

    private float thumbX() {
        return trackLeft() + (trackRight() - trackLeft()) * (progress - MIN) / (MAX - MIN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (48 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    invalidate();
                    if (listener != null) {
                        listener.getProgressOnActionUp(this, getProgressInt(), progress);
                        listener.getProgressOnFinally(this, getProgressInt(), progress, true);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        float width = trackRight() - trackLeft();
        float ratio = width <= 0 ? 0 : (x - trackLeft()) / width;
        float newProgress = MIN + Math.max(0, Math.min(1, ratio)) * (MAX - MIN);
        boolean changed = Math.round(newProgress) != getProgressInt();
        progress = newProgress;
        invalidate();
        if (changed && listener != null) {
            listener.onProgressChanged(this, getProgressInt(), progress, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        float thumbX = thumbX();
        paint.setStrokeWidth(2 * density);
        paint.setColor(trackColor);
        canvas.drawLine(trackLeft(), y, trackRight(), y, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(trackLeft(), y, thumbX, y, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, y, dragging ? thumbRadius() * 1.3f : thumbRadius(), paint);
        if (dragging) {
            float bubbleRadius = 11 * density;
            float bubbleY = y - 24 * density;
            paint.setColor(bubbleColor);
            canvas.drawCircle(thumbX, bubbleY, bubbleRadius, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(9 * density);
            canvas.drawText(String.valueOf(getProgressInt()), thumbX, bubbleY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
