/*
 * Holds three untyped values that serve one of two jobs, chosen by which method is called: load
 * looks up a stored value, and refresh saves a day entry as a draft. The constructor's arguments
 * must match the method that will be called. Each method casts the three fields to its own types,
 * so a mismatch throws ClassCastException.
 */
package app.core2;

import java.time.LocalDate;
import java.util.Collection;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.EntryInterval;

import records.ValueRecord;

public final class DraftValueProvider implements callbacks.UpdateListener, tasks.ValueLoader {
    public final Object first;

    public final Object second;

    public final Object third;

    public DraftValueProvider(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object load() {
        EntryValueModule module = (EntryValueModule) this.first;
        LocalDate localDate = (LocalDate) this.second;
        EntryInterval entryInterval = (EntryInterval) this.third;
        // A null collection from the DAO gives null, the same as no match.
        Collection collection = module.database.getValueDao().getAll();
        if (collection != null) {
            // first record after the given day that lies within the entry
            for (Object item : collection) {
                ValueRecord record = (ValueRecord) item;
                // The date test is strict, so a record on the given day itself is skipped; the
                // DAO's iteration order decides which match counts as first.
                if (record.getDateTime().toLocalDate().isAfter(localDate) && entryInterval.isOccurredWithinEntry(record)) {
                    return record.getValue();
                }
            }
        }
        return null;
    }

    @Override
    public void refresh() {
        DayEntryModule dayEntryModule = (DayEntryModuleImpl) this.first;
        DayEntry dayEntry = (DayEntry) this.second;
        callbacks.UpdateListener[] listeners = (callbacks.UpdateListener[]) this.third;
        int id = DayEntryModuleImpl.ID;
        // The entry returned by withDraft(true) is what gets saved; the listener array goes to the
        // repository's save unchanged.
        dayEntryModule.getRepository().save(dayEntry.withDraft(true), listeners);
    }
}
