/*
 * Receives the period chosen for one tag group and saves it as that group's goal through the stats
 * fragment's data manager. Completion goes to a PeriodEntityCallback that holds both this handler
 * and the chosen period.
 */
package app.journal;

import app.callback.ResultListener;
import app.stats2.StatsPeriod;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.TagGroupWithTags;

public final class PeriodChosenHandler implements ResultListener {
    public final StatsOverviewFragment fragment;
    public final TagGroupWithTags tagGroup;

    public PeriodChosenHandler(StatsOverviewFragment fragment, TagGroupWithTags tagGroup) {
        this.fragment = fragment;
        this.tagGroup = tagGroup;
    }

    @Override
    public final void onResult(final Object t) {
        // A result of any other type throws ClassCastException here.
        StatsPeriod period = (StatsPeriod) t;

        fragment.dataManager.saveTagGroupGoal(period, tagGroup, new PeriodEntityCallback(this, period));
    }
}
