/*
 * Click dispatcher selected by an integer code, casting the stored target per branch. Its actions
 * are advancing the welcome step, showing a weekly report notification for the current week,
 * opening weight reminders, adding a tag, and opening the reminders troubleshooting screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.ErrorReporter;
import app.ui3.ItemListAdapter;
import app.ui3.RemindersAdapter;

import net.dordaren.data.entities.Week;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.RemindersIssuesActivity;
import net.dordaren.view.activities.WeightGoalSettingsActivity;
import net.dordaren.view.activities.WeightRemindersActivity;

import app.util2.NotificationHelper;

public final class ReminderClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ReminderClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * Fixes the code at 4, so clicks go to the default branch, which expects a LabelViewHolder as
     * target.
     */
    public ReminderClickListener(RemindersAdapter.LabelViewHolder holder, RemindersAdapter.TitleItem item) {
        this.action = 4;
        this.target = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> ((WelcomeOnboardingStep.StartTodayNavigationFragment) target).next();
            case 1 -> NotificationHelper.showWeeklyReportNotification((DebugNotificationsActivity) target, Week.now());
            case 2 -> {
                WeightGoalSettingsActivity activity = (WeightGoalSettingsActivity) target;
                activity.startActivity(new Intent(activity, WeightRemindersActivity.class));
            }
            case 3 -> ((ItemListAdapter.FormCardsListener) target).onAddTagClicked();
            default -> {
                RemindersAdapter.LabelViewHolder holder = (RemindersAdapter.LabelViewHolder) target;
                // The holder's activity serves as the context for starting the troubleshooting
                // screen.
                Context context = holder.activity;
                if (Integer.valueOf(0).equals(0)) {
                    context.startActivity(new Intent(context, RemindersIssuesActivity.class));
                    // The event is logged after the activity start has been requested.
                    ErrorReporter.logEvent("reminders_troubleshooting_clicked");
                } else {
                    com.google.gson.internal.ErrorLogger.log("Unknown id detected. Should not happen!");
                }
            }
        }
    }
}
