/*
 * Implements two unrelated jobs on one object. onAction deletes a weight entry through the entry
 * actions handler's data requests. load queries the fasts stored from a given date, converts each
 * stored row to an entity and returns them as a new list sorted by FastTimes.FAST_ORDER. Which
 * constructor arguments are valid depends on which of the two methods a caller will invoke.
 */
package app.ui4;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.data.store.FastEntity;
import app.util2.FastTimes;
import net.dordaren.data.entities.WeightEntry;

/**
 * One class serves two entry points. The runtime types of source and argument depend on which
 * method is called, and a mismatch throws ClassCastException.
 */
public final class EntryLoadTask implements ActionCallback, Loader {

    public final Object source;
    public final Object argument;

    public EntryLoadTask(Object source, Object argument) {
        this.source = source;
        this.argument = argument;
    }

    @Override
    public void onAction() {
        EntryActionsHandler store =
                (EntryActionsHandler) EntryLoadTask.this
                        .source;

        WeightEntry entry =
                (WeightEntry) EntryLoadTask.this
                        .argument;

        // Runs on whatever thread invokes onAction; nothing here switches threads.
        store.dataRequests.deleteEntity(entry);
    }

    @Override
    public Object load() {
        AppDatabaseAccess access =
                (AppDatabaseAccess) EntryLoadTask.this
                        .source;

        LocalDate argument =
                (LocalDate) EntryLoadTask.this
                        .argument;

        // The date is split into year, month from 1 to 12 and day of month to match the DAO's
        // query parameters.
        Collection fasts = access.database.fastDao()
                .getFromDate(
                        argument.getYear(),
                        argument.getMonthValue(),
                        argument.getDayOfMonth()
                );

        ArrayList raw =
                new ArrayList<>();

        // A null result from the DAO gives an empty list rather than null.
        if (fasts != null) {
            for (FastEntity entity : (Collection<FastEntity>) fasts) {
                raw.add(entity.toEntity());
            }
        }

        // Sorting happens after conversion, so the comparator sees converted entities and not
        // stored rows.
        Collections.sort(
                raw,
                FastTimes.FAST_ORDER
        );

        // Always a fresh list, empty when no fasts were found.
        return raw;
    }
}
