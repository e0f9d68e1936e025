/*
 * Takes the list delivered to it and asks the data store service for store items, passing whether
 * credits are enabled and a StatsResultCallback that holds this callback and that list.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import app.dashboard.CreditsController;
import app.di2.Modules;

public final class DrinkListCallback implements ResultListener {
    public final List drinks;
    public final FormGroupRepository.StatsListener owner;

    public DrinkListCallback(FormGroupRepository.StatsListener owner2, List list) {
        this.owner = owner2;
        this.drinks = list;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        DataStore.getService().loadStoreItems(Modules.get(CreditsController.class).isCreditsEnabled(), new StatsResultCallback(this, list));
    }
}
