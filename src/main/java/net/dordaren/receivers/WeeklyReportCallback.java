/*
 * Completes the weekly report broadcast. When the result says the week has content, it shows the
 * weekly report notification for that week, calls markRedDotSeen for ids 1, 2 and 4 and logs an
 * analytics event. For every result it then resets the reminder interval on WeeklyReportScheduler
 * to TimedTaskScheduler.NO_TIME and finishes the PendingResult.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import net.dordaren.data.entities.Week;

import app.analytics.ErrorReporter;

import app.callback.ResultListener;

import app.core2.TimedTaskScheduler;
import app.core2.WeeklyReportScheduler;

import app.util2.NotificationHelper;
import app.util2.RedDotUtils;

public final class WeeklyReportCallback implements ResultListener<Boolean> {

    public final Context context;
    public final Week week;
    public final WeeklyReportScheduler weeklyReportScheduler;
    public final BroadcastReceiver.PendingResult pendingResult;

    public WeeklyReportCallback(
        Context context, Week week, WeeklyReportScheduler weeklyReportScheduler,
        BroadcastReceiver.PendingResult pendingResult
    ) {
        this.context = context;
        this.week = week;
        this.weeklyReportScheduler = weeklyReportScheduler;
        this.pendingResult = pendingResult;
    }

    @Override public void onResult(Boolean hasContent) {
        if (Boolean.TRUE.equals(hasContent)) {
            NotificationHelper.showWeeklyReportNotification(context, week);
            // These ids differ from the monthly report's 1, 3 and 5; only 1 is shared.
            RedDotUtils.markRedDotSeen(1);
            RedDotUtils.markRedDotSeen(2);
            RedDotUtils.markRedDotSeen(4);
            ErrorReporter.logEvent("weekly_report_notification_shown");
        }
        weeklyReportScheduler.setReminderInterval(TimedTaskScheduler.NO_TIME);
        pendingResult.finish();
    }
}
