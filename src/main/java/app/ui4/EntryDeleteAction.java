/*
 * Runs when deleting a day entry is confirmed. It logs an analytics event, then asks the
 * presenter's data requests to load the form entities of the entry's group. The results go to a
 * FormValueFilter built with the same presenter and entry.
 */
package app.ui4;

import app.analytics.ErrorReporter;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import app.callback.ActionCallback;
import app.ui4.FormValueFilter;

public final class EntryDeleteAction implements ActionCallback {
    public final EntryActionsHandler presenter;
    public final FormGroup entryType;
    public final DayEntry entry;

    public EntryDeleteAction(EntryActionsHandler presenter, FormGroup entryType,
                      DayEntry entry) {
        this.presenter = presenter;
        this.entryType = entryType;
        this.entry = entry;
    }

    @Override
    public void onAction() {
        // The event is logged before the load starts, so it is recorded even if the load later
        // fails.
        ErrorReporter.logEvent("edit_entry_card_cntxt_menu_delete_confrm");
        presenter.dataRequests.loadFormEntitiesOfGroup(entryType, false,
                new FormValueFilter(presenter, entry));
    }
}
