package common;

import java.time.LocalDate;
import java.util.List;

import databinding.ActivityEntryDetailBinding;
import managers.DayEntryManager;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.activities.EntryDetailActivity;

/**
 * A load of the entry detail screen's day: its entries go into the list, followed by the day's
 * weight.
 */
public final class EntryDetailLoadCallback implements DayEntryManager.DayRequest {
    public final EntryDetailActivity activity;
    /** The day asked for; the screen may have moved to another day when the entries arrive. */
    public final LocalDate date;

    public EntryDetailLoadCallback(EntryDetailActivity activity) {
        this.activity = activity;
        this.date = activity.date;
    }

    @Override
    public LocalDate getDate() {
        return date;
    }

    @Override
    public void onResult(List<DayEntry> entries) {
        if (activity.isFinishing() || !date.equals(activity.date)) {
            return;
        }
        activity.adapter.setEntries(entries);
        activity.weightManager.loadWeight(date, activity.adapter::setWeight);
        // The first load starts at the top of the list; later loads keep where the user is.
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false;
            ((ActivityEntryDetailBinding) activity.binding).recyclerView.scrollToPosition(0);
        }
    }
}
