/*
 * Holds three untyped values and reads them in one of two ways. onAction treats them as a
 * tag-delete listener, a set and a callback, and asks EntityActionHandler.deleteGoals to delete
 * goals for that listener's owner. load treats them as database access and two dates and returns
 * the weight entries in that range, converted one by one. Which method may be called depends on
 * what the constructor received; the other method's casts fail.
 */
package app.ui4;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.data.store.WeightEntryRecord;
import app.listeners.TagGroupCallback;

public final class DateRangeTask implements ActionCallback, Loader {
    public final Object first;
    public final Object second;
    public final Object third;

    public DateRangeTask(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onAction() {
        final TagDeleteListener task = (TagDeleteListener) this.first;
        final Set index = (Set) this.second;
        final TagGroupCallback event = (TagGroupCallback) this.third;
        // event's onConfirm is passed as a method reference; deleteGoals decides when it runs.
        EntityActionHandler.deleteGoals(task.owner, index, event::onConfirm);
    }

    @Override
    public Object load() {
        AppDatabaseAccess appDatabaseAccessWithMonitor = (AppDatabaseAccess) this.first;
        LocalDate from = (LocalDate) this.second;
        LocalDate to = (LocalDate) this.third;

        // Each date is split into year, month and day. Whether the bounds are inclusive is decided
        // by getByDateRange.
        Collection<WeightEntryRecord> recordsBetween = appDatabaseAccessWithMonitor.database.weightEntryDao().getByDateRange(from.getYear(), from.getMonthValue(), from.getDayOfMonth(), to.getYear(), to.getMonthValue(), to.getDayOfMonth());
        ArrayList arrayList = new ArrayList();
        // A null result from the DAO gives an empty list, never null.
        if (recordsBetween != null) {
            for (WeightEntryRecord weightEntryRecord : recordsBetween) {
                arrayList.add(weightEntryRecord.toWeightEntry());
            }
        }
        return arrayList;
    }

}
