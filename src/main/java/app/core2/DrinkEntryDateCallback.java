/*
 * Takes the latest drink entry's date, or null when there is no entry, and hands it straight to
 * the parent's callback; when a number scale is set, it first loads that scale's latest entry,
 * with a DayEntryDateCallback carrying the drink date.
 */
package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;

import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.NumberScale;

public final class DrinkEntryDateCallback implements ResultListener {
    public final LatestDrinkDateCallback parent;
    public final NumberScale scale;

    public DrinkEntryDateCallback(LatestDrinkDateCallback latestDrinkDateCallback, NumberScale numberScale) {
        this.parent = latestDrinkDateCallback;
        this.scale = numberScale;
    }

    @Override
    public final void onResult(Object obj) {
        DrinkEntry drinkEntry = (DrinkEntry) obj;
        LocalDate localDate = null;
        if (drinkEntry != null) {
            localDate = drinkEntry.getDate();
        }
        LatestDrinkDateCallback latestDrinkDateCallback = this.parent;
        NumberScale numberScale = this.scale;
        // With a scale set, this method returns without calling the parent's callback itself.
        if (numberScale != null) {
            latestDrinkDateCallback.outer.getStore().loadLatestEntry(numberScale, new DayEntryDateCallback(this, localDate));
            return;
        }
        latestDrinkDateCallback.callback.onResult(localDate);
    }
}
