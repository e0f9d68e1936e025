/*
 * A later stage of the multi-month load. It merges the received map into the parent's shared month
 * sets, then asks ReminderSettingsView for entries with a FlagCheckCallback, which continues the
 * chain.
 */
package app.core2;

import java.util.Map;

import app.callback.ResultListener;
import app.di2.Modules;

public final class MapMergeCallback implements ResultListener {
    public final MonthMergeCallback parent;

    public MapMergeCallback(MonthMergeCallback monthMergeCallback) {
        this.parent = monthMergeCallback;
    }

    @Override
    public final void onResult(Object obj) {
        MonthMergeCallback.mergeMonthSets(this.parent.monthSets, (Map) obj);
        FlagCheckCallback flagCheckCallback = new FlagCheckCallback(this);
        Modules.get(ReminderSettingsView.class).loadEntries(flagCheckCallback);
    }
}
