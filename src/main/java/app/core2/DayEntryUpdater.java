package app.core2;

import app.callback.ResultListener;
import app.di2.Modules;

import net.dordaren.data.entities.DayEntry;

public class DayEntryUpdater implements DayEntryLoader2 {
    @Override
    public final void addDayEntry(final DayEntry newEntry, final ResultListener<DayEntry> listener) {
        Modules.get(DataRequests.class).loadLatestDayEntry(new ResultListener() {
            @Override
            public final void onResult(Object object) {
                DayEntry oldEntry = (DayEntry) object;

                boolean entriesDiffer = false;

                if (oldEntry != null) {
                    boolean entryTypesMatch = oldEntry.getLocalDate().equals(newEntry.getLocalDate());

                    if (entryTypesMatch) {
                        boolean timeCompatible;
                        TimeSettings timeSettings = Modules.get(TimeSettings.class);

                        // With time settings disabled the date alone decides a match; with them
                        // enabled, the meal times must also be equal.
                        if (timeSettings.isEnabled()) {
                            timeCompatible = oldEntry.getMealTime().equals(newEntry.getMealTime());
                        } else {
                            timeCompatible = true;
                        }

                        entriesDiffer = entryTypesMatch & timeCompatible;
                    }

                    if (entriesDiffer) {
                        // The older entry of the same meal is reopened as it is stored: the form
                        // edits it, and it stays, with the values of its other groups, until it is
                        // saved or deleted.
                        listener.onResult(oldEntry);
                        return;
                    }

                }
                listener.onResult(newEntry);
            }
        });
    }

}
