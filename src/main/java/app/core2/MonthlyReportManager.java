/*
 * Schedules and gates the monthly report. Reminders always fall at 09:00 on the first day of the
 * month after the current time plus an offset, and are handed to ItemListView. Whether reports are
 * loaded depends on a stored preference; the selectable month range is computed by
 * ReportRangeCallback from the first logged entry date.
 */
package app.core2;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.Collections;

import app.callback.PairConsumer;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.notification.Reminder;
import app.store.StressStoreItem;

import net.dordaren.receivers.MonthlyReportCallback;

public class MonthlyReportManager implements ReportRequests
{
    public static final LocalTime REPORT_TIME = LocalTime.of(9, 0);

    @Override
    public final void loadReportMonthRange(PairConsumer<YearMonth, YearMonth> callback)
    {
        Modules.get(DataRequests.class).loadFirstEntryDate(new ReportRangeCallback(callback));
    }

    @Override
    public final void loadMonthlyReport(YearMonth requested, MonthlyReportCallback callback)
    {
        if (isReportsEnabled()) {
            // Reports only go through when enabled; the requested month is then checked against
            // the computed range by MonthRangeResultHandler.
            loadReportMonthRange(new MonthRangeResultHandler(this, requested, callback));
        } else {
            // Disabled reports give false at once, with no data load.
            callback.onResult(false);
        }
    }

    @Override
    public final boolean isReportsEnabled() {
        return AppPreferences.read(AppPreferences.monthlyReportNotificationsEnabled);
    }

    @Override
    public final void setReportDelay(Duration offset)
    {
        Modules.get(ItemListView.class).showNewItems(Collections.singletonList(buildMonthlyReminder(offset)));
    }

    public static Reminder buildMonthlyReminder(Duration offset) {
        LocalDateTime now = LocalDateTime.now().plusSeconds(offset.getSeconds());
        // Any shifted time within a month gives day 1 of the following month; an offset crossing a
        // month end moves the reminder a further month.
        YearMonth month = YearMonth.from(now).plusMonths(1);
        LocalDate date = month.atDay(1);
        LocalDateTime dateTime = LocalDateTime.of(date, REPORT_TIME);
        return new Reminder(dateTime, "MONTHLY_REPORT", new StressStoreItem(), false);
    }

    @Override
    public final void handle(ListMergeHandler callback) {
        // Supplies a single monthly reminder to the merge handler, using the same short offset
        // that saveGoals uses for goal reminders.
        callback.onResult(Collections.singletonList(buildMonthlyReminder(TimedTaskScheduler.TIMEOUT_SHORT)));
    }

    @Override
    public final void setReportsEnabled(boolean enabled)
    {
        AppPreferences.write(AppPreferences.monthlyReportNotificationsEnabled, enabled);
    }

}
