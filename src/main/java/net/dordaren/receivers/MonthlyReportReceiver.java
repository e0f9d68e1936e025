/*
 * Picks the previous calendar month (in January, December of the prior year) and asks
 * ReportRequests to load its report after goAsync; MonthlyReportCallback finishes the broadcast.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.time.YearMonth;

import app.core2.ReportRequests;

import app.di2.Modules;

public class MonthlyReportReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ReportRequests reportRequests = Modules.get(ReportRequests.class);

        YearMonth month = YearMonth.now().minusMonths(1);

        PendingResult pendingResult = goAsync();
        reportRequests.loadMonthlyReport(month, new MonthlyReportCallback(context, month, reportRequests, pendingResult));
    }
}
