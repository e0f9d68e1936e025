package net.dordaren.view.activities;

import app.callbacks.JournalEntryView;

/**
 * Only a marker holding the activity, with no behaviour of its own.
 */
public final class FormAiListener implements JournalEntryView.ViewMarker {

    public final FormAiActivity activity;

    public FormAiListener(FormAiActivity activity) {
        this.activity = activity;
    }
}
