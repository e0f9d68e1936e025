package app.core2;

import app.callback.ResultListener;

import net.dordaren.data.entities.WeightEntry;

/**
 * Always answers with an entry for the requested date.
 */
public final class WeightEntryCallback implements ResultListener {
    public final WeightEntryLoader.WeightRequest owner;

    public WeightEntryCallback(WeightEntryLoader.WeightRequest request) {
        this.owner = request;
    }

    @Override // app.callback.ResultListener
    public final void onResult(final Object obj) {
        final WeightEntry weightEntry = (WeightEntry) obj;
        WeightEntryLoader.WeightRequest request = owner;
        if (weightEntry != null) {
            request.callback.onResult(new WeightEntry(request.date, weightEntry.getWeight()));
            return;
        }
        // With no stored weight, 75.0 is used as the default.
        request.callback.onResult(new WeightEntry(request.date, 75.0f));
    }
}
