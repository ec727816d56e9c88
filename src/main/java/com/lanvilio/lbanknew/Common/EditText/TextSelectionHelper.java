/*
 * Keeps an EditText typeable while blocking text selection: long presses are consumed, the
 * selection action mode refuses to start, and a touch listener calls disableEditorControllers on
 * each press to switch off the cursor and selection handle controllers by reflection. Exceptions
 * are printed and swallowed, so any blocks already applied stay in place.
 */
package com.lanvilio.lbanknew.Common.EditText;

import android.annotation.SuppressLint;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;


import java.lang.reflect.Field;

public class TextSelectionHelper {

    @SuppressLint("ClickableViewAccessibility")
    public static void disableLongClickSelection(final EditText editText) {
        if (editText != null) {
            try {
                // Consuming the long press keeps the default handler from starting word selection.
                editText.setOnLongClickListener(view -> true);

                editText.setLongClickable(false);
                editText.setTextIsSelectable(false);
                // Returning false lets the EditText still handle the touch, so taps focus it and
                // place the cursor; the reflective reset just runs first, on every ACTION_DOWN.
                editText.setOnTouchListener((view, motionEvent) -> {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        disableEditorControllers(editText); // 在事件分发前屏蔽光标控件
                    }
                    return false;
                });
                editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                    @Override
                    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode actionMode) {}
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void disableEditorControllers(EditText editText) {
        try {
            // Reads TextView's private mEditor and clears two flags on that android.widget.Editor
            // object; a missing field throws, and the later steps are skipped.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObj = editorField.get(editText);
            Class<?> editorType = Class.forName("android.widget.Editor");
            Field insertionField = editorType.getDeclaredField("mInsertionControllerEnabled");
            insertionField.setAccessible(true);
            insertionField.set(editorObj, false);
            Field selectionField = editorType.getDeclaredField("mSelectionControllerEnabled");
            selectionField.setAccessible(true);
            selectionField.set(editorObj, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
