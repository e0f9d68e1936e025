/*
 * Receives a result that must be a DayEntry and passes it, with the stored form group, to the
 * owner's openForm with the flags false and true.
 */
package app.ui4;

import app.callback.ResultListener;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;

public final class DayEntryResultListener implements ResultListener {
    public final EntryActionsHandler owner;
    public final FormGroup callback;

    public DayEntryResultListener(EntryActionsHandler owner, FormGroup callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        DayEntry entry = (DayEntry) result;
        owner.openForm(entry, this.callback, false, true);
    }
}
