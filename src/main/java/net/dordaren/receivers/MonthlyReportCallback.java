/*
 * Completes the monthly report broadcast once ReportRequests says whether the month has content.
 * With TRUE it shows the monthly report notification for the month's DateRange, marks red dots and
 * logs an analytics event. For every result it then resets the report delay to
 * TimedTaskScheduler.NO_TIME and finishes the PendingResult.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.time.YearMonth;

import net.dordaren.data.entities.DateRange;

import app.analytics.ErrorReporter;

import app.callback.ResultListener;

import app.core2.ReportRequests;
import app.core2.TimedTaskScheduler;

import app.util2.NotificationHelper;
import app.util2.RedDotUtils;

public final class MonthlyReportCallback implements ResultListener<Boolean> {

    public final Context context;
    public final YearMonth month;
    public final ReportRequests reportRequests;
    public final BroadcastReceiver.PendingResult pendingResult;

    public MonthlyReportCallback(
        Context context, YearMonth month, ReportRequests reportRequests, BroadcastReceiver.PendingResult pendingResult
    ) {
        this.context = context;
        this.month = month;
        this.reportRequests = reportRequests;
        this.pendingResult = pendingResult;
    }

    @Override public void onResult(Boolean hasContent) {
        if (Boolean.TRUE.equals(hasContent)) {
            // DateRange.from turns the stored YearMonth, the month before the broadcast, into the
            // range passed to the notification.
            DateRange monthDateRange = DateRange.from(month);
            NotificationHelper.showMonthlyReportNotification(context, monthDateRange);
            // Raises red dots 1, 3 and 5 (the monthly report's, which ReportActivity clears); the
            // weekly report raises 1, 2 and 4 instead.
            RedDotUtils.markRedDotSeen(1);
            RedDotUtils.markRedDotSeen(3);
            RedDotUtils.markRedDotSeen(5);
            ErrorReporter.logEvent("monthly_report_notification_shown");
        }
        // This also runs for FALSE and null, so every result finishes the broadcast.
        reportRequests.setReportDelay(TimedTaskScheduler.NO_TIME);
        pendingResult.finish();
    }
}
