/*
 * Gives two untyped values a meaning per interface. onAction reads them as a calories stats holder
 * and its overview request and opens the stats detail for that request's scale; refresh reads them
 * as an AppComponent and a Refreshable array and refreshes the whole array.
 */
package app.ui3;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.core2.AppComponent;
import app.stats.CalorieOverviewStats;

public final class CallbackPair implements ActionCallback, Refreshable
{
    public final Object obj;
    public final Object obj2;

    public CallbackPair(Object obj, Object obj2)
    {
        this.obj = obj;
        this.obj2 = obj2;
    }

    @Override
    public void onAction()
    {
        // An instance built for refresh fails these casts with ClassCastException, so each
        // instance serves only one of the two methods.
        StatsOverviewAdapter.CaloriesViewHolder caloriesViewHolder = (StatsOverviewAdapter.CaloriesViewHolder) this.obj;
        CalorieOverviewStats.CalorieOverviewRequest calorieOverviewRequest = (CalorieOverviewStats.CalorieOverviewRequest) this.obj2;
        app.journal.StatsOverviewFragment statsOverviewListener = caloriesViewHolder.listener;
        statsOverviewListener.showStatsDetail(calorieOverviewRequest.scale);
    }

    @Override
    public void refresh()
    {
        // refresh expects an AppComponent and an array of Refreshable.
        AppComponent defaultDataRequests = (AppComponent) this.obj;
        Refreshable[] refreshables = (Refreshable[]) this.obj2;
        int i = AppComponent.DEFAULT_INDEX;
        defaultDataRequests.refreshAll(refreshables);
    }
}
