package app.listeners;

import java.time.LocalDate;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.data.store.WeightEntryRecord;
import app.storage.EntityStore;
import app.tasks.TaskRunner;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.view.activities.EditScaleActivity;

/**
 * Serves three roles. onAction removes a scale value. load reads a weight entry for value 1, and
 * inserts items for any other value.
 */
public final class ScaleValueTask implements ActionCallback, Loader, TaskRunner.Task {
    public final Object MONTHS;
    public final Object target;
    public final int value;

    public ScaleValueTask(int i, Object obj, Object obj2) {
        this.value = i;
        this.target = obj;
        this.MONTHS = obj2;
    }

    @Override
    public final void onAction() {
        EditScaleActivity editScaleActivity = (EditScaleActivity) this.target;
        TextScaleValue textScaleValue = (TextScaleValue) this.MONTHS;
        int i = EditScaleActivity.TYPE_TEXT;
        editScaleActivity.removeValue(textScaleValue);
    }

    @Override
    public final Object load() {
        switch (this.value) {
            case 1: {
                AppDatabaseAccess appDatabaseAccess = (AppDatabaseAccess) this.target;
                LocalDate localDate = (LocalDate) this.MONTHS;
                // Looks up the entry by the date's year, month and day. The result is null when no
                // record exists for that day.
                WeightEntryRecord record = appDatabaseAccess.database.weightEntryDao().getByDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
                return record != null ? record.toWeightEntry() : null;
            }
            default: {
                EntityStore entityStore = (EntityStore) this.target;
                Iterable iterable = (Iterable) this.MONTHS;
                // Nothing is produced by this branch, so load returns null after the bulk insert.
                entityStore.dao.insertAll(iterable);
                return null;
            }
        }
    }
}
