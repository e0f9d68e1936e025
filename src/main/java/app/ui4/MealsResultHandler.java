/*
 * Receives a loaded result, casts it to a DayEntry, and opens the presenter's form for it in the
 * meals group. A result of any other type throws ClassCastException.
 */
package app.ui4;

import net.dordaren.data.entities.DayEntry;
import app.callback.ResultListener;
import form.FormGroup;

public final class MealsResultHandler implements ResultListener {
    public final EntryActionsHandler presenter;

    public MealsResultHandler(EntryActionsHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        DayEntry entry = (DayEntry) result;
        presenter.openForm(entry, FormGroup.MEALS, false, true);
    }
}
