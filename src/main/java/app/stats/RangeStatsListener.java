/*
 * Reacts to a report range change by summing the number-scale values of the day entries in the
 * first range. For meal-based scales with time settings enabled, the total goes to a meal-average
 * request; otherwise it is reported at once through the owner's callback as a WeeklyCaloriesState.
 */
package app.stats;

import java.util.List;

import app.callback.ResultListener;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.ui4.NumberScaleAdapter;
import form.FormGroup;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;
import app.stats.WeeklyCaloriesStatistics.WeeklyCaloriesRequest;
import app.stats.MealAverageProvider.MealAverageRequest;
import app.stats.WeeklyCaloriesStatistics.WeeklyCaloriesState;

public final class RangeStatsListener implements BaseReportLoader.RangeCallback {
    public final NumberScaleResultHandler owner;
    public final ChartLoader.ChartData request;

    public RangeStatsListener(NumberScaleResultHandler long2, ChartLoader.ChartData data) {
        this.owner = long2;
        this.request = data;
    }

    @Override // app.stats.BaseReportLoader.RangeCallback
    public final void onRangeChanged(DateRange dateRange, DateRange dateRange2) {
        // Only the first range is used; the second range argument is ignored here.
        RequestHandler.dataRequests().loadDayEntriesInRange(dateRange.getFrom(), dateRange.getTo(), owner.request.numberScale, new ResultListener() {
            @Override // app.callback.ResultListener
            public final void onResult(Object obj) {
                List list = (List) obj;
                RangeStatsListener listener = RangeStatsListener.this;
                NumberScaleResultHandler handler = owner;
                // Starts at zero, so an empty entry list gives a total of 0. For example, entries
                // worth 300, 450 and 250 give 1000.
                float total = 0.0f;
                for (DayEntry dayEntry : (List<DayEntry>) list) {
                    total += handler.request.numberScale.getValueWithinEntry(dayEntry);
                }
                WeeklyCaloriesRequest weeklyCaloriesRequest = owner.request;
                WeeklyCaloriesRequest weeklyCaloriesRequest2 = owner.request;
                // Built from the owner's request before the check, but sent only in the meals
                // branch.
                MealAverageRequest mealAverageRequest = new MealAverageRequest(weeklyCaloriesRequest2.numberScale, weeklyCaloriesRequest2.numberScale, weeklyCaloriesRequest2.dataType, weeklyCaloriesRequest2.startDate);
                if (Modules.get(TimeSettings.class).isEnabled() && FormGroup.MEALS.equals(weeklyCaloriesRequest.numberScale.getFormGroup())) {
                    // The return skips the direct report below; AveragePerMealCallback2 receives
                    // this listener and the total.
                    BaseReportLoader.statsService().sendRequestWithCallback(mealAverageRequest, new AveragePerMealCallback2(RangeStatsListener.this, total));
                    return;
                }
                NumberScale numberScale = weeklyCaloriesRequest.numberScale;
                ChartLoader.ChartData chartData = listener.request;
                // The scale state carries the number scale, a null second value and this
                // listener's chart data.
                owner.callback.onSuccess(new WeeklyCaloriesState(total, new NumberScaleAdapter.ScaleState(numberScale, null, chartData)));
            }
        });
    }
}
