/*
 * On each data change, starts a drink search tagged drinks cache - reset maps that reports to a
 * MultiStepCallback, and registers a ListResultCallback2 as drink listener, both bound to the
 * owning DrinkCache.
 */
package app.core2;

import app.anonymization.DataChangeListener;
import app.di2.Modules;
import app.stats.ListResultCallback2;

public final class CacheResetListener implements DataChangeListener {
    public final DrinkCache owner;

    public CacheResetListener(DrinkCache owner) {
        this.owner = owner;
    }

    @Override // app.anonymization.DataChangeListener
    public final void onDataChanged() {
        int i = DrinkCache.DEFAULT_CACHE_KEY;
        DrinkCache drinkCache = owner;
        Modules.get(DrinkService.class).searchDrinks("drinks cache - reset maps", new MultiStepCallback(0, drinkCache));
        Modules.get(DrinkService.class).registerDrinkListener(new ListResultCallback2(2, drinkCache));
    }
}
