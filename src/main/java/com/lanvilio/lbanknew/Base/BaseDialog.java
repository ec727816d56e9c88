/*
 * Gives dialogs a common setup: each subclass supplies a layout id, and onCreate removes the title
 * bar, inflates that layout and places the window centred at full width. Subclasses call
 * super.onCreate before looking up their views.
 */
package com.lanvilio.lbanknew.Base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类：布局与在窗口中的位置
 */
public abstract class BaseDialog extends Dialog {

    public enum DialogPosition {
        CENTER, BOTTOM
    }

    public BaseDialog(Context context) {
        super(context);
    }

    protected abstract int getLayoutId();

    protected void setAlignment(DialogPosition position) {
        Window window = getWindow();
        window.setGravity(position == DialogPosition.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        setAlignment(DialogPosition.CENTER);
    }
}
