/*
 * Schedules and cancels Android alarms for reminders, acting as an ItemListView. showNewItems
 * turns each reminder's time into epoch millis and its PendingIntentFactory into an intent.
 * Enabled reminders get an exact alarm where the platform allows it and an inexact one otherwise,
 * while other reminders go through AlarmUtils.scheduleInexact. showUpdatedItems cancels the alarm
 * tied to each reminder's intent. showEmptyState and hideProgress both gather reminders from every
 * TimedTaskScheduler module through collectAlarms and differ only in the listener that receives
 * the merged list.
 */
package app.core2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import anonymization.Refreshable;
import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.di2.Modules;
import app.notification.Reminder;
import app.util2.AlarmUtils;
import app.util2.DateFormats;
import com.google.gson.internal.ErrorLogger;

public class AlarmScheduler implements ItemListView {
    public final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    @Override // app.core2.ItemListView
    public final void showNewItems(List<Reminder> list) {
        for (Reminder reminder : list) {
            LocalDateTime localDateTime = reminder.time;
            String title = reminder.title;
            Reminder.PendingIntentFactory pendingIntentFactory = reminder.intentFactory;
            if (localDateTime != null) {
                if (reminder.enabled) {
                    Context context = this.context;
                    // The intent and the time are built before the try, so only the scheduling
                    // steps below are caught and reported.
                    PendingIntent createPendingIntent = pendingIntentFactory.createPendingIntent(context);
                    long epochMillis = DateFormats.toEpochMillis(localDateTime);
                    try {
                        // A time already in the past is reported and not scheduled at all. A time
                        // equal to now passes this check.
                        if (epochMillis < System.currentTimeMillis()) {
                            ErrorReporter.report(new RuntimeException("Suspicious alarm schedule in the past!"));
                        } else {
                            // "alarm" is the value of Context.ALARM_SERVICE.
                            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                            // The || short-circuits, so canScheduleExactAlarms, added in API 31,
                            // is only called on 31 and later; older versions go straight to the
                            // exact path.
                            if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                                AlarmUtils.logScheduling("scheduling EXACT " + title + " at ", new Date(epochMillis));
                                // Type 0 is AlarmManager.RTC_WAKEUP, so the time is wall-clock
                                // millis and the alarm wakes the device, even in idle mode.
                                alarmManager.setExactAndAllowWhileIdle(0, epochMillis, createPendingIntent);
                            } else {
                                AlarmUtils.logScheduling("scheduling INEXACT as FALLBACK " + title + " at ", new Date(epochMillis));
                                // The inexact fallback lets the system defer or batch delivery
                                // around the requested time.
                                alarmManager.set(0, epochMillis, createPendingIntent);
                            }
                        }
                    } catch (Throwable throwable) {
                        // Any failure, including a refused exact-alarm permission, is only
                        // reported, and the loop goes on with the next reminder.
                        ErrorReporter.report(throwable);
                    }
                } else {
                    Context context2 = this.context;
                    AlarmUtils.scheduleInexact(context2, localDateTime, pendingIntentFactory.createPendingIntent(context2), title);
                }
            } else {
                // A reminder with no time is logged and skipped; the remaining reminders are still
                // handled.
                ErrorLogger.log("Instant for alarm is not defined. Please check if alarm was created with it.");
            }
        }
    }

    @Override // app.core2.ItemListView
    public final void showUpdatedItems(List<Reminder> list) {
        for (Reminder reminder : list) {
            Reminder.PendingIntentFactory pendingIntentFactory = reminder.intentFactory;
            Context context = this.context;
            PendingIntent createPendingIntent = pendingIntentFactory.createPendingIntent(context);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            if (alarmManager != null) {
                // AlarmManager cancels alarms whose intent matches this one by filterEquals, so
                // the factory must rebuild an equivalent intent.
                alarmManager.cancel(createPendingIntent);
            }
        }
    }

    // Asks each scheduler in turn for its alarms and hands the merged list to the listener.
    public final void collectAlarms(final ArrayList<TimedTaskScheduler> schedulers, final ArrayList<Reminder> alarms, final ResultListener resultListener) {
        // Each step removes the head of the caller's list, so that list shrinks as the chain runs.
        // When it is empty, the listener gets the accumulated list as it stands, which is an empty
        // list on a first call.
        if (schedulers.isEmpty()) {
            resultListener.onResult(alarms);
        } else {
            schedulers.remove(0).handle(new ListMergeHandler(this, alarms, schedulers, resultListener));
        }
    }

    @Override // app.core2.ItemListView
    public final void showEmptyState() {
        // Starts a fresh collection with an empty accumulator each time; the result goes to a
        // SwitchCallback.
        collectAlarms(Modules.getAll(TimedTaskScheduler.class), new ArrayList<>(), new SwitchCallback(0, this));
    }

    @Override // app.core2.ItemListView
    public final void hideProgress() {
        // Same collection as showEmptyState, but the merged list goes to a TaggedCallback.
        collectAlarms(Modules.getAll(TimedTaskScheduler.class), new ArrayList<>(), new TaggedCallback(0, this));
    }

    @Override // app.core2.ItemListView
    public final void onStart() {
        showEmptyState();
    }

    @Override // app.core2.ItemListView
    public final void onEvent() {
        // After this, every refresh from FirstDayOfWeekSettings reruns showEmptyState and rebuilds
        // the alarms.
        Modules.get(FirstDayOfWeekSettings.class).register((Refreshable) this::showEmptyState);
    }
}
