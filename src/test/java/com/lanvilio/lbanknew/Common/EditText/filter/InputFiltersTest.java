/*
 * Robolectric tests of the EditText input filters: AmountInputFilter's decimal rules, the guards
 * against spaces, emoji and typed characters, and turning off long-press selection.
 */
package com.lanvilio.lbanknew.Common.EditText.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.InputFilter;
import android.text.SpannableString;
import android.widget.EditText;

import com.lanvilio.lbanknew.Common.EditText.TextSelectionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest {

    /**
     * Puts a single filter on a fresh EditText, replacing any filters the view had.
     */
    private EditText field(InputFilter filter) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{filter});
        return field;
    }

    /**
     * AmountInputFilter is also given the field it guards, together with the number of decimals
     * allowed.
     */
    private EditText amountField(int digits) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new AmountInputFilter(digits, field)});
        return field;
    }

    /**
     * Appends each key to the Editable in turn, so each append passes through the installed
     * filters as typing would; a multi-character key acts as one paste. Public so other tests can
     * reuse it.
     */
    public static String type(EditText field, CharSequence... keys) {
        for (CharSequence key : keys) {
            field.getText().append(key);
        }
        return field.getText().toString();
    }

    @Test
    public void amountFieldTakesADecimalWithAtMostItsDigits() {
        // With 2 decimals, the keys 1 2 . 3 4 5 give 12.34: the last key would make a third
        // decimal and is dropped.
        assertEquals("12.34", type(amountField(2), "1", "2", ".", "3", "4", "5"));
    }

    @Test
    public void amountFieldRefusesWhatIsNoAmount() {
        assertEquals("1", type(amountField(2), "1", "a", "-"));
        assertEquals("", type(amountField(2), "."));
        assertEquals("1.", type(amountField(2), "1", ".", "."));
        // A second 0 after a lone 0 is refused, and the 15 nines show that a 16th integer digit is
        // refused.
        assertEquals("0", type(amountField(2), "0", "0"));
        assertEquals("999999999999999", type(amountField(2), "999999999999999", "9"));
    }

    @Test
    public void aDigitTypedAfterALoneZeroReplacesIt() {
        assertEquals("5", type(amountField(2), "0", "5"));
        // A point typed after a lone zero is kept as 0.; only a digit replaces the zero.
        assertEquals("0.", type(amountField(2), "0", new SpannableString(".")));
    }

    @Test
    public void aLongerPasteIsCutToTheDigits() {
        assertEquals("1.23", type(amountField(2), "1.23456"));
        // 1.50009 with 3 decimals is cut to 1.500, and its trailing zeros then go too, giving 1.5.
        assertEquals("1.5", type(amountField(3), "1.50009"));
    }

    @Test
    public void guardsBlockSpacesEmojiAndForceOne() {
        assertEquals("ab", type(field(new SpaceBlockFilter()), "a", new SpannableString(" "), "b"));
        assertEquals("a", type(field(new CharTypeBlockFilter()), "a", "\uD83D\uDE00"));
        // Each key turns into 1 whatever is typed, so 7 and x give 11.
        assertEquals("11", type(field(new ConstantOneFilter()), "7", "x"));
    }

    @Test
    public void selectionCanBeTurnedOff() {
        EditText field = field(new SpaceBlockFilter());
        TextSelectionHelper.disableLongClickSelection(field);
        assertFalse(field.isLongClickable());
        // The callback refuses to create the action mode, so no selection bar appears.
        assertFalse(field.getCustomSelectionActionModeCallback().onCreateActionMode(null, null));
    }
}
