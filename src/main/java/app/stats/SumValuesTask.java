/*
 * Adds up the request value's amount in each day entry of the list.
 */
package app.stats;

import java.util.List;

import net.dordaren.data.entities.DayEntry;

import app.callback.Loader;

public final class SumValuesTask implements Loader<Float> {

    public final List entries;
    public final TagFrequencyLoader.TagFrequencyRequest request;

    public SumValuesTask(List list, TagFrequencyLoader.TagFrequencyRequest request) {
        this.entries = list;
        this.request = request;
    }

    @Override 
    public final Float load() {
        float f = 0.0f;
        int i = 0;
        // Every element must be a DayEntry, or the loop throws ClassCastException.
        for (DayEntry dayEntry : (List<DayEntry>) this.entries) {
            f += this.request.value.getValueWithinEntry(dayEntry);
            i ++;
        }
        // An empty list yields null instead of 0; two entries worth 1.5 and 2 yield 3.5.
        if (i > 0) {
            return f;
        }
        return null;
    }
}
