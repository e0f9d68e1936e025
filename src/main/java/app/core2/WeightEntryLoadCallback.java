/*
 * Second step of a load chain. It keeps the list it receives, then asks the same repository for
 * every WeightEntry. It passes itself and that list to a DrinkListResultHandler, which can reach
 * the original listener through it.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.WeightEntry;

public final class WeightEntryLoadCallback implements ResultListener {

    public final DataRepository dataRepository;

    public final ResultListener listener;

    public WeightEntryLoadCallback(DataRepository dataRepository, ResultListener listener) {
        this.dataRepository = dataRepository;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object o) {
        List entries = (List) o;
        DrinkListResultHandler handler = new DrinkListResultHandler(this, entries);

        dataRepository.getAllEntities(WeightEntry.class, handler);
    }
}
