/*
 * Builds and posts the app's notifications: backup problems, fasting stages, meal and daily
 * reminders, reports, offers, streak, trial, water and weight. Each show method except the group
 * summary follows one path. It wraps the context with LocaleUtils, builds an Intent to the target
 * screen and turns it into a PendingIntent, either directly or through a TaskStackBuilder back
 * stack. It then fills a NotificationCompat builder on a named channel and posts under a fixed or
 * computed id. Posting with an id already in use replaces that notification, which the three
 * fasting methods share. Meal and daily reminders also post a group summary afterwards.
 */
package app.util2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import java.time.LocalTime;
import java.util.Random;

import app.display.OfferDisplay;
import form.FormGroup;
import app.text.StringFormatter;
import app.model2.Emoji;
import app.model2.Unit;
import app.offer.Offer;
import org.parceler.Parcels;
import app.store.DateTimeValue;
import app.stats2.ReportType;
import app.stats.DrinkWaterGoalStats;
import app.html.EmojiText;

import net.dordaren.R;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.ReportActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;

public final class NotificationHelper {

    /**
     * Texts for the daily summary; showDailySummaryNotification picks one with nextInt(2), so that
     * bound must match this array's length.
     */
    public static final int[] summaryMessageIds = new int[] {
            R.string.notification_daily_summary_description_1,
            R.string.notification_daily_summary_description_2,
    };

    /**
     * Meal reminder texts; showMealReminderNotification indexes this array and mealEmojis with one
     * nextInt(3) value, so both arrays must keep three entries.
     */
    public static final int[] mealMessageIds = new int[] {
            R.string.dont_forget_snap_meal,
            R.string.quick_pic_before_you_eat,
            R.string.capture_your_plate_for_dordaren,
    };

    /**
     * Entry i is shown with mealMessageIds[i]; reordering one array without the other changes
     * which emoji goes with which text.
     */
    public static final Emoji[] mealEmojis = new Emoji[] { Emoji.ALARM_CLOCK, Emoji.BELLHOP_BELL, Emoji.CAMERA_WITH_FLASH };

    /**
     * Reports the app-wide switch the user sets in system settings, not the state of any single
     * channel.
     */
    public static boolean isNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Removes only ids 6000 and 6001, the ones posted by showInitialOfferNotification and
     * showLastChanceOfferNotification; every other notification stays.
     */
    public static void cancelNotifications(Context context) {
        NotificationManagerCompat.from(context).cancel(6000);
        NotificationManagerCompat.from(context).cancel(6001);
    }

    /**
     * SINGLE_TOP with CLEAR_TOP makes Android reuse an existing MainActivity in the task, closing
     * screens above it and handing it this Intent, instead of stacking a second copy. Callers add
     * their own boolean extra to mark which notification opened it.
     */
    public static Intent createMainActivityIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void openNotificationSettings(Context context) {
        // NEW_TASK is needed because the context may not be an Activity, and starting an Activity
        // from such a context without it throws. The package extra selects this app's page in the
        // settings screen.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());

        context.startActivity(intent);
    }

    public static void showBackupFailedNotification(Context context) {
        // Strings and colors below are resolved from this wrapped context, not from the one passed
        // in.
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent intent = new Intent(contextWithLocale, BackupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // TaskStackBuilder adds the parents declared for BackupActivity in the manifest, so
        // pressing back from the opened screen goes to its parent instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextWithLocale);
        stackBuilder.addNextIntentWithParentStack(intent);
        // Request code 0 and an intent identical to the one in showGoogleLoginNotification mean
        // both notifications share one PendingIntent; only their notification ids, 5000 and 5001,
        // differ.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntentFactory.getPendingIntentFlags());

        // On Android 8 and later the notification is shown only if a channel with this id exists,
        // and that channel's importance, not setPriority, decides how prominent it is.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_backup");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_attention);
        notificationBuilder.setContentTitle(contextWithLocale.getResources().getString(R.string.automatic_backup_failed));
        notificationBuilder.setContentText(contextWithLocale.getResources().getString(R.string.check_your_internet_connection_and_backup_data_manually));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(R.color.notification_red));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Auto-cancel dismisses the notification once the user taps it.
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) contextWithLocale.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 5000 is fixed, so a repeated failure replaces the earlier notification instead of
        // adding a second one.
        notificationManager.notify(5000, notificationBuilder.build());
    }

    public static void showFastingEndedNotification(Context context) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent fastingEndedIntent = createMainActivityIntent(contextWithLocale);
        // All three fasting methods put this same extra key, so the opened screen cannot tell
        // which fasting notification it came from.
        fastingEndedIntent.putExtra("IS_OPENED_FROM_FASTING_NOTIFICATION", true);

        // The three fasting methods share request code and notification id 8000, so whichever runs
        // last replaces the fasting notification on screen.
        PendingIntent pendingIntent = PendingIntentFactory.createActivityIntent(contextWithLocale, 8000, fastingEndedIntent);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_fasting");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_logo);
        // The non-breaking space keeps the emoji on the same line as the last word of the title.
        notificationBuilder.setContentTitle(EmojiText.format(contextWithLocale.getString(R.string.fasting_is_over) + '\u00a0' + Emoji.CHEQUERED_FLAG.toString()));
        StringBuilder message = new StringBuilder();
        // The congratulation sentence is formatted into message first, and the other sentences are
        // appended after it, so the order of these calls is the order of the text.
        StringFormatter.appendFormatted(contextWithLocale, R.string.string_with_exclamation_mark,
                new Object[] { contextWithLocale.getString(R.string.congratulations) }, message, " ");
        notificationBuilder.setContentText(message
                .append(contextWithLocale.getString(R.string.tap_stop_to_finish_the_fast))
                .append(" ")
                .append(contextWithLocale.getString(R.string.grab_something_nutritious))
                .append('\u00a0')
                .append(EmojiText.format(Emoji.AVOCADO.toString()))
                .toString());
        notificationBuilder.setContentIntent(pendingIntent);
        // The accent color is read from ThemeColors.current() at posting time, so a later theme
        // change affects only notifications posted afterwards.
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setAutoCancel(true);

        NotificationManagerCompat.from(contextWithLocale).notify(8000, notificationBuilder.build());
    }

    public static void showFastingInProgressNotification(Context context, LocalTime fastEnds) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent fastingEndedIntent = createMainActivityIntent(contextWithLocale);
        fastingEndedIntent.putExtra("IS_OPENED_FROM_FASTING_NOTIFICATION", true);

        PendingIntent pendingIntent = PendingIntentFactory.createActivityIntent(contextWithLocale, 8000, fastingEndedIntent);

        String emoji = Emoji.SPLASHING_SWEAT.toString();
        String message;
        // With an end time, the text states when the fast ends; with null, it switches to a
        // message that gives no time. fastEnds is formatted only in the first branch, so null is
        // accepted.
        if (fastEnds != null) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendFormatted(contextWithLocale, R.string.fasting_ends,
                    new Object[] { DateFormats.formatTime(contextWithLocale, fastEnds) }, builder, " ");
            message = builder
                    .append(contextWithLocale.getString(R.string.plan_your_next))
                    .append(" ")
                    .append(contextWithLocale.getString(R.string.stay_hydrated))
                    .append('\u00a0')
                    .append(EmojiText.format(emoji))
                    .toString();
        } else {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendFormatted(contextWithLocale, R.string.string_with_period,
                    new Object[] { contextWithLocale.getString(R.string.fasting_continues_today) }, builder, " ");
            message = builder
                    .append(contextWithLocale.getString(R.string.stay_hydrated))
                    .append('\u00a0')
                    .append(EmojiText.format(emoji))
                    .toString();
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_fasting");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_logo);
        // Title is formatted with EmojiText the same way as the other fasting titles, using a
        // non-breaking space before the emoji.
        notificationBuilder.setContentTitle(EmojiText.format(contextWithLocale.getString(R.string.fasting_in_progress) + '\u00a0' + Emoji.HOURGLASS_WITH_FLOWING_SAND.toString()));
        notificationBuilder.setContentText(message);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setAutoCancel(true);

        NotificationManagerCompat.from(contextWithLocale).notify(8000, notificationBuilder.build());
    }

    public static void showFastingStartingSoonNotification(Context context, LocalTime fastStarts) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent fastingStartingSoonIntent = createMainActivityIntent(contextWithLocale);
        fastingStartingSoonIntent.putExtra("IS_OPENED_FROM_FASTING_NOTIFICATION", true);

        PendingIntent pendingIntent = PendingIntentFactory.createActivityIntent(contextWithLocale, 8000, fastingStartingSoonIntent);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_fasting");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_logo);
        notificationBuilder.setContentTitle(EmojiText.format(contextWithLocale.getString(R.string.fasting_starting_soon) + '\u00a0' + Emoji.STOPWATCH.toString()));
        StringBuilder message = new StringBuilder();
        // The formatted start time is written first, then the tap hint is appended to the same
        // builder.
        StringFormatter.appendFormatted(contextWithLocale, R.string.fasting_starts,
                new Object[] { DateFormats.formatTime(contextWithLocale, fastStarts) }, message, " ");
        notificationBuilder.setContentText(message.append(contextWithLocale.getString(R.string.tap_start_whenever_you_are_ready)).toString());
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setAutoCancel(true);

        NotificationManagerCompat.from(contextWithLocale).notify(8000, notificationBuilder.build());
    }

    public static void showGoogleLoginNotification(Context context) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        // Opens the same backup screen with the same back stack as showBackupFailedNotification.
        Intent intent = new Intent(contextWithLocale, BackupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextWithLocale);
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntentFactory.getPendingIntentFlags());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_backup");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_attention);
        notificationBuilder.setContentTitle(contextWithLocale.getResources().getString(R.string.log_in_to_google_account));
        notificationBuilder.setContentText(contextWithLocale.getResources().getString(R.string.login_to_google_account_to_enable_backups));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(R.color.notification_red));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) contextWithLocale.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 5001 keeps this apart from the backup-failed notification, so both can be shown at
        // once.
        notificationManager.notify(5001, notificationBuilder.build());
    }

    public static void showMealReminderNotification(Context context, DayEntry entry, DateTimeValue reminderDateTime, boolean forceAiForm) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        // Combines reminder id and day of month so each reminder and day gets its own id and
        // request code. For example, id 3 on the 15th gives 3 * 100000 + 15 = 300015. Days run 1
        // to 31, so distinct non-negative reminder ids never overlap, and the value stays within
        // int range for reminder ids up to 21474.
        int notificationId = reminderDateTime.id * 100000 + entry.getLocalDate().getDayOfMonth();
        // forceAiForm selects the AI form screen; either target gets the meal group and the day
        // entry wrapped with Parceler.
        Intent intent = new Intent(contextWithLocale, forceAiForm ? FormAiActivity.class : FormActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FORM_GROUP", FormGroup.MEALS);
        intent.putExtra("DAY_ENTRY", Parcels.wrap(entry));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextWithLocale);
        stackBuilder.addNextIntentWithParentStack(intent);
        // Using notificationId as the request code makes each reminder's PendingIntent distinct,
        // so reminders for different days keep their own DAY_ENTRY.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntentFactory.getPendingIntentFlags());

        Random random = new Random();
        // One index drives both text and emoji, so they stay matched; for example, 1 gives the
        // second message with BELLHOP_BELL.
        int randomIndex = random.nextInt(3);
        int message = mealMessageIds[randomIndex];
        Emoji emoji = mealEmojis[randomIndex];

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_entry_reminders");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_reminder);
        // The reminder's titleRes is resolved to text and inserted into the title template, then
        // TextUtils.concat appends a non-breaking space and the emoji.
        notificationBuilder.setContentTitle(TextUtils.concat(
                contextWithLocale.getString(R.string.notification_meal_time_title, contextWithLocale.getString(reminderDateTime.titleRes)),
                String.valueOf('\u00a0'),
                emoji.toString()));
        notificationBuilder.setContentText(contextWithLocale.getString(message));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setAutoCancel(true);
        // The shared group key lets Android bundle this with the daily summary under the summary
        // from showReminderGroupNotification.
        notificationBuilder.setGroup("Reminders");
        // The sound is an android.resource URI made from the package name and a fixed resource id;
        // the same id is reused by showDailySummaryNotification.
        notificationBuilder.setSound(Uri.parse("android.resource://" + contextWithLocale.getPackageName() + "/2131820549"));

        NotificationManagerCompat.from(contextWithLocale).notify(notificationId, notificationBuilder.build());

        // Posted after the reminder so the group has a summary; the id is always 1, so each call
        // replaces the previous summary.
        showReminderGroupNotification(contextWithLocale);
    }

    public static void showMonthlyReportNotification(Context context, DateRange monthDateRange) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent intent = new Intent(contextWithLocale, ReportActivity.class);
        // setFlags replaces any existing flags instead of adding to them; on this fresh Intent the
        // effect is the same as addFlags used elsewhere.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("REPORT_TYPE", ReportType.MONTHLY_REPORT);
        intent.putExtra("DATE_RANGE", Parcels.wrap(monthDateRange));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextWithLocale);
        stackBuilder.addNextIntentWithParentStack(intent);
        // Request code and notification id are both 100000000; the weekly report uses the next
        // number.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(100000000, PendingIntentFactory.getPendingIntentFlags());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_reports");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_chart);
        notificationBuilder.setContentTitle(contextWithLocale.getResources().getString(R.string.notification_monthly_report_title));
        notificationBuilder.setContentText(contextWithLocale.getResources().getString(R.string.notification_monthly_report_text));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // This sound id is shared with the weekly report and the last-chance offer.
        notificationBuilder.setSound(Uri.parse("android.resource://" + contextWithLocale.getPackageName() + "/2131820550"));
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) contextWithLocale.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id means a newer monthly report replaces an older one that is still shown.
        notificationManager.notify(100000000, notificationBuilder.build());
    }

    public static void showDailySummaryNotification(Context context, DayEntry entry, boolean forceAiForm) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent intent = new Intent(contextWithLocale, forceAiForm ? FormAiActivity.class : FormActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FORM_GROUP", FormGroup.MEALS);
        intent.putExtra("DAY_ENTRY", Parcels.wrap(entry));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextWithLocale);
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(1000, PendingIntentFactory.getPendingIntentFlags());

        Random random = new Random();
        // nextInt(2) yields 0 or 1, one per entry in summaryMessageIds; adding a text there also
        // needs this bound raised.
        int message = summaryMessageIds[random.nextInt(2)];

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_entry_reminders");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_reminder);
        notificationBuilder.setContentTitle(contextWithLocale.getString(R.string.notification_daily_summary_title));
        notificationBuilder.setContentText(contextWithLocale.getString(message));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setGroup("Reminders");
        notificationBuilder.setSound(Uri.parse("android.resource://" + contextWithLocale.getPackageName() + "/2131820549"));

        // With fixed id 1000, only one daily summary is shown at a time; like meal reminders, it
        // joins the Reminders group and then refreshes the summary.
        NotificationManagerCompat.from(contextWithLocale).notify(1000, notificationBuilder.build());

        showReminderGroupNotification(contextWithLocale);
    }

    /**
     * Posts the summary entry under which Android bundles the Reminders group. It carries no
     * title, text or tap action, and no sound is set on its builder.
     */
    public static void showReminderGroupNotification(Context context) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_grouping");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_logo);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setGroup("Reminders");
        notificationBuilder.setSound(null);
        notificationBuilder.setGroupSummary(true);

        NotificationManagerCompat.from(contextWithLocale).notify(1, notificationBuilder.build());
    }

    public static void showLastChanceOfferNotification(Context context, Offer specialOffer) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        // Refreshed before getBanner below, so the title and tagline are read from the refreshed
        // banner.
        specialOffer.refreshBanner();

        Intent specialOfferIntent = new Intent(contextWithLocale, PurchaseOfferActivity.class);
        specialOfferIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        specialOfferIntent.putExtra("IS_OFFER_OPENED_FROM_LAST_CHANCE_NOTIFICATION", true);
        // The offer is passed by its id, not as an object, together with a flag marking the
        // last-chance notification.
        specialOfferIntent.putExtra("SPECIAL_OFFER_CODE", specialOffer.getId());

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextWithLocale);
        stackBuilder.addNextIntentWithParentStack(specialOfferIntent);
        // Request code and notification id 6001 are the ones cancelNotifications removes.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                6001, PendingIntentFactory.getPendingIntentFlags());

        OfferDisplay banner = specialOffer.getBanner();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_special_offers");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_logo);
        // The last-chance notification uses the banner's label, while the initial offer uses its
        // title; both use the tagline as text.
        notificationBuilder.setContentTitle(banner.getLabel(contextWithLocale));
        notificationBuilder.setContentText(banner.getTagline(contextWithLocale));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setSound(Uri.parse("android.resource://" + contextWithLocale.getPackageName() + "/2131820550"));
        notificationBuilder.setAutoCancel(true);

        NotificationManagerCompat.from(contextWithLocale).notify(6001, notificationBuilder.build());
    }

    public static void showInitialOfferNotification(Context context, Offer specialOffer) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        specialOffer.refreshBanner();

        Intent specialOfferIntent = new Intent(contextWithLocale, PurchaseOfferActivity.class);
        specialOfferIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        specialOfferIntent.putExtra("IS_OFFER_OPENED_FROM_INITIAL_NOTIFICATION", true);
        specialOfferIntent.putExtra("SPECIAL_OFFER_CODE", specialOffer.getId());

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextWithLocale);
        stackBuilder.addNextIntentWithParentStack(specialOfferIntent);
        // Request code and notification id 6000 are the other id removed by cancelNotifications.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                6000, PendingIntentFactory.getPendingIntentFlags());

        OfferDisplay banner = specialOffer.getBanner();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_special_offers");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_logo);
        notificationBuilder.setContentTitle(banner.getTitle(contextWithLocale));
        notificationBuilder.setContentText(banner.getTagline(contextWithLocale));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setAutoCancel(true);

        NotificationManagerCompat.from(contextWithLocale).notify(6000, notificationBuilder.build());
    }

    public static void showStreakLostNotification(Context context, DayEntry todayEntry, boolean forceAiForm) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent intent = new Intent(contextWithLocale, forceAiForm ? FormAiActivity.class : FormActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FORM_GROUP", FormGroup.MEALS);
        intent.putExtra("DAY_ENTRY", Parcels.wrap(todayEntry));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextWithLocale);
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(2000, PendingIntentFactory.getPendingIntentFlags());

        String title;
        String description;
        // A coin flip picks one of two title and description pairs, which are kept together so a
        // title never appears with the other pair's text.
        if (new Random().nextBoolean()) {
            title = contextWithLocale.getString(R.string.notification_streak_lost_title);
            description = contextWithLocale.getString(R.string.notification_streak_lost_description_2);
        } else {
            title = contextWithLocale.getString(R.string.notification_streak_lost_title_2);
            description = contextWithLocale.getString(R.string.notification_streak_lost_description_3);
        }

        // Fixed id 2000 on this channel means a newer streak notification replaces an unopened
        // one.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_streak_reminders_v2");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_streak);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(description);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(Uri.parse("android.resource://" + contextWithLocale.getPackageName() + "/2131820551"));

        NotificationManagerCompat.from(contextWithLocale).notify(2000, notificationBuilder.build());
    }

    public static void showTrialReminderNotification(Context context) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent trialReminderIntent = createMainActivityIntent(contextWithLocale);
        trialReminderIntent.putExtra("IS_OPENED_FROM_TRIAL_REMINDER", true);

        PendingIntent pendingIntent = PendingIntentFactory.createActivityIntent(contextWithLocale, 9000, trialReminderIntent);

        // The remaining days are fixed at 2. getQuantityString uses the value both to choose the
        // plural form and as the number filled in.
        int daysRemaining = 2;
        String trialWillEndIn = contextWithLocale.getResources().getString(R.string.your_free_trial_will_end_in) + " " + contextWithLocale.getResources().getQuantityString(R.plurals.days, daysRemaining, daysRemaining);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_reminders");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_logo);
        notificationBuilder.setContentTitle(contextWithLocale.getResources().getString(R.string.trial_reminder));
        notificationBuilder.setContentText(trialWillEndIn);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) contextWithLocale.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 9000 matches the request code of its PendingIntent.
        notificationManager.notify(9000, notificationBuilder.build());
    }

    public static void showWaterReminderNotification(Context context, DrinkWaterGoalStats.WaterGoal goal, Unit waterVolumeUnit) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent waterReminderIntent = createMainActivityIntent(contextWithLocale);
        waterReminderIntent.putExtra("IS_OPENED_FROM_WATER_GOAL_NOTIFICATION", true);

        PendingIntent pendingIntent = PendingIntentFactory.createActivityIntent(contextWithLocale, 3000, waterReminderIntent);

        // consumedAmount and goalAmount are compared directly, so they must be in the same unit;
        // waterVolumeUnit only formats the amount that is shown.
        float currentLiters = goal.consumedAmount;
        float goalLiters = goal.goalAmount;
        // Clamped at zero. It is shown only in the middle branch, where consumption is below goal
        // minus 50, so there it is always above 50.
        float remainingLiters = Math.max(0, goalLiters - currentLiters);
        String content;
        // Within 50 of the goal, or past it, the text reports the amount drunk so far. For
        // example, with goal 2000, consumed 1960 lands here since 1960 >= 1950. Consumed 1000 goes
        // to the next branch, and 0 goes to the last. A goal of 50 or less also lands here with
        // nothing drunk, since 0 >= goal - 50.
        if (currentLiters >= (goalLiters - 50)) {
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendFormatted(contextWithLocale, R.string.so_far_you_drank_placeholder,
                    new Object[] { waterVolumeUnit.formatWithUnit(currentLiters, contextWithLocale, LocaleUtils.getLocale()) }, builder, " ");
            content = builder.append(contextWithLocale.getString(R.string.get_yourself_a_nice_glass_of_water)).toString();
        } else if (currentLiters > 0) {
            // Half the time this repeats the so-far message; otherwise it states the remaining
            // amount, for example 1000 short when the goal is 2000 and 1000 has been drunk.
            if (new Random().nextBoolean()) {
                StringBuilder builder = new StringBuilder();
                StringFormatter.appendFormatted(contextWithLocale, R.string.so_far_you_drank_placeholder,
                        new Object[] { waterVolumeUnit.formatWithUnit(currentLiters, contextWithLocale, LocaleUtils.getLocale()) }, builder, " ");
                content = builder.append(contextWithLocale.getString(R.string.get_yourself_a_nice_glass_of_water)).toString();
            } else {
                StringBuilder builder = new StringBuilder();
                StringFormatter.appendFormatted(contextWithLocale, R.string.you_are_placeholder_short_of_your_goal,
                        new Object[] { waterVolumeUnit.formatWithUnit(remainingLiters, contextWithLocale, LocaleUtils.getLocale()) }, builder, " ");
                content = builder.append(contextWithLocale.getString(R.string.its_time_to_hydrate)).toString();
            }
        } else {
            // With zero or a negative amount drunk, a fixed reminder text with no amount is used.
            content = contextWithLocale.getString(R.string.notification_water_reminder_v1);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_water_reminders_v2");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_water);
        notificationBuilder.setContentTitle(contextWithLocale.getString(R.string.notification_water_reminder_title));
        notificationBuilder.setContentText(content);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(Uri.parse("android.resource://" + contextWithLocale.getPackageName() + "/2131820552"));

        NotificationManagerCompat.from(contextWithLocale).notify(3000, notificationBuilder.build());
    }

    public static void showWeeklyReportNotification(Context context, DateRange weekDateRange) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent intent = new Intent(contextWithLocale, ReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("REPORT_TYPE", ReportType.WEEKLY_REPORT);
        intent.putExtra("DATE_RANGE", Parcels.wrap(weekDateRange));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextWithLocale);
        stackBuilder.addNextIntentWithParentStack(intent);
        // The weekly report uses 100000001, one above the monthly id, so both report notifications
        // can be shown together.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(100000001, PendingIntentFactory.getPendingIntentFlags());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_reports");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_chart);
        notificationBuilder.setContentTitle(contextWithLocale.getResources().getString(R.string.notification_weekly_report_title));
        notificationBuilder.setContentText(contextWithLocale.getResources().getString(R.string.notification_weekly_report_text));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setSound(Uri.parse("android.resource://" + contextWithLocale.getPackageName() + "/2131820550"));
        notificationBuilder.setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) contextWithLocale.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(100000001, notificationBuilder.build());
    }

    public static void showWeightReminderNotification(Context context, WeightEntry weightEntry) {
        Context contextWithLocale = LocaleUtils.wrapContext(context);

        Intent intent = new Intent(contextWithLocale, WeightPickerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The weight entry goes under ORIGINAL_ENTRY, wrapped with Parceler like the day entries
        // above.
        intent.putExtra("ORIGINAL_ENTRY", Parcels.wrap(weightEntry));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(contextWithLocale);
        stackBuilder.addNextIntentWithParentStack(intent);
        // Fixed request code and id 4000: a newer weight reminder replaces one that is still
        // shown.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(4000, PendingIntentFactory.getPendingIntentFlags());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(contextWithLocale, "channel_weight_reminders_v2");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_weight);
        notificationBuilder.setContentTitle(contextWithLocale.getString(R.string.notification_weight_reminder_title));
        notificationBuilder.setContentText(contextWithLocale.getString(R.string.notification_weight_reminder_body));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(contextWithLocale.getColor(ThemeColors.current().accentColorRes));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(Uri.parse("android.resource://" + contextWithLocale.getPackageName() + "/2131820553"));

        NotificationManagerCompat.from(contextWithLocale).notify(4000, notificationBuilder.build());
    }

}
