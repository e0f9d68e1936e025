/*
 * Handles the journal screen's action banner. Edit logs a click event and opens the journal page
 * editor through the fragment's first result launcher. Fasting opens the fasting screen through
 * the fourth launcher, with the caller's source string attached. Results return to the callbacks
 * those launchers were registered with.
 */
package app.journal;

import android.content.Intent;

import app.analytics.ErrorReporter;
import app.ui4.EntryActionsHandler;

import net.dordaren.view.activities.EditJournalPageActivity;
import net.dordaren.view.activities.FastingActivity;

public final class JournalActionListener implements EntryActionsHandler.FastingBannerListener {
    public final JournalFragment fragment;

    public JournalActionListener(JournalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEditJournalClicked() {
        ErrorReporter.logEvent("main_edit_journal_clicked");
        fragment.firstLauncher.launch(
                new Intent(fragment.requireContext(), EditJournalPageActivity.class));
    }

    @Override
    public final void onFastingClicked(String source) {
        Intent intent = new Intent(fragment.requireContext(), FastingActivity.class);

        intent.putExtra("SOURCE", source);
        // The launcher must have been registered before the fragment started; this call only
        // starts the request.
        fragment.fourthLauncher.launch(intent);
    }
}
