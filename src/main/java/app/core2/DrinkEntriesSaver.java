/*
 * Converts the WaterEntry results it receives into DrinkEntry records for one Drink and saves them
 * through DataRequests. When there is nothing to convert, it refreshes the parent action directly
 * instead.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.di2.Modules;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.WaterEntry;

public final class DrinkEntriesSaver implements ResultListener {
    public final WaterDrinkCallback parent;
    public final Drink drink;

    public DrinkEntriesSaver(WaterDrinkCallback waterDrinkCallback, Drink drink) {
        this.parent = waterDrinkCallback;
        this.drink = drink;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        final List list = (List) obj;
        WaterDrinkCallback waterDrinkCallback = this.parent;
        final Drink drink = this.drink;
        if (!list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (WaterEntry waterEntry : (List<WaterEntry>) list) {
                // Date and volume are copied as they are. For example, a WaterEntry of volume 250
                // becomes DrinkEntry(date, drink, 250).
                arrayList.add(new DrinkEntry(waterEntry.date, drink, waterEntry.volume));
            }
            DataRequests dataRequests = Modules.get(DataRequests.class);
            // After saving, control passes to the DeferredActionRunner holding this saver; the
            // refresh below runs only on the empty path.
            dataRequests.saveEntities(arrayList, new DeferredActionRunner(this));
            return;
        }
        waterDrinkCallback.action.controller.refreshAll(waterDrinkCallback.action.refreshable);
    }
}
