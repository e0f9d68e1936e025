/*
 * Takes the RequestRecord delivered as a result, asks the presenter for the current period, and
 * passes both with the captured period to an EntityUpdateCallback.
 */
package app.journal;

import app.callback.ResultListener;

import app.stats2.RequestRecord;
import app.stats2.StatsPeriod;

public final class PeriodEntityCallback implements ResultListener {

    public final PeriodChosenHandler owner;
    public final StatsPeriod period;

    public PeriodEntityCallback(PeriodChosenHandler name, StatsPeriod str) {
        owner = name;
        period = str;
    }

    // Loads the selected period again and replaces the matching item if the period is unchanged
    @Override
    public final void onResult(Object data) {
        RequestRecord entry = (RequestRecord) data;

        PeriodChosenHandler handler = owner;

        StatsOverviewFragment component = handler.fragment;
        // Stops here once the host is inactive, so no reload or list change follows.
        if (!component.isHostActive()) return;

        component.dataManager.loadTagGroups(new EntityUpdateCallback(handler, period, entry));
    }

}
