/*
 * Loads entries through ReminderSettingsView for a share report, and drops records that have no
 * content.
 */
package app.core2;

import android.content.Context;

import java.util.List;

import app.di2.Modules;
import app.listeners.ReportResultCallback;
import app.listeners.ResultHandler3;
import app.stats.StatsValue;
import app.stats2.ReportType;
import app.stats2.RequestRecord;

import net.dordaren.data.entities.DateRange;

public class CalendarDataLoader implements ShareDialogLauncher {
    /**
     * Removes the record (its first equal element) only when it is not synced and its stats are
     * null or empty; synced records are kept even when empty.
     */
    public static void removeIfEmpty(List<RequestRecord> list, RequestRecord requestRecord, StatsValue statsValue) {
        if (!requestRecord.synced && (statsValue == null || statsValue.isEmpty())) {
            list.remove(requestRecord);
        }
    }

    /**
     * Both date ranges, the report type and the context go to RangeStatsCallback; the caller's
     * callback is reached through ResultHandler3 bound to this loader.
     */
    @Override // app.core2.ShareDialogLauncher
    public final void launch(final Context context, final ReportType reportType, final DateRange dateRange, final DateRange dateRange2, final ReportResultCallback reportResultCallback) {
        final ResultHandler3 resultHandler3 = new ResultHandler3(this, reportResultCallback);
        Modules.get(ReminderSettingsView.class).loadEntries(new RangeStatsCallback(this, dateRange, dateRange2, reportType, context, resultHandler3));
    }
}
