/*
 * Schedules the weekly report. The enabled flag is kept in AppPreferences, and the week range
 * comes from the first entry date through WeekRangeCallback. The notification is a Reminder job
 * tagged WEEKLY_REPORT, set for 9:00 on the next first day of the week.
 */
package app.core2;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.Collections;

import app.callback.PairConsumer;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.listeners.WeeklyReportConfig;
import app.notification.Reminder;

import net.dordaren.data.entities.Week;
import net.dordaren.receivers.WeeklyReportCallback;

public class WeeklyReportScheduler2 implements WeeklyReportScheduler {

    public static final LocalTime REPORT_TIME = LocalTime.of(9, 0);

    @Override
    public final void scheduleWeeklyReport(Week week, WeeklyReportCallback callback) {
        // When the report is disabled, the callback gets false at once and no range is loaded.
        // Otherwise WeekRangeCheck receives the range for the given week.
        if (isWeeklyReportEnabled()) {
            setWeekListener(new WeekRangeCheck(this, week, callback));
        } else {
            callback.onResult(Boolean.FALSE);
        }
    }

    @Override
    public final void setWeekListener(final PairConsumer<Week, Week> callback) {
        Modules.get(DataRequests.class).loadFirstEntryDate(new WeekRangeCallback(callback));
    }

    @Override
    public final boolean isWeeklyReportEnabled() {
        return AppPreferences.read(AppPreferences.weeklyReportNotificationsEnabled);
    }

    @Override
    public final void setReminderInterval(Duration delay) {
        // Builds one job with the given delay and passes it to ItemListView as the only new item.
        Modules.get(ItemListView.class).showNewItems(Collections.singletonList(buildReportJob(delay)));
    }

    @Override
    public final void setWeeklyReportEnabled(boolean enabled) {
        AppPreferences.write(AppPreferences.weeklyReportNotificationsEnabled, enabled);
    }

    @Override
    public final void handle(ListMergeHandler mergeHandler) {
        // The merge handler gets a single job that uses TIMEOUT_SHORT as its delay.
        mergeHandler.onResult(Collections.singletonList(buildReportJob(TimedTaskScheduler.TIMEOUT_SHORT)));
    }

    /**
     * The delay only moves the reference time before the next first day of the week is found, and
     * TemporalAdjusters.next never returns the same day. Example: with Monday as first day and a
     * delay ending on a Monday, the date becomes the following Monday; ending on a Sunday, it is
     * the next day.
     */
    public static Reminder buildReportJob(Duration delay) {
        DayOfWeek firstDayOfWeek = Modules.get(FirstDayOfWeekSettings.class).getFirstDayOfWeek2();
        // Only whole seconds are used; any fraction of a second in the delay is dropped.
        long delaySeconds = delay.getSeconds();

        LocalDate nextDate = LocalDateTime.now().plusSeconds(delaySeconds).toLocalDate()
                .with(TemporalAdjusters.next(firstDayOfWeek));

        // The time is a LocalDateTime with no zone, so 9:00 follows the device's local clock.
        LocalDateTime scheduledTime = LocalDateTime.of(nextDate, REPORT_TIME);
        String jobTag = "WEEKLY_REPORT";
        return new Reminder(scheduledTime, jobTag, new WeeklyReportConfig(), false);
    }
}
