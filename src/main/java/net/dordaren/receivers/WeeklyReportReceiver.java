/*
 * Takes the week one before Week.now() and, after goAsync, passes it to
 * WeeklyReportScheduler.scheduleWeeklyReport with a WeeklyReportCallback that finishes the
 * broadcast.
 */
package net.dordaren.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dordaren.data.entities.Week;

import app.core2.WeeklyReportScheduler;

import app.di2.Modules;

public class WeeklyReportReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WeeklyReportScheduler weeklyReportScheduler = Modules.get(WeeklyReportScheduler.class);
        Week week = Week.now().minusWeeks(1);
        PendingResult pendingResult = goAsync();
        weeklyReportScheduler.scheduleWeeklyReport(
            week, new WeeklyReportCallback(context, week, weeklyReportScheduler, pendingResult));
    }
}
