/*
 * Picks which of the offered stats periods to show: the one whose id matches the saved preference,
 * else the first in the list.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.stats2.StatsPeriod;

public final class SelectedPeriodCallback implements ResultListener {
    public final ResultListener listener;

    public SelectedPeriodCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object object) {
        List<StatsPeriod> periods = (List<StatsPeriod>) object;

        int savedPeriod = AppPreferences.read(AppPreferences.statsOverviewSelectedPeriod);

        StatsPeriod selected = null;

        if (null != periods) {
            for (StatsPeriod period : periods) {
                if (period.id == savedPeriod) {
                    selected = period;
                    break;
                }
            }
        }

        // The fallback takes element 0, so the list must hold at least one period;
        // PeriodOptionsCallback always supplies three.
        if (null == selected) {
            selected = periods.get(0);
        }

        listener.onResult(selected);
    }

}
