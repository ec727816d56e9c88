/*
 * Stand-in for yhao FloatWindow's Screen constants (not served by any registry here): which screen
 * dimension a ratio given to FloatWindow's builder refers to.
 */
package com.yhao.floatwindow;

public class Screen {
    public static final int width = 0;
    public static final int height = 1;
}
