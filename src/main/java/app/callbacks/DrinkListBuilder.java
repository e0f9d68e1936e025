/*
 * Builds the rows of the drink-editing list from a loaded drink list. It first collects the
 * visible drinks, then adds one row per drink whose localized name contains the query. Each row
 * holds the drink's maximum volume in the user's volume unit, its hydration as a percentage and
 * its visibility, along with whether its toggle may change. When no drink matches, a single
 * no-results row is sent instead; otherwise placeholder objects and two description headers follow
 * the rows. The finished list goes to the DrinkListCallback.
 */
package app.callbacks;

import android.text.TextUtils;

import app.di2.Modules;
import app.di2.UnitsModule;
import app.callback.ResultListener;
import app.listeners.DrinkListCallback;
import app.model2.Unit;
import app.ui3.ListItems;
import app.ui4.ItemBinder;
import app.util2.DrinkStats;
import app.util2.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.Drink;
import net.dordaren.view.activities.EditDrinksActivity;

public final class DrinkListBuilder implements ResultListener {
    public final String query;
    public final EditDrinksActivity activity;
    public final DrinkListCallback callback;

    public DrinkListBuilder(EditDrinksPresenter editDrinksPresenter, String str, EditDrinksActivity editDrinksActivity, DrinkListCallback drinkListCallback) {
        this.query = str;
        this.activity = editDrinksActivity;
        this.callback = drinkListCallback;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // A null list yields no visible drinks and, below, no drink rows.
        if (list != null) {
            for (Object item : list) {
                if (((Drink) item).isVisible()) {
                    arrayList2.add(item);
                }
            }
        }
        String str = this.query;
        // The same flag is given to every row as its last argument.
        boolean isEmpty = TextUtils.isEmpty(str);
        EditDrinksActivity editDrinksActivity = this.activity;
        for (Object item : list != null ? list : new ArrayList()) {
            Drink drink = (Drink) item;
            String name = drink.getName(editDrinksActivity);
            // An empty query matches every drink; otherwise both name and query are lowercased
            // before the substring test, so matching ignores case.
            if (TextUtils.isEmpty(str) || name.toLowerCase().contains(str.toLowerCase())) {
                Unit volumeUnit = Modules.get(UnitsModule.class).getVolumeUnit();
                String formatWithUnit = volumeUnit.formatWithUnit(drink.getMaxVolume(volumeUnit), editDrinksActivity, LocaleUtils.getLocale());
                // Hydration is a fraction, e.g. 0.85 gives 85%.
                String hydration = Math.round(drink.getHydration() * 100.0f) + "%";
                boolean isVisible = drink.isVisible();
                // A visible drink can only be turned off while at least two drinks are visible
                arrayList.add(new ItemBinder.ItemData(drink.getId(), DrinkStats.getDrinkIconRes(editDrinksActivity, drink), name, formatWithUnit, null, hydration, Boolean.valueOf(isVisible), Boolean.valueOf(!isVisible || arrayList2.size() >= 2), isEmpty));
            }
        }
        // Only when nothing matched, including a query that filters out every drink, does the
        // no-results row stand alone.
        if (arrayList.isEmpty()) {
            String string = editDrinksActivity.getString(R.string.no_results);
            ListItems.NoResultsItem noResultsItem = new ListItems.NoResultsItem();
            noResultsItem.text = string;
            arrayList.add(noResultsItem);
        } else {
            // Three plain Object entries are placed before, between and after the two description
            // headers.
            arrayList.add(new Object());
            arrayList.add(new ListItems.HeaderItem(0L, editDrinksActivity.getText(R.string.maximum_volume_description)));
            arrayList.add(new Object());
            arrayList.add(new ListItems.HeaderItem(1L, editDrinksActivity.getText(R.string.hydration_description)));
            arrayList.add(new Object());
        }
        this.callback.onResult(arrayList);
    }
}
