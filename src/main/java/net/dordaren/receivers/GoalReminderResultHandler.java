/*
 * Turns the Boolean answer of a goal-reminder check into a notification, then re-arms that goal's
 * reminder. When the result is TRUE, it builds a notification from a locale-wrapped context, picks
 * one of four messages at random, and posts it under an id derived from the goal id. FALSE, null
 * or any other value skips straight to rescheduling. On every path it hands this single goal back
 * to the goals service with the long timeout, then finishes the broadcast's pending result as the
 * last step.
 */
package net.dordaren.receivers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core2.GoalsService;
import app.core2.TimedTaskScheduler;
import app.goals2.GoalBadge;
import app.html.EmojiText;
import app.model2.Emoji;
import app.callback.ResultListener;
import app.util2.LocaleUtils;
import app.util2.NotificationHelper;
import app.util2.PendingIntentFactory;
import app.util2.ThemeColors;

import com.google.gson.internal.ResourceAppender;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public final class GoalReminderResultHandler implements ResultListener {
    public final GoalBadge goal;
    public final GoalReminderCallback reminderCallback;
    public final GoalsService goalStore;

    public GoalReminderResultHandler(final GoalReminderCallback callback, final GoalBadge goalStats, final GoalsService goalStore) {
        this.reminderCallback = callback;
        this.goal = goalStats;
        this.goalStore = goalStore;
    }

    @Override
    public final void onResult(final Object o) {
        // A non-Boolean result throws here, before rescheduling or finish run. A null passes the
        // cast and counts as not TRUE.
        final Boolean result = (Boolean) o;
        if (Boolean.TRUE.equals(result)) {
            final Context context = this.reminderCallback.context;
            final Goal goal = this.goal.getGoal();
            // Every string, the color and the notification itself come from this wrapped context
            // rather than the raw receiver context.
            final Context wrapContext = LocaleUtils.wrapContext(context);
            final Intent mainActivityIntent = NotificationHelper.createMainActivityIntent(wrapContext);
            mainActivityIntent.putExtra("IS_OPENED_FROM_GOAL_REMINDER_NOTIFICATION", true);
            final PendingIntent activityIntent = PendingIntentFactory.createActivityIntent(wrapContext, 200000000, mainActivityIntent);
            final NotificationCompat.Builder uiNotificationBuilder = new NotificationCompat.Builder(wrapContext, "channel_goal_reminders");
            uiNotificationBuilder.setSmallIcon(R.drawable.ic_notification_goal);
            uiNotificationBuilder.setContentTitle(goal.getName(wrapContext));
            // setContentText keeps only its last value, so the randomly chosen message set below
            // replaces this text.
            uiNotificationBuilder.setContentText(wrapContext.getResources().getString(R.string.check_your_internet_connection_and_backup_data_manually));
            // nextInt(4) yields 0 to 3, one value per branch. For example, 2 picks the focus
            // message with a trophy emoji, and 3 falls through to the else branch.
            final int nextInt = new Random().nextInt(4);
            String s2;
            if (nextInt == 0) {
                final StringBuilder sb = new StringBuilder();
                ResourceAppender.append(wrapContext, R.string.your_goal_for_today, sb, " ");
                sb.append(Emoji.CALENDAR.toString());
                s2 = sb.toString();
            } else if (nextInt == 1) {
                final StringBuilder sb2 = new StringBuilder();
                ResourceAppender.append(wrapContext, R.string.this_is_your_goal_reminder, sb2, " ");
                sb2.append(Emoji.ALARM_CLOCK.toString());
                s2 = sb2.toString();
            } else if (nextInt == 2) {
                final StringBuilder sb3 = new StringBuilder();
                ResourceAppender.append(wrapContext, R.string.focus_on_your_goal, sb3, " ");
                sb3.append(Emoji.TROPHY.toString());
                s2 = sb3.toString();
            } else {
                final StringBuilder sb4 = new StringBuilder();
                ResourceAppender.append(wrapContext, R.string.get_your_goals_done, sb4, " ");
                sb4.append(Emoji.FLEXED_BICEPS.toString());
                s2 = sb4.toString();
            }
            uiNotificationBuilder.setContentText(EmojiText.format(s2));
            uiNotificationBuilder.setContentIntent(activityIntent);
            uiNotificationBuilder.setColor(wrapContext.getColor(ThemeColors.current().colorRes));
            // Vibration and lights as the system sets them; the sound is the reminder sound below.
            uiNotificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
            uiNotificationBuilder.setGroup("Reminders");
            uiNotificationBuilder.setSound(Uri.parse("android.resource://" + wrapContext.getPackageName() + "/2131820549"));
            // 16 is Notification.FLAG_AUTO_CANCEL: a tap dismisses the notification.
            uiNotificationBuilder.setAutoCancel(true);
            // The id is cast to int before the multiply, which is done in int arithmetic. Goal id
            // 1 gives 200000000, while id 11 gives 2,200,000,000, which wraps to -2,094,967,296. A
            // later reminder for the same goal reuses the id, so it replaces the earlier
            // notification.
            final int n = (int) goal.getId() * 200000000;
            NotificationManagerCompat.from(wrapContext).notify(n, uiNotificationBuilder.build());
            NotificationHelper.showReminderGroupNotification(wrapContext);
        }
        // This runs whether or not a notification was shown, so a FALSE result still re-arms the
        // reminder for this goal.
        this.goalStore.scheduleReminders((List) Collections.singletonList(this.goal.getGoal()), (Duration) TimedTaskScheduler.TIMEOUT_LONG);
        this.reminderCallback.pendingResult.finish();
    }
}
