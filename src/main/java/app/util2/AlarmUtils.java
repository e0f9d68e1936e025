package app.util2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.time.LocalDateTime;
import java.util.Date;

import app.analytics.ErrorReporter;

/**
 * Helpers of the alarm scheduler: inexact alarms and the log line of each scheduled alarm.
 */
public final class AlarmUtils {
    /**
     * Adds the line to the crash log, so a report shows which alarms were set and for when.
     */
    public static void logScheduling(String message, Date time) {
        ErrorReporter.log(message + time);
    }

    /**
     * Sets an inexact wake-up alarm at the wall-clock time; the system may deliver it later to
     * save battery.
     */
    public static void scheduleInexact(Context context, LocalDateTime time, PendingIntent pendingIntent, String title) {
        long epochMillis = DateFormats.toEpochMillis(time);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        logScheduling("scheduling INEXACT " + title + " at ", new Date(epochMillis));
        alarmManager.set(AlarmManager.RTC_WAKEUP, epochMillis, pendingIntent);
    }
}
