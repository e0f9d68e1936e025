/*
 * Given a weight entry, loads the entry after the stored date and passes it with the first entry
 * to WeightEntryHandler. With no first entry it reports FALSE to the DrinkCreationHandler.
 */
package app.stats;

import java.time.LocalDate;
import java.util.ArrayList;

import net.dordaren.data.entities.WeightEntry;

import app.callback.ResultListener;

public final class WeightEntryCallback2 implements ResultListener {
    public final LocalDate   date;
    public final ArrayList          weights;
    public final DrinkCreationHandler resultListener;

    public WeightEntryCallback2(StatsProvider statsProvider, LocalDate localDate, ArrayList arrayList, DrinkCreationHandler provideStatisticsDataTaskCallback) {
        this.date = localDate;
        this.weights = arrayList;
        this.resultListener = provideStatisticsDataTaskCallback;
    }

    @Override
    public final void onResult(Object o) {
        WeightEntry weightEntry = (WeightEntry) o;
        // A null entry ends the chain with FALSE and no second load.
        if (weightEntry != null) {
            RequestHandler.dataRequests().loadWeightEntryAfter(date, new WeightEntryHandler(this, weightEntry));
        } else {
            this.resultListener.onResult(Boolean.FALSE);
        }
    }
}
