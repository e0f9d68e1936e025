package app.ui4;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.ui3.SimpleTextWatcher;

/**
 * Checks the enter-a-whole-number dialog's text as it is typed. The save text works only while
 * the entry is empty (which clears the value) or a whole number within the validator's bounds;
 * otherwise it is disabled, and it and the field's line take the error colour.
 */
public final class RangeTextWatenter extends SimpleTextWatcher {
    public final RangeValidator validator;
    public final EditText editText;
    public final TextView saveButton;
    public final int primaryColor;
    public final int errorColor;

    public RangeTextWatenter(RangeValidator validator, EditText editText, TextView saveButton, int primaryColor, int errorColor) {
        this.validator = validator;
        this.editText = editText;
        this.saveButton = saveButton;
        this.primaryColor = primaryColor;
        this.errorColor = errorColor;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        boolean valid = isValid(text.toString());
        int color = valid ? primaryColor : errorColor;
        saveButton.setEnabled(valid);
        saveButton.setTextColor(color);
        editText.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** Empty text, or a whole number from minValue to maxValue, both included. */
    public final boolean isValid(String input) {
        if (TextUtils.isEmpty(input)) {
            return true;
        }
        try {
            int value = Integer.parseInt(input);
            return value >= validator.minValue && value <= validator.maxValue;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
