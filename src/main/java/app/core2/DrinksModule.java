/*
 * Implements the drink service on top of the controller's drink store. Each call hands its query
 * to getDrinkStore and either passes the caller's listener straight through or wraps it in a
 * callback that converts, sums or acts on the loaded data. The store is the single dependency
 * reported, and the class declares no fields apart from a constant.
 */
package app.core2;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.callback.Refreshable;
import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.callbacks.ResultHandler;
import app.stats.DrinkCreationHandler;
import app.stats.EntryRoutingCallback;
import app.stats.ListResultCallback2;
import app.stats.WaterStatsCallback;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.DrinkEntriesForDay;

public class DrinksModule extends BaseController implements DrinkService {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void deleteDrink(long j, Refreshable drinkDeleteCallback) {
        // The entry is loaded by id and handed to EntryRoutingCallback together with this module,
        // the callback and the value 2.
        getDrinkStore().loadEntity(DrinkEntry.class, j, new EntryRoutingCallback(this, drinkDeleteCallback, 2));
    }

    @Override
    public final void saveDrinkEntry(long j, long j2, LocalDate localDate, LocalTime localTime, float f, Refreshable completionCallback) {
        // The drink is looked up first so DrinkEntryCallback can work with it along with the
        // amount, entry id, date and time.
        if (localDate != null) {
            getDrinkById(j2, new DrinkEntryCallback(this, f, j, localDate, localTime, completionCallback));
            return;
        }
        // A null date is reported and the completion callback still runs, so the caller is not
        // left waiting; nothing is saved.
        ErrorReporter.report(new RuntimeException("Date is null. Should not happen!"));
        completionCallback.refresh();
    }

    @Override
    public final void searchDrinks(String str, ResultListener<List<Drink>> resultListener) {
        // The string only tags the log line; every drink is loaded, with no filtering by it.
        ErrorReporter.log("getAllDrinks from - ".concat(str));
        getDrinkStore().loadEntities(Drink.class, resultListener);
    }

    @Override
    public final void updateDrink(Drink drink) {
        getDrinkStore().saveEntity(drink, Refreshable.defaultOptions);
    }

    @Override
    public final void renameDrink(String str, ResultCallback resultCallback) {
        ErrorReporter.log("create drinks from - ".concat(str));
        // Creation loads all drinks first and lets DrinkCreationHandler work with that list and
        // the name.
        searchDrinks("drinks module - create", new DrinkCreationHandler(this, str, resultCallback, 1));
    }

    @Override
    public final void importDrinks(HashMap hashMap) {
        // An empty map does nothing: no load and no callback.
        if (!hashMap.isEmpty()) {
            searchDrinks("drinks module - reorder", new ResultHandler(2, this, hashMap));
        }
    }

    @Override
    public final void loadEntriesForDay(LocalDate localDate, WaterStatsCallback waterStatsCallback) {
        // RangeResultCallback sums the day's volumes into two totals before waterStatsCallback
        // sees them.
        getDrinkStore().loadDrinkEntries(localDate, new RangeResultCallback(waterStatsCallback));
    }

    @Override
    public final void saveDefaults(WaterDrinkCallback waterDrinkCallback) {
        getDrinkStore().loadWaterDrinks(waterDrinkCallback);
    }

    @Override
    public final void getLastDrinkEntry(ResultListener<DrinkEntry> resultListener) {
        getDrinkStore().loadLastDrinkEntry(resultListener);
    }

    @Override
    public final void registerDrinkListener(ListResultCallback2 listResultCallback2) {
        getDrinkStore().loadListData(listResultCallback2);
    }

    @Override
    public final void updateDrinkEntry(long j, ResultHandler resultHandler) {
        getDrinkStore().loadEntity(DrinkEntry.class, j, resultHandler);
    }

    @Override
    public final void getEntriesBetween(LocalDate localDate, LocalDate localDate2, ResultListener<List<DrinkEntriesForDay>> resultListener) {
        // DrinkListConverter groups the raw entries by date before the listener gets them.
        getDrinkStore().loadDrinksInRange(localDate, localDate2, new DrinkListConverter(resultListener));
    }

    @Override
    public final void getDrinkById(long j, ResultListener<Drink> resultListener) {
        getDrinkStore().loadEntity(Drink.class, j, resultListener);
    }

    @Override
    public final void getEntriesOn(LocalDate localDate, ResultListener<List<DrinkEntry>> resultListener) {
        getDrinkStore().loadDrinkEntries(localDate, resultListener);
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Collections.singletonList(getDrinkStore());
    }

    @Override
    public final void saveDrinkEntries(List list, WaterChartLoadCallback waterChartLoadCallback) {
        getDrinkStore().loadWaterChart(list, waterChartLoadCallback);
    }
}
