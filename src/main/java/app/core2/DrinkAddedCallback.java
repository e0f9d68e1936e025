/*
 * Logs a drink_entry_added analytics event once the drink list arrives, with the drink's
 * predefined type, its volume range and its 1-based position among visible drinks.
 */
package app.core2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;

public final class DrinkAddedCallback implements ResultListener {
    public final DrinksModule owner;
    public final DrinkEntry entry;

    public DrinkAddedCallback(DrinksModule owner, DrinkEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        DrinksModule drinksModule = this.owner;
        DrinkEntry drinkEntry = this.entry;
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (Object obj2 : list) {
                if (((Drink) obj2).isVisible()) {
                    arrayList.add(obj2);
                }
            }
        }
        // Position is found with equals among visible drinks only; a hidden or absent drink gives
        // -1, which is logged as param_1 0.
        int i = 0;
        while (true) {
            if (i >= arrayList.size()) {
                i = -1;
                break;
            } else if (((Drink) arrayList.get(i)).equals(drinkEntry.getDrink())) {
                break;
            } else {
                i++;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", drinkEntry.getDrink().getPredefinedDrink().name().toLowerCase(Locale.ROOT));
        float volume = drinkEntry.getVolume();
        int defaultValue = DrinksModule.DEFAULT_VALUE;
        drinksModule.getClass();
        // Groups the volume into ranges of 50, e.g. "51-100"
        int bucket = (int) (volume / 50.0f);
        // The remainder is cut to an int, so both 100 and 100.5 have bucket 2 and remainder 0 and
        // log 51-100. For 130, bucket 2 with remainder 30 gives start 101 and bucket 3, so 101-150
        // is logged.
        int remainder = (int) (volume % 50.0f);
        int rangeStart;
        if (remainder == 0) {
            rangeStart = Math.max(0, (bucket - 1) * 50) + 1;
        } else {
            rangeStart = (bucket * 50) + 1;
            bucket++;
        }
        bundle.putString("state", rangeStart + "-" + (bucket * 50));
        bundle.putString("param_1", String.valueOf(i + 1));
        ErrorReporter.logEvent(bundle, "drink_entry_added");
    }
}
