package managers;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.core2.DataRequests;
import listeners.EntryListener;
import net.dordaren.data.entities.DayEntry;

/**
 * The day entries of one day for the entry detail screen, read and written through DataRequests.
 * A listener added here hears about every change to the entries.
 */
public class DayEntryManager {
    public final DataRequests dataRequests;

    public DayEntryManager(DataRequests dataRequests) {
        this.dataRequests = dataRequests;
    }

    /** Notifies the listener after each change to the stored entries, until it is removed. */
    public void addListener(EntryListener listener) {
        dataRequests.register(listener);
    }

    public void removeListener(EntryListener listener) {
        dataRequests.unregister(listener);
    }

    /** Loads the entries of the request's day and hands them to the request. */
    public void loadDayEntries(DayRequest request) {
        dataRequests.loadDatePickerData(request.getDate(), request);
    }

    /** The entries created since they were last cleared, oldest first. */
    public List<DayEntry> getChangedEntries() {
        return dataRequests.getAddedEntries();
    }

    /** Forgets the created entries, so the same change is not applied twice. */
    public void clearChangedEntries() {
        dataRequests.cleanUp();
    }

    /** A load of one day's entries: the day asked for, and where its entries go. */
    public interface DayRequest extends ResultListener<List<DayEntry>> {
        LocalDate getDate();
    }
}
