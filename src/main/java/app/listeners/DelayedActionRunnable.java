/*
 * Runs only for actionId 2: it moves an EditText's cursor to the end of its text, focuses the
 * field and shows the keyboard; every other actionId does nothing.
 */
package app.listeners;

import android.widget.EditText;

import app.util2.ViewUtils;

public final class DelayedActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    public DelayedActionRunnable(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (actionId) {
            case 2: {
                EditText editText = (EditText) target;
                // Selecting at the text length puts the cursor after the last character, so for
                // "hello" the cursor lands at index 5. Focus is requested before the keyboard is
                // shown.
                editText.setSelection(editText.getText().length());
                editText.requestFocus();
                ViewUtils.showKeyboard(editText);
                return;
            }
            default:
                // Nothing to run for this action
                return;
        }
    }
}
