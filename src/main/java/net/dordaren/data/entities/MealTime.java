/*
 * Models a named meal time with an icon, a start time, an optional reminder at its own time, a
 * creation timestamp and an optional predefined DateTimeValue. It converts to and from JSON, with
 * times of day stored as milliseconds since midnight. It builds a Reminder whose PendingIntent
 * targets MealTimeReminderReceiver and carries this meal time's id. Apart from the id, which setId
 * changes, and the predefined value, fields are fixed at construction. The with-methods return
 * altered copies.
 */
package net.dordaren.data.entities;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import anonymization.JsonConvertible;
import app.model.Identifiable;
import app.store.DateTimeValue;
import graphics.DrawableLoader;
import app.notification.Reminder;
import app.util2.DateFormats;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import net.dordaren.receivers.MealTimeReminderReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class MealTime implements HasId, JsonConvertible, Identifiable
{
    private static final String JSON_ID = "id";
    private static final String JSON_NAME = "name";
    private static final String JSON_REMINDER_TIME = "reminder_time";
    private static final String JSON_START_TIME = "start_time";
    private static final String JSON_IS_REMINDER_ENABLED = "is_reminder_enabled";
    private static final String JSON_ICON_ID = "icon_id";
    private static final String JSON_CREATED_AT = "created_at";
    private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
    private static final String JSON_PREDEFINED_MEAL_TIME_ID = "predefined_meal_time_id";

    /**
     * Written to JSON in place of an id when there is no predefined meal time.
     */
    private static final int PREDEFINED_MEAL_TIME_NOT_SET = -1;

    public static final int MAX_NAME_LETTERS = 20;

    /**
     * Built once, when the class is initialized. Its start and reminder times are whatever the
     * clock read at that moment, its id is 0 and it has no predefined value.
     */
    public static final MealTime DAILY_SUMMARY = new MealTime("", 793, LocalTime.now(), false, LocalTime.now(), null);

    private long m_id;

    private final String m_name;

    private final LocalTime m_reminderTime;

    private final LocalTime m_startTime;

    private final boolean m_isReminderEnabled;

    private final int m_iconId;

    private final OffsetDateTime m_createdAt;

    /**
     * May be null, meaning the meal time is not tied to a DateTimeValue. JSON writes -1 and the
     * parcel writes a null name in that case.
     */
    private DateTimeValue m_predefinedMealTime;

    public MealTime(String name, int iconId, LocalTime startTime, boolean isReminderEnabled, LocalTime reminderTime,
                    DateTimeValue predefinedMealTime)
    {
        // A new meal time gets id 0 and a creation time of now in the system default zone.
        this(0L, name, iconId, startTime, isReminderEnabled, reminderTime, OffsetDateTime.now(ZoneId.systemDefault()), predefinedMealTime);
    }

    public MealTime(String name, int iconId, LocalTime startTime)
    {
        // The reminder is switched on and rings at the start time, and there is no predefined
        // value.
        this(0L, name, iconId, startTime, true, startTime, OffsetDateTime.now(ZoneId.systemDefault()), null);
    }

    public MealTime(long id, String name, int iconId, LocalTime startTime, boolean isReminderEnabled, LocalTime reminderTime,
                    OffsetDateTime createdAt, DateTimeValue predefinedMealTime)
    {
        this.m_id = id;
        this.m_name = name;
        this.m_iconId = iconId;
        this.m_startTime = startTime;
        this.m_isReminderEnabled = isReminderEnabled;
        this.m_reminderTime = reminderTime;
        this.m_createdAt = createdAt;
        this.m_predefinedMealTime = predefinedMealTime;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof MealTime))
        {
            return false;
        }

        MealTime mealTime = (MealTime) o;

        if (this.m_id != mealTime.m_id)
        {
            return false;
        }
        if (this.m_iconId != mealTime.m_iconId)
        {
            return false;
        }
        if (this.m_isReminderEnabled != mealTime.m_isReminderEnabled)
        {
            return false;
        }
        // The creation time is not compared, and hashCode also leaves it out. Two meal times
        // differing only in creation time are therefore equal and hash alike.
        if (!this.m_name.equals(mealTime.m_name))
        {
            return false;
        }
        if (!this.m_startTime.equals(mealTime.m_startTime))
        {
            return false;
        }
        if (!this.m_reminderTime.equals(mealTime.m_reminderTime))
        {
            return false;
        }
        // Enum values are compared by reference, which also handles null on either side.
        if (this.m_predefinedMealTime != mealTime.m_predefinedMealTime)
        {
            return false;
        }
        return true;
    }

    public Reminder getAlarm(Duration offset)
    {
        // A null offset gives the Reminder a null time. Otherwise nextOccurrence receives now
        // shifted by the offset, plus the reminder time. For example, at 07:55 with a 10-minute
        // offset it is given 08:05 and the reminder time.
        return new Reminder(offset == null ? null : DateFormats.nextOccurrence(LocalTime.now().plusSeconds(offset.getSeconds()), this.m_reminderTime),
                               "MEAL_TIME_REMINDER",
                               this::createPendingIntent, true);
    }

    public OffsetDateTime getCreatedAt()
    {
        return this.m_createdAt;
    }

    public Drawable getIconDrawable(Context context, int color)
    {
        // The stored icon id is mapped to a drawable resource through IconCatalog, and the loader
        // receives the colour along with it.
        return DrawableLoader.getDrawable(context, IconCatalog.getIconResource(this.m_iconId), color);
    }

    public int getIconId()
    {
        return this.m_iconId;
    }

    @Override
    public long getId()
    {
        return this.m_id;
    }

    public boolean getIsReminderEnabled()
    {
        return this.m_isReminderEnabled;
    }

    public String getName()
    {
        return this.m_name;
    }

    public DateTimeValue getPredefinedMealTime()
    {
        return this.m_predefinedMealTime;
    }

    public LocalTime getReminderTime()
    {
        return this.m_reminderTime;
    }

    public LocalTime getStartTime()
    {
        return this.m_startTime;
    }

    @Override
    public int hashCode()
    {
        int result = (int) (this.m_id ^ (this.m_id >>> 32));
        result = 31 * result + this.m_name.hashCode();
        result = 31 * result + this.m_iconId;
        result = 31 * result + this.m_startTime.hashCode();
        result = 31 * result + (this.m_isReminderEnabled ? 1 : 0);
        result = 31 * result + this.m_reminderTime.hashCode();
        // A null predefined value adds 0 to the hash, matching equals, which treats two nulls as
        // equal.
        result = 31 * result + (this.m_predefinedMealTime != null ? this.m_predefinedMealTime.hashCode() : 0);
        return result;
    }

    /**
     * Reads the same field as getIsReminderEnabled. The parcel wrapper uses that other getter.
     */
    public boolean isReminderEnabled()
    {
        return this.m_isReminderEnabled;
    }

    @Override
    public void setId(long id)
    {
        this.m_id = id;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(JSON_ID, this.m_id);
        jsonObject.put(JSON_NAME, this.m_name);
        // Times of day are stored as milliseconds since midnight: 08:30 is 30600 seconds, which is
        // stored as 30600000.
        jsonObject.put(JSON_REMINDER_TIME, TimeUnit.SECONDS.toMillis(this.m_reminderTime.toSecondOfDay()));
        jsonObject.put(JSON_START_TIME, TimeUnit.SECONDS.toMillis(this.m_startTime.toSecondOfDay()));
        jsonObject.put(JSON_IS_REMINDER_ENABLED, this.m_isReminderEnabled);
        jsonObject.put(JSON_ICON_ID, this.m_iconId);
        // Epoch milliseconds plus a separate offset in milliseconds. fromJson rebuilds the
        // OffsetDateTime from the two values.
        jsonObject.put(JSON_CREATED_AT, this.m_createdAt.toInstant().toEpochMilli());
        jsonObject.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(this.m_createdAt.getOffset().getTotalSeconds()));
        // Stores the predefined value's id, or -1 when there is none.
        jsonObject.put(JSON_PREDEFINED_MEAL_TIME_ID, this.m_predefinedMealTime == null ? PREDEFINED_MEAL_TIME_NOT_SET : this.m_predefinedMealTime.id);

        return jsonObject;
    }

    public static MealTime fromJson(JSONObject jsonObject) throws JSONException
    {
        return new MealTime(jsonObject.getLong(JSON_ID),
                            jsonObject.getString(JSON_NAME),
                            jsonObject.getInt(JSON_ICON_ID),
                            LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(jsonObject.getLong(JSON_START_TIME))),
                            jsonObject.getBoolean(JSON_IS_REMINDER_ENABLED),
                            LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(jsonObject.getLong(JSON_REMINDER_TIME))),
                            Instant.ofEpochMilli(jsonObject.getLong(JSON_CREATED_AT))
                                    .atOffset(ZoneOffset.ofTotalSeconds((int) (TimeUnit.MILLISECONDS.toSeconds(jsonObject.getLong(JSON_CREATED_AT_OFFSET))))),
                            DateTimeValue.fromId(jsonObject.optInt(JSON_PREDEFINED_MEAL_TIME_ID))
        );
    }

    @Override
    public String toString()
    {
        return "MealTime{" +
                "m_id=" + this.m_id +
                ", m_name='" + this.m_name + '\'' +
                ", m_iconId=" + this.m_iconId +
                ", m_startTime=" + this.m_startTime +
                ", m_isReminderEnabled=" + this.m_isReminderEnabled +
                ", m_reminderTime=" + this.m_reminderTime +
                ", m_predefinedMealTime=" + this.m_predefinedMealTime +
                '}';
    }

    public MealTime withIconId(int iconId)
    {
        // Each with-method keeps the id, creation time and predefined value and replaces only the
        // named field.
        return new MealTime(this.m_id, this.m_name, iconId, this.m_startTime, this.m_isReminderEnabled, this.m_reminderTime, this.m_createdAt, this.m_predefinedMealTime);
    }

    public MealTime withName(String name)
    {
        return new MealTime(this.m_id, name, this.m_iconId, this.m_startTime, this.m_isReminderEnabled, this.m_reminderTime, this.m_createdAt, this.m_predefinedMealTime);
    }

    public MealTime withReminderEnabled(boolean isReminderEnabled)
    {
        return new MealTime(this.m_id, this.m_name, this.m_iconId, this.m_startTime, isReminderEnabled, this.m_reminderTime, this.m_createdAt, this.m_predefinedMealTime);
    }

    public MealTime withReminderTime(LocalTime reminderTime)
    {
        return new MealTime(this.m_id, this.m_name, this.m_iconId, this.m_startTime, this.m_isReminderEnabled, reminderTime, this.m_createdAt, this.m_predefinedMealTime);
    }

    public MealTime withStartTime(LocalTime startTime)
    {
        return new MealTime(this.m_id, this.m_name, this.m_iconId, startTime, this.m_isReminderEnabled, this.m_reminderTime, this.m_createdAt, this.m_predefinedMealTime);
    }

    private PendingIntent createPendingIntent(Context context)
    {
        Intent intent = new Intent(context, MealTimeReminderReceiver.class);
        // The receiver gets the id as a long extra. FLAG_IMMUTABLE keeps whoever fires the
        // PendingIntent from changing this intent.
        intent.putExtra("MEAL_TIME_ID", this.m_id);

        // The meal time id doubles as the request code, so each meal time gets its own alarm
        return PendingIntent.getBroadcast(context, (int) this.m_id, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public boolean isSavedInDb() {
        // Delegates explicitly to HasId's default implementation of the saved-state check.
        return HasId.super.isSavedInDb();
    }
}
