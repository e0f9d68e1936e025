/*
 * Builds the reminder health checklist shown to the user. load first asks DataRequests for goals
 * through a ReminderIssueCallback, which later calls the inner listener with one optional extra
 * IssueReport. Only then are the system checks run, and the whole list is passed on. The checks
 * run in a fixed order: notifications, Do Not Disturb, battery optimization, exact alarms (Android
 * 12 and up), power saving, the extra report if there is one, then last reboot. On each check's
 * passing branch the numeric argument is -1, and on its failing branch a value of its own.
 */
package app.core2;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import notifications.NotificationChannelType;

import app.di2.Modules;

import app.model2.Emoji;

import net.dordaren.R;

import app.util2.NotificationHelper;

import app.callback.ResultListener;

import app.notification.IssueReport;

public class ReminderIssuesLoader implements GoalsLoader
{
    /**
     * This is seven days in milliseconds (604,800,000), compared against time since boot.
     */
    public static final long WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);
    public final Context context;
    public final PowerManager powerManager;
    public final AlarmManager alarmManager;

    public ReminderIssuesLoader(Context context)
    {
        this.context = context;
        // The system services are fetched once here and reused by every load call.
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public final void load(final Context context, final ResultListener<List<IssueReport>> listener)
    {
        final ResultListener<IssueReport> issueCallback = new ResultListener<IssueReport>()
        {
            @Override
            public void onResult(IssueReport issueReport)
            {
                List<IssueReport> reports = new ArrayList<>();
                // System state is read through the constructor's context, while the displayed
                // strings come from the context passed to load.
                Context appContext = ReminderIssuesLoader.this.context;
                PowerManager powerManager = ReminderIssuesLoader.this.powerManager;

                // The flag starts true if the app's notifications are off entirely, and each
                // channel check below can only add to it.
                boolean notificationsBlocked = !NotificationHelper.isNotificationsEnabled(appContext);

                for(NotificationChannelType channelType : NotificationChannelType.values())
                {
                    // The special offers channel is left out, so turning it off never marks
                    // notifications as blocked.
                    if(NotificationChannelType.SPECIAL_OFFERS == channelType)
                    {
                        continue;
                    }

                    String channelId = channelType.channelId;
                    // A channel with an empty id is never looked up and counts as disabled, which
                    // marks notifications as blocked.
                    boolean isChannelEnabled = false;
                    if(!TextUtils.isEmpty(channelId))
                    {
                        NotificationManager channelManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        // A channel counts as enabled unless its importance is IMPORTANCE_NONE or
                        // the notification manager is unavailable.
                        isChannelEnabled = channelManager != null
                                && channelManager.getNotificationChannel(channelId).getImportance() != NotificationManager.IMPORTANCE_NONE;
                    }

                    // One disabled channel is enough: all channels on but one still gives the
                    // not-allowed row.
                    notificationsBlocked |= !isChannelEnabled;
                }

                reports.add(new IssueReport(
                   notificationsBlocked ? Emoji.NO_ENTRY : Emoji.CHECK_MARK_BUTTON,
                   context.getString(R.string.system_notification_settings),
                   notificationsBlocked ? context.getString(R.string.not_allowed) : context.getString(R.string.ok),
                   notificationsBlocked ? context.getString(R.string.the_system_is_blocking_some_notifications) : null,
                   notificationsBlocked ? context.getString(R.string.tap_to_open_system_settings) : null,
                   notificationsBlocked ? 0 : -1,
                   "reminder_issues_state_notifications"
                ));

                boolean isDoNotDisturbMode = false;
                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if(notificationManager != null)
                {
                    // Alarms-only, priority-only and total silence all count as Do Not Disturb.
                    // The all-interruptions filter and any other value do not.
                    if(
                            notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALARMS ||
                            notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_PRIORITY ||
                            notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_NONE
                    )
                    {
                        isDoNotDisturbMode = true;
                    }
                }

                reports.add(new IssueReport(
                        isDoNotDisturbMode ? Emoji.WARNING_SIGN : Emoji.CHECK_MARK_BUTTON,
                        context.getString(R.string.do_not_disturb_mode),
                        isDoNotDisturbMode ? context.getString(R.string.turned_on) : context.getString(R.string.ok),
                        isDoNotDisturbMode ? context.getString(R.string.do_not_disturb_mode_may_mute_notifications) : null,
                        null,
                        -1,
                        "reminder_issues_state_dnd"
                ));

                // An app exempt from battery optimization passes this check, and one still
                // optimized is reported as turned on.
                final boolean isIgnoringBatteryOptimization = powerManager.isIgnoringBatteryOptimizations(appContext.getPackageName());
                reports.add(new IssueReport(
                        isIgnoringBatteryOptimization ? Emoji.CHECK_MARK_BUTTON : Emoji.NO_ENTRY,
                        context.getString(R.string.battery_optimization),
                        isIgnoringBatteryOptimization ? context.getString(R.string.ok) : context.getString(R.string.turned_on),
                        isIgnoringBatteryOptimization ? null : context.getString(R.string.this_setting_limits_app_functionality),
                        isIgnoringBatteryOptimization ? null : context.getString(R.string.tap_and_turn_off),
                        isIgnoringBatteryOptimization ? -1 : 1,
                        "reminder_issues_state_battery_optim"
                ));

                // canScheduleExactAlarms exists only from API 31 (S), so older devices get no row
                // for this permission.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                {
                    boolean canScheduleReminders = alarmManager.canScheduleExactAlarms();
                    reports.add(new IssueReport(
                            canScheduleReminders ? Emoji.CHECK_MARK_BUTTON : Emoji.NO_ENTRY,
                            context.getString(R.string.alarms_and_reminders_permission),
                            canScheduleReminders ? context.getString(R.string.ok) : context.getString(R.string.denied),
                            canScheduleReminders ? null : context.getString(R.string.enable_permission_to_get_the_notifications_on_time),
                            canScheduleReminders ? null : context.getString(R.string.tap_and_allow),
                            canScheduleReminders ? -1 : 2,
                            "reminder_issues_state_alarms_reminders"
                    ));
                }

                final boolean isPowerSaving = powerManager.isPowerSaveMode();
                reports.add(new IssueReport(
                        isPowerSaving ? Emoji.WARNING_SIGN : Emoji.CHECK_MARK_BUTTON,
                        context.getString(R.string.power_saving_mode),
                        isPowerSaving ? context.getString(R.string.turned_on) : context.getString(R.string.ok),
                        isPowerSaving ? context.getString(R.string.this_setting_limits_app_functionality) : null,
                        isPowerSaving ? context.getString(R.string.tap_and_turn_off) : null,
                        isPowerSaving ? 3 : -1,
                        "reminder_issues_state_power_saving"
                ));

                // The report produced by the goal-loading step is added only when present, placed
                // before the reboot row.
                if(issueReport != null)
                {
                    reports.add(issueReport);
                }

                // uptime longer than a week means the device has not been restarted recently
                boolean lastRebootLongAgo = SystemClock.elapsedRealtime() > WEEK_MILLIS;
                // For example, 8 days of uptime gives the potential-issue row, and 2 days gives
                // OK.
                reports.add(new IssueReport(
                        lastRebootLongAgo ? Emoji.WARNING_SIGN : Emoji.CHECK_MARK_BUTTON,
                        context.getString(R.string.last_system_reboot_time),
                        lastRebootLongAgo ? context.getString(R.string.potential_issue) : context.getString(R.string.ok),
                        lastRebootLongAgo ? context.getString(R.string.reboot_your_device_and_open_daylio_again) : null,
                        null,
                        -1,
                        "reminder_issues_state_last_reboot"
                ));

                // The listener gets the list once, after all the checks, from inside the goal
                // callback.
                listener.onResult(reports);
            }
        };
        // issueCallback runs only when ReminderIssueCallback calls it after the goals load.
        ReminderIssueCallback entryCallback = new ReminderIssueCallback(this, context, issueCallback);

        // load returns right after sending the request, and the checklist arrives later through
        // the listener.
        Modules.get(DataRequests.class).loadGoals(entryCallback);
    }
}
