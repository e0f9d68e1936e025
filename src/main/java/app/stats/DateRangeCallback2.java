/*
 * Third step of the goal overview chain, run once DatesLoadCallback has the days achieved and the
 * streak result arrives. It requests the goal's success rate and hands both earlier results to
 * RatioCallback: the count through this instance and the streak result directly.
 */
package app.stats;

import app.callback.ResultListener;
import app.core2.AsyncRequestPresenter;
import app.di2.Modules;
import app.util2.DateFormats;
import net.dordaren.data.entities.DateRange;

public final class DateRangeCallback2 implements ResultListener {
    public final DatesLoadCallback parent;
    public final Integer value;

    public DateRangeCallback2(DatesLoadCallback parent, Integer value) {
        this.parent = parent;
        this.value = value;
    }

    @Override
    public final void onResult(Object obj) {
        app.stats.GoalStreakHandler.GoalStreakResult result = (app.stats.GoalStreakHandler.GoalStreakResult) obj;
        // Each bound is DateFormats.minDate of the goal's own bound and the request date. Both are
        // read from the FastCallback's request, reached through parent.
        DateRange dateRange = new DateRange(DateFormats.minDate(this.parent.callback.request.goal.getStartDate(), this.parent.callback.request.date), DateFormats.minDate(this.parent.callback.request.goal.getEndDate(), this.parent.callback.request.date));
        Modules.get(AsyncRequestPresenter.class).sendRequest(new GoalSuccessRateLoader.GoalSuccessRateKey(this.parent.callback.request.goal, dateRange), new RatioCallback(this, result));
    }
}
