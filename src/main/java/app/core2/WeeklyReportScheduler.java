/*
 * Extends TimedTaskScheduler with weekly report handling: a report scheduled per week with a
 * callback, a listener for pairs of weeks, an enabled flag and a reminder interval.
 */
package app.core2;

import java.time.Duration;

import app.callback.PairConsumer;
import net.dordaren.data.entities.Week;
import net.dordaren.receivers.WeeklyReportCallback;

public interface WeeklyReportScheduler extends TimedTaskScheduler {
    void scheduleWeeklyReport(Week week, WeeklyReportCallback weeklyReportCallback);

    void setWeekListener(PairConsumer<Week, Week> pairConsumer);

    boolean isWeeklyReportEnabled();

    void setReminderInterval(Duration duration);

    void setWeeklyReportEnabled(boolean z);
}
