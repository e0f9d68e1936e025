package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.ClearTextEndIconDelegate;

/**
 * Kind 4 of DebugTagReminderClickListener, moved here line for line: nothing in the app creates
 * it, and its target type is Material's ClearTextEndIconDelegate, which the served library keeps
 * package-private, so this file stays out of the build.
 */
final class DebugTagReminderClickListenerOtherKinds implements View.OnClickListener {
    public final Object target;

    DebugTagReminderClickListenerOtherKinds(Object target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
                ClearTextEndIconDelegate searchInput = (ClearTextEndIconDelegate) target;
                EditText editText = searchInput.editText;
                // Without an EditText nothing is cleared, and onCleared is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    // onCleared still runs when getText returns null.
                    if (text != null) {
                        text.clear();
                    }
                    searchInput.refreshIconState();
                }
    }
}
