/*
 * Turns a loaded weight into a WeightEntry dated with the requested day, ignoring the date of the
 * loaded entry.
 */
package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;

import net.dordaren.data.entities.WeightEntry;

public final class WeightEntryCallback implements ResultListener {
    public final LocalDate date;
    public final ResultListener callback;

    public WeightEntryCallback(LocalDate date, ResultListener callback) {
        this.date = date;
        this.callback = callback;
    }

    @Override // app.callback.ResultListener
    public final void onResult(final Object obj) {
        final WeightEntry weightEntry = (WeightEntry) obj;
        WeightEntryCallback request = this;
        if (weightEntry != null) {
            request.callback.onResult(new WeightEntry(request.date, weightEntry.getWeight()));
            return;
        }
        // When no entry is loaded, the callback still gets an entry for that date, with 75.0 as
        // the weight.
        request.callback.onResult(new WeightEntry(request.date, 75.0f));
    }
}
