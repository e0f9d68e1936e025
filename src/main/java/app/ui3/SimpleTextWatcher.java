/*
 * Makes the before-change and during-change TextWatcher callbacks final no-ops, so subclasses
 * implement only afterTextChanged.
 */
package app.ui3;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }
}
