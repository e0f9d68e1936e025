/*
 * Takes a loaded text field value for the AI form, stores a copy of it with its value emptied, and
 * refreshes the form list.
 */
package app.listeners;

import app.callback.ResultListener;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.view.activities.FormAiActivity;

public final class TextFieldResultListener implements ResultListener {

    public final FormAiActivity activity;

    public TextFieldResultListener(FormAiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object source) {
        TextFieldValue value = (TextFieldValue) source;
        FormAiActivity activity = this.activity;
        // A null result skips the upsert, but the adapter is still refreshed.
        if (value != null) {
            activity.upsertFormValue(value.withEmptyValue());
        }
        activity.refreshAdapter();
    }
}
