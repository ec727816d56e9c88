/*
 * A button that picks its typeface from the font_family and font_style XML attributes. Each
 * constructor passes its attrs to applyAttributes, which reads both values and, for family 1 or 2,
 * applies FontLoader's regular or medium typeface, bold or italic as font_style says. Those
 * typefaces are null until FontLoader.loadRegular or loadMedium has run, so loading must happen
 * before any of these views is built.
 */
package com.lanvilio.lbanknew.Common.Font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.lanvilio.lbanknew.R;

public class ButtonWithFont extends AppCompatButton {

    private int DEFAULT_VALUE = 0;
    private int STYLE_BOLD = 1;
    private int STYLE_ITALIC = 2;
    private int FAMILY_REGULAR = 1;
    private int FAMILY_MEDIUM = 2;

    private int textStyle;
    private int fontFamily;

    public ButtonWithFont(Context context) {
        super(context);
        applyAttributes(null, 0);
    }

    public ButtonWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, 0);
    }

    public ButtonWithFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs, defStyleAttr);
    }

    private void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.font,
                defStyleAttr, 0);
        // 0 means the attribute is absent; then no typeface is set here, and font_style has no
        // effect.
        fontFamily = typedArray.getInt(R.styleable.font_font_family, DEFAULT_VALUE);
        textStyle = typedArray.getInt(R.styleable.font_font_style, DEFAULT_VALUE);
        typedArray.recycle();

        if (fontFamily == FAMILY_REGULAR) {
            setFontType(FontLoader.getRegular());
        } else if (fontFamily == FAMILY_MEDIUM) {
            setFontType(FontLoader.getMedium());
        }
    }

    private void setFontType(Typeface type) {
        if (textStyle == STYLE_BOLD) {
            setTypeface(type, Typeface.BOLD);
        } else if (textStyle == STYLE_ITALIC) {
            setTypeface(type, Typeface.ITALIC);
        } else {
            setTypeface(type);
        }
    }
}
