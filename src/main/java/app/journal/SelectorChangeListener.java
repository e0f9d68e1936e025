/*
 * When a period is picked in the selector, stores it as the data manager's selected period and
 * then asks the fragment to refresh. The store comes first, so the refresh sees the new period.
 */
package app.journal;

import anonymization.Named;

import app.stats2.StatsPeriod;

import net.dordaren.view.custom_views.SelectorView;

public final class SelectorChangeListener implements SelectorView.OnObjectSelectedListener {
    public final StatsOverviewFragment fragment;

    public SelectorChangeListener(StatsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onObjectSelected(final Named named) {
        StatsPeriod period = (StatsPeriod) named;
        fragment.dataManager.setSelectedPeriod(period);
        fragment.refreshData();
    }
}
