/*
 * Contract for a controller of one goal's data. It covers lifecycle calls (start, stop, prepare,
 * release, reset, clear, invalidate and refresh). Days, dates, entries, summaries and stats are
 * loaded and delivered through callbacks. History items are saved, and values for a date are
 * updated. Methods that take a CompletionListener or another callback report their outcome through
 * it rather than by returning a value.
 */
package app.core2;

import java.time.LocalDate;
import java.util.List;

import app.callbacks.CompletionListener;
import app.history.HistoryItem;
import app.lambdas.DayLoadedCallback;
import app.lambdas.EntriesLoadedCallback;
import app.stats.StatsCallback;
import app.lambdas.SummaryCallback;
import app.lambdas.ValuesUpdatedCallback;

import datepicker.DateSelection;

import net.dordaren.data.entities.goals.data.TextScaleGoalData;

public interface GoalDataController {
    void start();

    void loadDay(int i, int i2, int i3, DayLoadedCallback callback);

    void stop();

    /**
     * Callers must wait for the listener before treating the controller as ready.
     */
    void prepare(CompletionListener listener);

    void release(CompletionListener listener);

    void loadEntries(int i, int i2, List list, boolean z, EntriesLoadedCallback callback, com.google.android.gms.internal.auth.DemoDataGeneratedCallback doneCallback);

    void reset();

    TextScaleGoalData getTextScaleGoalData();

    void save(HistoryItem item, CompletionListener listener);

    void clear();

    /**
     * Both float values apply to the given date, and the outcome arrives through the callback.
     */
    void updateValues(LocalDate localDate, float f, float f2, ValuesUpdatedCallback callback);

    void loadSummary(SummaryCallback callback);

    void refresh();

    void loadDate(LocalDate localDate, DateSelection selection);

    void invalidate();

    void loadStats(StatsCallback callback);
}
