/*
 * Stand-in for yhao FloatWindow's MoveType constants (not served by any registry here). Only the one this
 * project uses: active = the user can drag the window around; any other value keeps it in place.
 */
package com.yhao.floatwindow;

public class MoveType {
    public static final int active = 2;
}
