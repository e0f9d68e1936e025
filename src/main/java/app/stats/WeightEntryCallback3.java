/*
 * Continues a weight interpolation once a weight entry arrives. If one exists, the entry after the
 * stored date is loaded and passed with it to WeightInterpolationCallback. Otherwise the listener
 * gets Boolean.FALSE and nothing more is loaded.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;

import net.dordaren.data.entities.WeightEntry;

import app.callback.ResultListener;

public final class WeightEntryCallback3 implements ResultListener {

    public final LocalDate date;
    public final ArrayList entries;
    public final WeightGoalCallback2 listener;

    public WeightEntryCallback3(StatsProvider msgProvider, LocalDate date, ArrayList entries, WeightGoalCallback2 listener) {
        this.date = date;
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        WeightEntry firstEntry = (WeightEntry) result;
        if (firstEntry != null) {
            RequestHandler.dataRequests().loadWeightEntryAfter(this.date, new WeightInterpolationCallback(this, firstEntry, 0));
            return;
        }

        listener.onResult(Boolean.FALSE);
    }
}
