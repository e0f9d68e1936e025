/*
 * Declares the drink and drink-entry operations a presenter offers: deleting, renaming, searching,
 * updating and importing drinks, and saving and loading entries by day, by date range or by id.
 * Results come back through callbacks rather than return values, so callers must act inside those
 * callbacks. The two default methods look up the data store from the Modules registry on every
 * call, so implementations do not hold a store themselves.
 */
package app.core2;

import app.callback.Refreshable;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.List;

import app.callbacks.ResultHandler;
import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.di2.Modules;
import app.stats.ListResultCallback2;
import app.stats.WaterStatsCallback;

import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.DrinkEntry;

import app.base.Presenter;

public interface DrinkService extends Presenter
{
    void deleteDrink(long uuid, Refreshable callback);

    void saveDrinkEntry(long entryId, long date, LocalDate day, LocalTime time, float millilitres, Refreshable callback);

    void searchDrinks(String query, ResultListener<List<Drink>> callback);

    void updateDrink(Drink updated);

    void renameDrink(String query, ResultCallback callback);

    /**
     * Looked up through Modules.get on each call rather than cached, so it returns whatever store
     * the registry holds at that moment.
     */
    default DataRequests getDrinkStore() {
        return Modules.get(DataRequests.class);
    }

    /** The same store, under the name the drink-order step uses. */
    default DataRequests getRepository() {
        return getDrinkStore();
    }

    void importDrinks(HashMap data);

    void loadEntriesForDay(LocalDate day, WaterStatsCallback callback);

    void saveDefaults(WaterDrinkCallback callback);

    void getLastDrinkEntry(ResultListener<DrinkEntry> callback);

    void registerDrinkListener(ListResultCallback2 callback);

    void updateDrinkEntry(long id, ResultHandler callback);

    void getEntriesBetween(LocalDate start, LocalDate end, ResultListener<List<DrinkEntriesForDay>> callback);

    void getDrinkById(long id, ResultListener<Drink> callback);

    void getEntriesOn(LocalDate day, ResultListener<List<DrinkEntry>> callback);

    void saveDrinkEntries(List entries, WaterChartLoadCallback callback);
}
