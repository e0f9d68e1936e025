/*
 * Assembles the report statistics once the tag sources arrive. The entries and next form order
 * come from the owner's drinks, the sorted entries from the given dates, and the tags from sources
 * filtered by the form group. The result goes to the callback of the owner's owner.
 */
package app.core2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.di2.AppPreferences;

import app.util2.FormUtils;

import app.callback.ResultListener;

import app.stats2.ReportStats;

public final class StatsResultCallback implements ResultListener
{
    public final DrinkListCallback owner;
    public final List dates;

    public StatsResultCallback(DrinkListCallback owner, List dates)
    {
        this.owner = owner;
        this.dates = dates;
    }

    @Override
    public final void onResult(Object result)
    {
        List sources = (List) result;
        ReportStats stats = new ReportStats();
        stats.entries = this.owner.drinks;
        stats.sortedEntries = this.dates;
        // The sort order is derived from the drinks by FormUtils and is not taken from the dates.
        stats.sortOrder = FormUtils.nextFormOrder(this.owner.drinks);

        FormGroupRepository.StatsListener callback = this.owner.owner;

        // Only sources belonging to the listener's form group end up in the tags.
        stats.tags = FormGroupRepository.filterByFormGroup(callback.repository, callback.formGroup, sources);

        // Integer division floors the hours. For example, 30 hours since the stored time gives 30,
        // so isEmpty is false, and 23 hours 50 minutes gives 23, so isEmpty is true.
        final long appInstallTimestamp = (Long) AppPreferences.read(AppPreferences.appInstallTime);
        // set while fewer than 24 hours have passed since the stored time
        stats.isEmpty = (System.currentTimeMillis() - appInstallTimestamp) / TimeUnit.HOURS.toMillis(1) < 24;

        callback.callback.onResult(stats);
    }
}
