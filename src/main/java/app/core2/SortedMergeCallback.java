package app.core2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.HasLocalDateTime;

/**
 * Last step of DayEntryLoader: merges the day entries, the weight entries and the drink entries
 * into one list, newest first, for the waiting listener.
 */
public final class SortedMergeCallback implements ResultListener {
    public final DrinkListResultHandler handler;
    public final List weightEntries;

    public SortedMergeCallback(DrinkListResultHandler handler, List weightEntries) {
        this.handler = handler;
        this.weightEntries = weightEntries;
    }

    @Override
    public final void onResult(Object obj) {
        List<HasLocalDateTime> items = new ArrayList<>();
        items.addAll(this.handler.drinks);
        items.addAll(this.weightEntries);
        items.addAll((List<HasLocalDateTime>) obj);
        items.sort(Comparator.comparing(HasLocalDateTime::getLocalDateTime).reversed());
        this.handler.owner.listener.onResult(items);
    }
}
