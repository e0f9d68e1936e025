/*
 * Receives a list, then loads every DrinkEntry entity from the owner's data repository and gives
 * them to a SortedMergeCallback that holds this handler, with its earlier drinks list, and the
 * newly received list.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;

import net.dordaren.data.entities.DrinkEntry;

public final class DrinkListResultHandler implements ResultListener {
    public final WeightEntryLoadCallback owner;
    public final List drinks;

    public DrinkListResultHandler(WeightEntryLoadCallback weightEntryLoadCallback, List list) {
        this.owner = weightEntryLoadCallback;
        this.drinks = list;
    }

    @Override
    public final void onResult(Object obj) {
        List list2 = (List) obj;
        owner.dataRepository
                .getAllEntities(DrinkEntry.class, new SortedMergeCallback(this, list2));
    }
}
