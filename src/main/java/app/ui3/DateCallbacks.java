/*
 * Serves three jobs with one pair of fields: opening the stats detail for a weekly calories
 * request's scale, reading the weight entry stored for a date straight from the database, and
 * asking the default requests for the weight entry on a date.
 */
package app.ui3;

import java.time.LocalDate;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.callback.ResultListener;
import app.core2.AppDatabaseAccess;
import app.core2.AppComponent;
import app.data.store.WeightEntryRecord;
import app.query.Fetcher;
import app.stats.WeeklyCaloriesStatistics;

/**
 * One class serves three callback interfaces. owner and arg are cast differently in each method, so
 * an instance works only through the method whose types it was built with. Any other call throws
 * ClassCastException.
 */
public final class DateCallbacks implements ActionCallback, Fetcher, Loader
{
    public final Object owner;
    public final Object arg;

    public DateCallbacks(Object owner, Object arg)
    {
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void onAction()
    {
        StatsOverviewAdapter.MacronutrientViewHolder macronutrientViewHolder = (StatsOverviewAdapter.MacronutrientViewHolder) this.owner;
        WeeklyCaloriesStatistics.WeeklyCaloriesRequest weeklyCaloriesRequest = (WeeklyCaloriesStatistics.WeeklyCaloriesRequest) this.arg;
        app.journal.StatsOverviewFragment statsOverviewListener = macronutrientViewHolder.listener;
        statsOverviewListener.showStatsDetail(weeklyCaloriesRequest.numberScale);
    }

    @Override
    public Object load()
    {
        AppDatabaseAccess appDatabaseAccess = (AppDatabaseAccess) this.owner;
        LocalDate localDate = (LocalDate) this.arg;

        // The date is split into year, month number from 1 to 12 and day of month for the lookup.
        WeightEntryRecord weightEntryRecord = appDatabaseAccess.database.weightEntryDao().getByDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
        // No stored entry for the date returns null instead of a converted entry.
        if (weightEntryRecord == null) return null;

        return weightEntryRecord.toWeightEntry();
    }

    @Override
    public void fetch(ResultListener listener)
    {
        AppComponent defaultDataRequests = (AppComponent) this.owner;
        LocalDate localDate = (LocalDate) this.arg;
        int i = AppComponent.DEFAULT_INDEX;
        // The listener is passed on unchanged, so the result arrives through it rather than as a
        // return value.
        defaultDataRequests.getDefaultRequests().getWeightEntryOn(localDate, listener);
    }
}
