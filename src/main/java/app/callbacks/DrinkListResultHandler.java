/*
 * Turns the drinks logged on one day into the rows of the drinks log list. DrinkLogLoader creates
 * this handler with the day's water goal and passes it to DrinkService. When the entries arrive,
 * it sorts them, formats each one into an item row, and appends the water summary and the date
 * key. It then hands the finished ListModel to the loader's callback.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.callback.ResultListener;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.listeners.DrinksLogResultListener;
import app.model2.Unit;
import app.stats.DrinkWaterGoalStats;
import app.ui4.DrinksContainerItem;
import app.ui4.DrinksScaleItem;
import app.ui4.ItemBinder;
import app.ui4.ListBinder2;
import app.util2.DateFormats;
import app.util2.DrinkStats;
import app.util2.LocaleUtils;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.DrinkIdExtractor;
import net.dordaren.view.activities.DrinksLogActivity;
import statscards.DrinkCaloriesCard;

public final class DrinkListResultHandler implements ResultListener {

    public final DrinkLogLoader parent;
    public final DrinkWaterGoalStats.WaterGoal request;

    public DrinkListResultHandler(DrinkLogLoader parent, DrinkWaterGoalStats.WaterGoal request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void onResult(Object result) {
        List list = (List) result;
        ArrayList items = new ArrayList<>();
        Locale locale = LocaleUtils.getLocale();
        DrinkLogLoader loader = parent;
        DrinksLogActivity activity = loader.activity;
        Unit volumeUnit = Modules.get(UnitsModule.class).getVolumeUnit();
        Unit caloriesUnit = Modules.get(UnitsModule.class).getEnergyUnit();
        // Sorts a copy, so the list delivered by the drink service keeps its own order.
        ArrayList sorted = new ArrayList<>(list);
        // Newest drinks first
        sorted.sort(Comparator.comparing(new DrinkTimeMapper(), Comparator.reverseOrder()).thenComparing(new DrinkIdExtractor(), Comparator.reverseOrder()));
        int size = sorted.size();
        int index = 0;
        while (index < size) {
            Object item = sorted.get(index);
            index++;
            DrinkEntry entry = (DrinkEntry) item;
            String volume = volumeUnit.formatWithUnit(entry.getVolume(), activity, locale);
            String calories = caloriesUnit.formatWithUnit(entry.getCalories(), activity, locale);
            String time = DateFormats.formatTime(activity, entry.getTimeNonNull());
            // The subtitle is the formatted volume and calories joined by a comma and a space, and
            // the row is keyed by the drink entry's id.
            items.add(new ItemBinder.ItemData(entry.getId(), DrinkStats.getDrinkIconRes(activity, entry.getDrink()), entry.getDrink().getName(activity), com.google.gson.internal.TextJoiner.join(volume, ", ", calories), time, null, null, null, false));
        }
        // A bare Object separates the drink rows from the summary, and it is added only when at
        // least one drink row exists.
        if (!items.isEmpty()) {
            items.add(new Object());
        }
        // The summary container and the date key are appended on every call, so even a day with no
        // drinks yields a two-item list.
        DrinksScaleItem.DrinksScaleModel scaleModel = DrinkStats.buildDrinkSummary(activity, request, volumeUnit, false, true);
        DrinksContainerItem.DrinksContainerModel containerModel = new DrinksContainerItem.DrinksContainerModel();
        containerModel.scaleState = scaleModel;
        items.add(containerModel);
        items.add(new DrinkCaloriesCard.DateKey(loader.date));
        DrinksLogResultListener callback = loader.callback;
        ListBinder2.ListModel listModel = new ListBinder2.ListModel(0);
        listModel.items = items;
        callback.onResult(listModel);
    }
}
