/*
 * Takes the day entry delivered as the result and saves it through the DataRequests module,
 * passing a FormSaveAction wrapping this callback so the save's completion returns to the form
 * activity held here.
 */
package app.listeners;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.di2.Modules;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.activities.FormActivity;

public final class FormEntrySaveCallback implements ResultListener {
    public final FormActivity activity;
    public final DayEntry entry;

    public FormEntrySaveCallback(FormActivity formActivity, DayEntry dayEntry) {
        this.activity = formActivity;
        this.entry = dayEntry;
    }

    @Override
    public final void onResult(Object obj) {
        Modules.get(DataRequests.class).saveDayEntry((DayEntry) obj, new FormSaveAction(this));
    }
}
