/*
 * Schedules a one-shot inexact wall-clock alarm for a PendingIntent and logs each scheduling
 * through ErrorReporter. The LocalDateTime is turned into epoch milliseconds before the try block,
 * and errors inside the try are reported rather than thrown.
 */
package app.util2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import app.analytics.ErrorReporter;

import java.time.LocalDateTime;
import java.util.Date;

public final class AlarmScheduler {
    public static void logScheduling(String str, Date date) {
        try {
            ErrorReporter.log(str + date.toString());
        } catch (AssertionError th) {
            ErrorReporter.report(th);
        }
    }

    public static void scheduleInexactAlarm(Context context, LocalDateTime localDateTime, PendingIntent pendingIntent, String str) {
        long epochMillis = DateFormats.toEpochMillis(localDateTime);
        try {
            // A time equal to now still counts as future; an earlier one is reported and no alarm
            // is set.
            if (epochMillis >= System.currentTimeMillis()) {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                logScheduling("scheduling INEXACT " + str + " at ", new Date(epochMillis));
                // Type 0 is RTC_WAKEUP: wall-clock time that wakes the device.
                alarmManager.set(0, epochMillis, pendingIntent);
            } else {
                ErrorReporter.report(new RuntimeException("Suspicious alarm schedule in the past!"));
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
