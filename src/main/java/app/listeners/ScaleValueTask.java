package app.listeners;

import java.time.LocalDate;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.data.store.WeightEntryRecord;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.view.activities.EditScaleActivity;

/**
 * Serves two roles. onAction removes a scale value. load reads a weight entry (value 1); the bulk
 * insert role is in ScaleValueTaskOtherKinds.
 */
public final class ScaleValueTask implements ActionCallback, Loader {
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
            // Kind 1 is the only loader role (the bulk insert is in ScaleValueTaskOtherKinds).
            default: {
                AppDatabaseAccess appDatabaseAccess = (AppDatabaseAccess) this.target;
                LocalDate localDate = (LocalDate) this.MONTHS;
                // Looks up the entry by the date's year, month and day. The result is null when no
                // record exists for that day.
                WeightEntryRecord record = appDatabaseAccess.database.weightEntryDao().getByDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
                return record != null ? record.toWeightEntry() : null;
            }
        }
    }
}
