/*
 * Opens the system screen that resolves one reminder issue, chosen by the issue's order value.
 * Values 0 to 3 each map to a settings screen, while -1, an unknown value, or 2 below API level 31
 * only log an error and open nothing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import net.dordaren.view.activities.RemindersIssuesActivity;
import app.notification.IssueReport;
import app.util2.NotificationHelper;

public final class ReminderLinkClickListener implements View.OnClickListener {
    public final IssueReport issue;
    public final RemindersIssuesActivity activity;

    public ReminderLinkClickListener(RemindersIssuesActivity remindersIssuesActivity, IssueReport issueReport) {
        this.activity = remindersIssuesActivity;
        this.issue = issueReport;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int linkAction = this.issue.order;
        // -1 marks an issue with no link action and is checked before the activity is touched.
        if (-1 == linkAction) {
            com.google.gson.internal.ErrorLogger.log("Link action is not defined. Should not happen!");
            return;
        }
        int none = RemindersIssuesActivity.NONE;
        RemindersIssuesActivity remindersIssuesActivity = this.activity;
        remindersIssuesActivity.getClass();
        if (linkAction == 0) {
            NotificationHelper.openNotificationSettings(remindersIssuesActivity);
            return;
        }
        if (1 == linkAction) {
            Intent intent = new Intent();
            intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            // The package: URI names this app, so the system request targets this app's own
            // battery optimization exemption.
            intent.setData(Uri.parse("package:" + remindersIssuesActivity.getPackageName()));
            remindersIssuesActivity.startActivity(intent);
            return;
        }
        // Order 2 falls through to the exact alarm branch below; 3 opens battery saver settings
        // and anything else is logged.
        if (2 != linkAction) {
            if (3 == linkAction) {
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.BATTERY_SAVER_SETTINGS");
                remindersIssuesActivity.startActivity(intent2);
                return;
            }
            com.google.gson.internal.ErrorLogger.log("Link action has not defined method. Should not happen!");
            return;
        }
        // REQUEST_SCHEDULE_EXACT_ALARM exists only from API level 31, so older devices get the log
        // line instead of the Intent.
        if (Build.VERSION.SDK_INT >= 31) {
            Intent intent3 = new Intent();
            intent3.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
            intent3.setData(Uri.parse("package:" + remindersIssuesActivity.getPackageName()));
            remindersIssuesActivity.startActivity(intent3);
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Alarms and Reminders screen opening invoked on lower api. Should not happen!");
    }
}
