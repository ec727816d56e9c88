/*
 * Stand-in for yhao FloatWindow (not served by any registry here), written from this project's caller
 * (Common/debug/DebugFloatWindow): floating windows kept by tag, built with with(context)...build(), each
 * showing a view in its own window through WindowManager.
 */
package com.yhao.floatwindow;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {

    private static final String DEFAULT_TAG = "default_float_window";
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    /** The window built without a tag, or null. */
    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    /** The window built with {@code tag}, or null. */
    public static IFloatWindow get(String tag) {
        return windows.get(tag);
    }

    /** Takes the window off the screen and forgets it. */
    public static void destroy(String tag) {
        IFloatWindow window = windows.remove(tag);
        if (window != null) {
            window.hide();
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String tag = DEFAULT_TAG;
        private View view;
        private int moveType;
        private int width;
        private int height;
        private int x;
        private int y;
        private boolean desktopShow;

        private Builder(Context context) {
            this.context = context;
            width = size(Screen.width, 0.5f);
            height = size(Screen.height, 0.5f);
        }

        private int size(int screenType, float ratio) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return (int) ((screenType == Screen.width ? metrics.widthPixels : metrics.heightPixels) * ratio);
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** {@link MoveType#active} lets the user drag the window. */
        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /** Width as {@code ratio} of the screen's {@link Screen#width} or {@link Screen#height}. */
        public Builder setWidth(int screenType, float ratio) {
            width = size(screenType, ratio);
            return this;
        }

        public Builder setHeight(int screenType, float ratio) {
            height = size(screenType, ratio);
            return this;
        }

        /** Left edge at {@code ratio} of the screen's width or height. */
        public Builder setX(int screenType, float ratio) {
            x = size(screenType, ratio);
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            y = size(screenType, ratio);
            return this;
        }

        /** True: an overlay over every app (needs the "draw over other apps" grant); false: inside this app. */
        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        /** Creates the window (hidden until show()); one per tag. */
        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("FloatWindow needs a view");
            }
            if (windows.containsKey(tag)) {
                throw new IllegalArgumentException("a FloatWindow with tag " + tag + " exists already");
            }
            windows.put(tag, new IFloatWindow(context, view, width, height, x, y, moveType == MoveType.active, desktopShow));
        }
    }
}
