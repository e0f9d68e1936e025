package app.core2;

import android.content.Context;

import java.time.YearMonth;
import java.util.List;

import app.base.Presenter;
import app.callback.PairConsumer;
import app.callback.ResultListener;
import app.calendar.FilterOption;
import app.di2.Modules;
import calendar.entries.EntryCollection;
import calendar.entries.MonthlyEntryIndex;
import calendar.entries.MonthsRequest;

import net.dordaren.view.activities.CalendarFilterResultCallback;

/**
 * Loads on this contract return nothing directly. Results arrive only through the listener passed
 * in.
 */
public interface UiNavigator extends Presenter {
    void showMessage(String message);
    void showConfirmation(String action, FilterOption callback);
    void loadEntryFor(Context objectId, MonthsRequest tag, ResultListener<MonthlyEntryIndex> callback);
    void openScreen(CalendarFilterResultCallback unused);
    void showNamedDialog(String dialogName, b5.f_2 launcher);
    void loadEntriesFor(Object month, ResultListener<List<EntryCollection>> callback);
    void loadMonthRange(PairConsumer<YearMonth, YearMonth> callback);

    /**
     * Looks up the module on each call instead of holding it, so callers get whatever Modules
     * returns at that moment.
     */
    default DataRequests getDao() {
        return Modules.get(DataRequests.class);
    }
}
