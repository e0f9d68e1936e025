package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TagGroupsCallback implements ResultListener
{
    public final MealsChartLoader.MealsRequest state;

    public final StatsRequestCallback callback;

    @Override
    public final void onResult(Object obj) {
        List loadedTagGroups = (List) obj;
        // The loaded tag groups travel with ReportListCallback, which receives the meals data.
        // All day entries come oldest first, and the streak is walked from the newest back: the
        // calculator gets them reversed, in a copy, since the loaded list is shared.
        ReportListCallback next = new ReportListCallback(this, loadedTagGroups);
        RequestHandler.dataRequests().loadAllDayEntries(entries -> {
            List newestFirst = new ArrayList<>(entries);
            Collections.reverse(newestFirst);
            next.onResult(newestFirst);
        });
    }

    public TagGroupsCallback(MealsChartLoader mealsChartLoader, MealsChartLoader.MealsRequest mealsRequest,
                      StatsRequestCallback statsRequestCallback)
    {
        this.state = mealsRequest;
        this.callback = statsRequestCallback;
    }
}
