/*
 * Stand-in for yhao FloatWindow's IFloatWindow (not served by any registry here): one floating window.
 * With desktop show it is an application overlay (TYPE_APPLICATION_OVERLAY, when the user has allowed this
 * app to draw over others); otherwise, or without that grant, it is a window of the Activity it was built
 * with; built with neither, show() only logs that it cannot show.
 */
package com.yhao.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The library's IFloatWindow is abstract and also offers position updates and dismiss.
 */
public class IFloatWindow {

    private static final String TAG = "FloatWindow";

    private final Context context;
    private final View view;
    private final FrameLayout root;
    private final WindowManager.LayoutParams params;
    private final boolean desktopShow;
    private WindowManager windowManager;
    private boolean shown;

    IFloatWindow(Context context, View view, int width, int height, int x, int y, boolean movable, boolean desktopShow) {
        this.context = context;
        this.view = view;
        this.desktopShow = desktopShow;
        params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = height;
        params.x = x;
        params.y = y;
        params.gravity = Gravity.TOP | Gravity.START;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        root = movable ? new DragFrame(context) : new FrameLayout(context);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void show() {
        if (shown) {
            return;
        }
        if (desktopShow && Settings.canDrawOverlays(context)) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        } else if (context instanceof Activity) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            windowManager = ((Activity) context).getWindowManager();
        } else {
            Log.w(TAG, "cannot show: no overlay grant and not built with an Activity");
            return;
        }
        windowManager.addView(root, params);
        shown = true;
    }

    public void hide() {
        if (shown) {
            windowManager.removeView(root);
            shown = false;
        }
    }

    /** The view given to the builder. */
    public View getView() {
        return view;
    }

    /** Lets the user drag the window once the finger has moved past the touch slop; taps still reach the view. */
    private class DragFrame extends FrameLayout {
        private final int touchSlop;
        private float downRawX;
        private float downRawY;
        private int downX;
        private int downY;
        private boolean dragging;

        DragFrame(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            trackDrag(event);
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            trackDrag(event);
            return true;
        }

        private void trackDrag(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downX = params.x;
                    downY = params.y;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging && shown) {
                        params.x = downX + (int) dx;
                        params.y = downY + (int) dy;
                        windowManager.updateViewLayout(root, params);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
                default:
                    break;
            }
        }
    }
}
