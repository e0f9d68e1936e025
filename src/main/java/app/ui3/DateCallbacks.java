package app.ui3;

import java.time.LocalDate;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.callback.ResultListener;
import app.callbacks2.MeteringAction;
import app.camera.FocusMeteringController;
import app.core2.AppDatabaseAccess;
import app.core2.AppComponent;
import app.data.store.WeightEntryRecord;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.query.Fetcher;
import app.stats.WeeklyCaloriesStatistics;
import app.ui.binding.FocusMeteringTask;

/**
 * One class serves four callback interfaces. owner and arg are cast differently in each method, so
 * an instance works only through the method whose types it was built with. Any other call throws
 * ClassCastException.
 */
public final class DateCallbacks implements ActionCallback, Fetcher, Loader, CallbackToFutureAdapter.Resolver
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
        // onAction expects a MacronutrientViewHolder and a WeeklyCaloriesRequest, and passes the
        // request's numberScale to the listener.
        StatsOverviewAdapter.MacronutrientViewHolder macronutrientViewHolder = (StatsOverviewAdapter.MacronutrientViewHolder) this.owner;
        WeeklyCaloriesStatistics.WeeklyCaloriesRequest weeklyCaloriesRequest = (WeeklyCaloriesStatistics.WeeklyCaloriesRequest) this.arg;
        StatsOverviewAdapter.StatsOverviewListener statsOverviewListener = macronutrientViewHolder.listener;
        statsOverviewListener.onScaleSelected(weeklyCaloriesRequest.numberScale);
    }

    @Override
    public Object load()
    {
        AppDatabaseAccess appDatabaseAccess = (AppDatabaseAccess) this.owner;
        LocalDate localDate = (LocalDate) this.arg;

        // The entry is looked up by year, month and day, where the month runs 1 to 12 as
        // getMonthValue returns it. A day without an entry yields null.
        WeightEntryRecord weightEntryRecord = appDatabaseAccess.database.weightEntryDao().getByDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth());
        if (weightEntryRecord == null) return null;

        return weightEntryRecord.toWeightEntry();
    }

    @Override
    public void fetch(ResultListener listener)
    {
        AppComponent defaultDataRequests = (AppComponent) this.owner;
        LocalDate localDate = (LocalDate) this.arg;
        int i = AppComponent.DEFAULT_INDEX;
        // The result is delivered through the listener, not returned from this call.
        defaultDataRequests.getDefaultRequests().getWeightEntryOn(localDate, listener);
    }

    @Override
    public Object attach(CallbackToFutureAdapter.Completer callback)
    {
        FocusMeteringController controller = (FocusMeteringController) this.owner;
        MeteringAction extra = (MeteringAction) this.arg;
        // The metering task runs on the controller's executor and completes the callback itself.
        // The returned string is only the attach result, not the metering outcome.
        controller.executor.execute(new FocusMeteringTask(controller, callback, extra));
        return "startFocusAndMetering";
    }
}
