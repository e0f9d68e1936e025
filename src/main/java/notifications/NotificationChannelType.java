/*
 * Each constant fixes one channel's id, its name string, its importance and its sound. The channel
 * id is what Android keys a channel's user settings on, so a changed id makes a separate channel
 * rather than altering the old one.
 */
package notifications;

import android.app.NotificationManager;

import net.dordaren.R;

/**
 * The notification channels the app posts to, created at start-up. The ids are the ones the
 * notification builders name; a soundResId of 0 makes a silent channel and -1 keeps the default
 * sound.
 */
public enum NotificationChannelType {
    ENTRY_REMINDERS("channel_entry_reminders", R.string.channel_entry_reminders, NotificationManager.IMPORTANCE_HIGH, R.raw.notification_sound_reminder),
    /**
     * Android keeps settings per channel id, so ids such as this one must stay as they are for
     * users' choices to carry over.
     */
    WATER_REMINDERS("channel_water_reminders_v2", R.string.channel_water_reminders, NotificationManager.IMPORTANCE_HIGH, R.raw.notification_sound_water),
    WEIGHT_REMINDERS("channel_weight_reminders_v2", R.string.channel_weight_reminders, NotificationManager.IMPORTANCE_HIGH, R.raw.notification_sound_weight),
    STREAK_REMINDERS("channel_streak_reminders_v2", R.string.channel_streak_reminders, NotificationManager.IMPORTANCE_HIGH, R.raw.notification_sound_streak_lost),
    GOAL_REMINDERS("channel_goal_reminders", R.string.channel_goal_reminders, NotificationManager.IMPORTANCE_HIGH, R.raw.notification_sound_reminder),
    REPORTS("channel_reports", R.string.channel_reports, NotificationManager.IMPORTANCE_DEFAULT, R.raw.notification_sound_report),
    FASTING("channel_fasting", R.string.channel_fasting, NotificationManager.IMPORTANCE_HIGH, -1),
    REMINDERS("channel_reminders", R.string.channel_reminders, NotificationManager.IMPORTANCE_DEFAULT, -1),
    BACKUP("channel_backup", R.string.channel_backup, NotificationManager.IMPORTANCE_DEFAULT, -1),
    /**
     * The two low-importance channels are also the only silent ones.
     */
    TRANSFER("channel_transfer", R.string.channel_transfer, NotificationManager.IMPORTANCE_LOW, 0),
    GROUPING("channel_grouping", R.string.channel_grouping, NotificationManager.IMPORTANCE_LOW, 0),
    SPECIAL_OFFERS("channel_special_offers", R.string.channel_special_offers, NotificationManager.IMPORTANCE_DEFAULT, -1);

    public final String channelId;
    public final int nameResId;
    /**
     * One of NotificationManager's IMPORTANCE_ constants; IMPORTANCE_HIGH channels may show
     * heads-up notifications.
     */
    public final int importance;
    public final int soundResId;

    NotificationChannelType(String channelId, int nameResId, int importance, int soundResId) {
        this.channelId = channelId;
        this.nameResId = nameResId;
        this.importance = importance;
        this.soundResId = soundResId;
    }
}
