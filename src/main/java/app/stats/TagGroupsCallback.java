package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

import java.util.List;

public final class TagGroupsCallback implements ResultListener
{
    public final MealsChartLoader.MealsRequest state;

    public final StatsRequestCallback callback;

    @Override
    public final void onResult(Object obj) {
        List loadedTagGroups = (List) obj;
        // The loaded tag groups travel with ReportListCallback, which receives the meals data.
        RequestHandler.dataRequests().loadAllDayEntries(new ReportListCallback(this, loadedTagGroups));
    }

    public TagGroupsCallback(MealsChartLoader mealsChartLoader, MealsChartLoader.MealsRequest mealsRequest,
                      StatsRequestCallback statsRequestCallback)
    {
        this.state = mealsRequest;
        this.callback = statsRequestCallback;
    }
}
