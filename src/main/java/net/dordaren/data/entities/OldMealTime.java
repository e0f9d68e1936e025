/*
 * Holds one meal time entry: a name, an icon, a start time, a reminder flag and time, a creation
 * timestamp and an optional predefined DateTimeValue. Instances are immutable except for the
 * database id, which setId assigns. The with methods return changed copies instead. fromJson and
 * toJson convert to and from a JSON object whose times are in milliseconds, and the Parceler
 * annotation lets the companion wrapper carry it through Android parcels. getName falls back from
 * the stored name to the predefined value's title, and then to the daily summary string.
 */
package net.dordaren.data.entities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.internal.ErrorLogger;

import java.time.Instant;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.dordaren.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import anonymization.JsonConvertible;
import app.util2.DrawableUtils;
import app.store.DateTimeValue;
import app.model.Identifiable;

@Deprecated
@Parcel
public class OldMealTime implements HasId, JsonConvertible, Identifiable {

    public static final int MAX_NAME_LETTERS = 20;
    /**
     * Written to JSON as the predefined id when m_mealTime is null.
     */
    private static final int PREDEFINED_MEAL_TIME_NOT_SET = -1;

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
     * Not final, because setId replaces it; the convenience constructors start it at 0.
     */
    private long m_id;

    private final String m_databaseName;
    private final LocalTime m_reminderTime;
    private final LocalTime m_startTime;
    private final boolean m_isReminderEnabled;
    private final int m_iconId;
    private final OffsetDateTime m_createdAt;
    private DateTimeValue m_mealTime;

    // Daily summary as a meal time.
    public static final OldMealTime DAILY_SUMMARY =
        new OldMealTime("", 793, LocalTime.now(), false, LocalTime.now(), null);

    public OldMealTime(
        long id,
        String databaseName,
        int iconId,
        LocalTime startTime,
        boolean isReminderEnabled,
        LocalTime reminderTime,
        OffsetDateTime createdAt,
        DateTimeValue mealTime
    ) {
        m_id = id;
        m_databaseName = databaseName;
        m_iconId = iconId;
        m_startTime = startTime;
        m_isReminderEnabled = isReminderEnabled;
        m_reminderTime = reminderTime;
        m_createdAt = createdAt;
        m_mealTime = mealTime;
    }

    /**
     * Creates an entry with id 0 and no predefined value. Its reminder is on and set to the start
     * time, and it is stamped as created now in the system zone.
     */
    public OldMealTime(
        String databaseName,
        int iconId,
        LocalTime startTime
    ) {
        this(0, databaseName, iconId, startTime, true, startTime, OffsetDateTime.now(ZoneId.systemDefault()), null);
    }

    /**
     * Uses the same id and creation-time defaults as above, but the caller chooses the reminder
     * settings and the predefined value.
     */
    public OldMealTime(String name, int iconId, LocalTime startTime, boolean isReminderEnabled, LocalTime reminderTime, DateTimeValue mealTime) {
        this(0, name, iconId, startTime, isReminderEnabled, reminderTime, OffsetDateTime.now(ZoneId.systemDefault()), mealTime);
    }

    /**
     * Times of day are stored as milliseconds since midnight and cut to whole seconds: 30600000 ms
     * becomes 30600 s, which is 08:30. The creation offset is also in milliseconds, so 7200000
     * becomes +02:00. An empty or missing name becomes null. A missing predefined id is read as 0
     * by optInt before it goes to DateTimeValue.fromId. Any other absent key throws JSONException.
     */
    public static OldMealTime fromJson(JSONObject jsonMealTime) throws JSONException {
        String name = jsonMealTime.optString(JSON_NAME);

        return new OldMealTime(
            jsonMealTime.getLong(JSON_ID),
            TextUtils.isEmpty(name) ? null : name,
            jsonMealTime.getInt(JSON_ICON_ID),
            LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(
                jsonMealTime.getLong(JSON_START_TIME)
            )),
            jsonMealTime.getBoolean(JSON_IS_REMINDER_ENABLED),
            LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(
                jsonMealTime.getLong(JSON_REMINDER_TIME)
            )),
            Instant.ofEpochMilli(jsonMealTime.getLong(JSON_CREATED_AT))
                .atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(
                    jsonMealTime.getLong(JSON_CREATED_AT_OFFSET)
                ))),
            DateTimeValue.fromId(jsonMealTime.optInt(JSON_PREDEFINED_MEAL_TIME_ID))
        );
    }

    @Override
    public long getId() {
        return m_id;
    }

    /**
     * False whenever no predefined value is set.
     */
    public boolean isMainMeal() {
        return m_mealTime != null && m_mealTime.isMainMeal();
    }

    public int getIconId() {
        return m_iconId;
    }

    public DateTimeValue getMealTime() {
        return m_mealTime;
    }

    public LocalTime getStartTime() {
        return m_startTime;
    }

    public OffsetDateTime getCreatedAt() {
        return m_createdAt;
    }

    public LocalTime getReminderTime() {
        return m_reminderTime;
    }

    public boolean getIsReminderEnabled() {
        return m_isReminderEnabled;
    }

    /**
     * Returns the same flag as getIsReminderEnabled.
     */
    public boolean isReminderEnabled() {
        return m_isReminderEnabled;
    }

    public String getDatabaseName() {
        return m_databaseName;
    }

    /**
     * A non-empty stored name wins. Otherwise the title resource of the predefined value is used.
     * Only when both are missing does it log an error and return the daily summary string.
     */
    public String getName(Context context) {
        if (!TextUtils.isEmpty(m_databaseName)) {
            return m_databaseName;
        } else if (m_mealTime != null) {
            return context.getString(m_mealTime.titleRes);
        } else {
            String name = context.getString(R.string.daily_summary);
            ErrorLogger.log("Meal time name is not defined. Should not happen!");
            return name;
        }
    }

    /**
     * Each with method builds a new instance and leaves the receiver unchanged. The id, creation
     * time and predefined value carry over.
     */
    public OldMealTime withIconId(int iconId) {
        return new OldMealTime(m_id, m_databaseName, iconId, m_startTime, m_isReminderEnabled, m_reminderTime, m_createdAt, m_mealTime);
    }

    public OldMealTime withName(String databaseName) {
        return new OldMealTime(m_id, databaseName, m_iconId, m_startTime, m_isReminderEnabled, m_reminderTime, m_createdAt, m_mealTime);
    }

    public OldMealTime withStartTime(LocalTime startTime) {
        return new OldMealTime(m_id, m_databaseName, m_iconId, startTime, m_isReminderEnabled, m_reminderTime, m_createdAt, m_mealTime);
    }

    public OldMealTime withReminderEnabled(boolean isReminderEnabled) {
        return new OldMealTime(m_id, m_databaseName, m_iconId, m_startTime, isReminderEnabled, m_reminderTime, m_createdAt, m_mealTime);
    }

    public OldMealTime withReminderTime(LocalTime reminderTime) {
        return new OldMealTime(m_id, m_databaseName, m_iconId, m_startTime, m_isReminderEnabled, reminderTime, m_createdAt, m_mealTime);
    }

    /**
     * m_iconId is looked up in IconCatalog to get a drawable resource, which is then tinted with
     * colorId.
     */
    public Drawable getIconDrawable(Context context, int colorId) {
        return DrawableUtils.getTintedDrawableByResId(IconCatalog.getIconResource(m_iconId), colorId, context);
    }

    @Override
    public boolean isSavedInDb() {
        return HasId.super.isSavedInDb();
    }

    @Override
    public void setId(long id) {
        m_id = id;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(JSON_ID, m_id);
        jsonObject.put(JSON_NAME, m_databaseName);
        jsonObject.put(JSON_REMINDER_TIME, TimeUnit.SECONDS.toMillis(m_reminderTime.toSecondOfDay()));
        jsonObject.put(JSON_START_TIME, TimeUnit.SECONDS.toMillis(m_startTime.toSecondOfDay()));
        jsonObject.put(JSON_IS_REMINDER_ENABLED, m_isReminderEnabled);
        jsonObject.put(JSON_ICON_ID, m_iconId);
        jsonObject.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
        jsonObject.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
        jsonObject.put(JSON_PREDEFINED_MEAL_TIME_ID, m_mealTime == null ? PREDEFINED_MEAL_TIME_NOT_SET : m_mealTime.id);
        return jsonObject;
    }

    @Override
    public String toString() {
        // Leaves out m_createdAt, so two entries can print alike yet still differ in equals.
        return "MealTime{" +
                "m_id=" + m_id +
                ", m_databaseName='" + m_databaseName + '\'' +
                ", m_iconId=" + m_iconId +
                ", m_startTime=" + m_startTime +
                ", m_isReminderEnabled=" + m_isReminderEnabled +
                ", m_reminderTime=" + m_reminderTime +
                ", m_predefinedMealTime=" + m_mealTime +
                '}';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OldMealTime)) return false;
        OldMealTime mealTime = (OldMealTime) other;
        return m_id == mealTime.m_id &&
               m_iconId == mealTime.m_iconId &&
               m_isReminderEnabled == mealTime.m_isReminderEnabled &&
               Objects.equals(m_databaseName, mealTime.m_databaseName) &&
               m_startTime.equals(mealTime.m_startTime) &&
               m_reminderTime.equals(mealTime.m_reminderTime) &&
               Objects.equals(m_createdAt, mealTime.m_createdAt) &&
               m_mealTime == mealTime.m_mealTime;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal entries hash alike. The long id is reduced to
        // an int by XORing its upper and lower halves.
        int result = (int) (m_id ^ (m_id >>> 32));
        result = 31 * result + (m_databaseName != null ? m_databaseName.hashCode() : 0);
        result = 31 * result + m_iconId;
        result = 31 * result + m_startTime.hashCode();
        result = 31 * result + (m_isReminderEnabled ? 1 : 0);
        result = 31 * result + m_reminderTime.hashCode();
        result = 31 * result + (m_createdAt != null ? m_createdAt.hashCode() : 0);
        result = 31 * result + (m_mealTime != null ? m_mealTime.hashCode() : 0);
        return result;
    }
}
