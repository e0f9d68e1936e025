/*
 * Holds the settings of one goal (entity id, name, frequency and optional scale constraint,
 * reminder switches, reminder weekdays, time of day and icon) and moves them between objects, JSON
 * and validity checks. Each with method builds a new instance with one field changed.
 * fromJsonString turns stored JSON into an instance for tagged objectives and returns shared
 * presets for water, weight and calorie objectives; toJson writes the same keys back. In JSON,
 * weekdays travel as numbers 0 to 6 with Sunday as 1, and the reminder time as milliseconds since
 * midnight. isEmpty and isValidEntityGoalConfig check a configuration against the presets and its
 * parts.
 */
package net.dordaren.data.entities.goals;

import android.text.TextUtils;

import app.analytics.ErrorReporter;
import app.core2.GoalsService;
import app.di2.RandomStringGenerator;
import app.goals.GoalObjective;
import anonymization.JsonConvertible;

import com.google.gson.internal.ErrorLogger;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.IconCatalog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class GoalConfiguration implements JsonConvertible {

    /**
     * These key names are the stored format: fromJsonString reads the same constants, so renaming
     * one makes earlier JSON unreadable for that field.
     */
    private static final String JSON_FORM_ENTITY_ID = "id";
    private static final String JSON_NAME = "name";
    private static final String JSON_IS_REMINDER_ENABLED = "is_reminder_enabled";
    private static final String JSON_STOP_REMINDERS_WHEN_ACCOMPLISHED = "stop_reminders_when_accomplished";
    private static final String JSON_REMINDER_WEEKDAYS = "reminder_weekdays";
    private static final String JSON_REMINDER_TIME = "reminder_time";

    private static final String JSON_ICON_ID = "icon_id";

    /**
     * A mutable HashSet of all seven days; the constructor stores set references as given, so a
     * configuration built from it shares this set.
     */
    public static final Set<DayOfWeek> EVERYDAY = new HashSet<>(Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY));

    /**
     * Presets compared by value in isEmpty; each has a zero id and icon, no scale constraint, no
     * reminder days and midnight as reminder time.
     */
    private static final GoalConfiguration EMPTY = new GoalConfiguration(0, "", new GoalFrequencyConstraint(0, 0, 0), null, false, false, Collections.emptySet(), LocalTime.MIN, 0);

    /**
     * WEIGHT differs from the other presets only in the first argument of its frequency
     * constraint; fromJsonString hands out these shared instances.
     */
    public static final GoalConfiguration WEIGHT = new GoalConfiguration(0, "", new GoalFrequencyConstraint(1, 0, 0), null, false, false, Collections.emptySet(), LocalTime.MIN, 0);
    public static final GoalConfiguration WATER = new GoalConfiguration(0, "", new GoalFrequencyConstraint(0, 0, 0), null, false, false, Collections.emptySet(), LocalTime.MIN, 0);
    public static final GoalConfiguration CALORIES = new GoalConfiguration(0, "", new GoalFrequencyConstraint(0, 0, 0), null, false, false, Collections.emptySet(), LocalTime.MIN, 0);

    /**
     * The one field not declared final; nothing in this class assigns it after construction.
     */
    private long m_goalEntityId;
    private final String m_name;
    private final GoalFrequencyConstraint m_frequencyConstraint;
    private final GoalScaleConstraint m_scaleConstraint;
    private final boolean m_isReminderEnabled;
    private final boolean m_stopRemindersWhenAccomplished;
    /**
     * Holds the caller's set reference; only withReminderDayAdded and withReminderDayRemoved build
     * new sets, the other with methods pass this same set along.
     */
    private final Set<DayOfWeek> m_reminderDaysUnordered;
    private final LocalTime m_reminderTime;
    private final int m_iconId;

    /**
     * No arguments are checked: equals, hashCode and toJson dereference name, frequency
     * constraint, reminder time and reminder days, so those must be non-null for them; scale
     * constraint may be null.
     */
    public GoalConfiguration(long entityId, String name, GoalFrequencyConstraint frequencyConstraint, GoalScaleConstraint scaleConstraint, boolean isReminderEnabled, boolean stopRemindersWhenAccomplished, Set<DayOfWeek> reminderDays, LocalTime reminderTime, int iconId) {
        m_goalEntityId = entityId;
        m_name = name;
        m_frequencyConstraint = frequencyConstraint;
        m_scaleConstraint = scaleConstraint;
        m_isReminderEnabled = isReminderEnabled;
        m_stopRemindersWhenAccomplished = stopRemindersWhenAccomplished;
        m_reminderDaysUnordered = reminderDays;
        m_reminderTime = reminderTime;
        m_iconId = iconId;
    }

    /**
     * Each with method leaves this instance untouched and returns a new one with a single field
     * replaced.
     */
    public GoalConfiguration withName(String name) {
        return new GoalConfiguration(m_goalEntityId, name, m_frequencyConstraint, m_scaleConstraint, m_isReminderEnabled, m_stopRemindersWhenAccomplished, m_reminderDaysUnordered, m_reminderTime, m_iconId);
    }

    public GoalConfiguration withFrequencyConstraint(GoalFrequencyConstraint frequencyConstraint) {
        return new GoalConfiguration(m_goalEntityId, m_name, frequencyConstraint, m_scaleConstraint, m_isReminderEnabled, m_stopRemindersWhenAccomplished, m_reminderDaysUnordered, m_reminderTime, m_iconId);
    }

    public GoalConfiguration withScaleConstraint(GoalScaleConstraint scaleConstraint) {
        return new GoalConfiguration(m_goalEntityId, m_name, m_frequencyConstraint, scaleConstraint, m_isReminderEnabled, m_stopRemindersWhenAccomplished, m_reminderDaysUnordered, m_reminderTime, m_iconId);
    }

    public GoalConfiguration withRemindersEnabled(boolean enabled) {
        return new GoalConfiguration(m_goalEntityId, m_name, m_frequencyConstraint, m_scaleConstraint, enabled, m_stopRemindersWhenAccomplished, m_reminderDaysUnordered, m_reminderTime, m_iconId);
    }

    public GoalConfiguration withStopRemindersEnabled(boolean enabled) {
        return new GoalConfiguration(m_goalEntityId, m_name, m_frequencyConstraint, m_scaleConstraint, m_isReminderEnabled, enabled, m_reminderDaysUnordered, m_reminderTime, m_iconId);
    }

    /**
     * Adding a day already present keeps the same days but still yields a new set.
     */
    public GoalConfiguration withReminderDayAdded(DayOfWeek dayOfWeek) {
        return new GoalConfiguration(m_goalEntityId, m_name, m_frequencyConstraint, m_scaleConstraint, m_isReminderEnabled, m_stopRemindersWhenAccomplished, addReminderDay(m_reminderDaysUnordered, dayOfWeek), m_reminderTime, m_iconId);
    }

    public GoalConfiguration withReminderDayRemoved(DayOfWeek dayOfWeek) {
        return new GoalConfiguration(m_goalEntityId, m_name, m_frequencyConstraint, m_scaleConstraint, m_isReminderEnabled, m_stopRemindersWhenAccomplished, removeReminderDay(m_reminderDaysUnordered, dayOfWeek), m_reminderTime, m_iconId);
    }

    public GoalConfiguration withReminderTime(LocalTime time) {
        return new GoalConfiguration(m_goalEntityId, m_name, m_frequencyConstraint, m_scaleConstraint, m_isReminderEnabled, m_stopRemindersWhenAccomplished, m_reminderDaysUnordered, time, m_iconId);
    }

    public GoalConfiguration withIconId(int iconId) {
        return new GoalConfiguration(m_goalEntityId, m_name, m_frequencyConstraint, m_scaleConstraint, m_isReminderEnabled, m_stopRemindersWhenAccomplished, m_reminderDaysUnordered, m_reminderTime, iconId);
    }

    /**
     * Uses equals, so any configuration with the same field values as one of these presets counts
     * as empty, not only the preset instances.
     */
    public boolean isEmpty() {
        return EMPTY.equals(this) || WEIGHT.equals(this) || WATER.equals(this);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(JSON_FORM_ENTITY_ID, m_goalEntityId);
        jsonObject.put(JSON_NAME, m_name);
        // The frequency constraint is always written; the scale constraint adds its keys only when
        // present, matching fromJsonString, which reads it only for SCALE.
        m_frequencyConstraint.putToJson(jsonObject);
        if (m_scaleConstraint != null) {
            m_scaleConstraint.putToJson(jsonObject);
        }
        jsonObject.put(JSON_IS_REMINDER_ENABLED, m_isReminderEnabled);
        jsonObject.put(JSON_STOP_REMINDERS_WHEN_ACCOMPLISHED, m_stopRemindersWhenAccomplished);
        jsonObject.put(JSON_REMINDER_WEEKDAYS, convertReminderDaysToJsonArray());
        // Time of day as milliseconds since midnight: 08:30 is 30,600 seconds, written as
        // 30,600,000.
        jsonObject.put(JSON_REMINDER_TIME, TimeUnit.SECONDS.toMillis(m_reminderTime.toSecondOfDay()));
        jsonObject.put(JSON_ICON_ID, m_iconId);
        return jsonObject;
    }

    public GoalConfiguration anonymize() {
        // Swaps the name for a random string of the same length and picks a random icon; id,
        // constraints and reminders are kept.
        return withName(new RandomStringGenerator(getName().length()).generate()).withIconId(IconCatalog.getRandomIconId());
    }

    /**
     * Checks run in order and stop at the first failure, which is reported and returns false. A
     * scale constraint is required only for SCALE but validated whenever present; an icon id of 0
     * passes, only negatives fail.
     */
    public boolean isValidEntityGoalConfig(GoalObjective goalObjective) {
        if (isEmpty()) {
            ErrorReporter.report(new RuntimeException("Empty configuration."));
            return false;
        }

        if (!m_frequencyConstraint.isValid()) {
            ErrorReporter.report(new RuntimeException("Wrong frequency constraint type."));
            return false;
        }

        if (GoalObjective.SCALE.equals(goalObjective) && m_scaleConstraint == null) {
            ErrorReporter.report(new RuntimeException("Missing scale constraint."));
            return false;
        }

        if (m_scaleConstraint != null && !m_scaleConstraint.isValid()) {
            ErrorReporter.report(new RuntimeException("Scale constraint is not valid."));
            return false;
        }

        if (m_iconId < 0) {
            ErrorReporter.report(new RuntimeException("Icon id is missing."));
            return false;
        }

        return true;
    }

    public long getGoalEntityId() {
        return m_goalEntityId;
    }

    public String getName() {
        return m_name;
    }

    public GoalFrequencyConstraint getFrequencyConstraint() {
        return m_frequencyConstraint;
    }

    public GoalScaleConstraint getScaleConstraint() {
        return m_scaleConstraint;
    }

    public boolean getIsReminderEnabled() {
        return m_isReminderEnabled;
    }

    public boolean getStopRemindersWhenAccomplished() {
        return m_stopRemindersWhenAccomplished;
    }

    public Set<DayOfWeek> getReminderDaysUnordered() {
        return m_reminderDaysUnordered;
    }

    public LocalTime getReminderTime() {
        return m_reminderTime;
    }

    public int getIconId() {
        return m_iconId;
    }

    public static GoalConfiguration fromJsonString(GoalObjective goalObjective, String jsonString) throws JSONException {
        GoalConfiguration goalConfiguration = null;
        // Only tagged objectives read the JSON; a null or empty string leaves the result null, so
        // the method throws below instead of returning null.
        if (goalObjective.isTaggedGoal()) {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject jsonObject = new JSONObject(jsonString);
                GoalFrequencyConstraint frequencyConstraint = GoalFrequencyConstraint.fromJson(jsonObject);
                GoalScaleConstraint scaleConstraint = GoalObjective.SCALE.equals(goalObjective) ? GoalScaleConstraint.fromJson(jsonObject): null;
                // The id, name and reminder_weekdays keys are required, since getInt, getString
                // and getJSONArray throw JSONException when absent; the flags default to false,
                // the icon to 2, and a missing time to -1, which convertIntToReminderTime replaces
                // with the default.
                goalConfiguration = new GoalConfiguration(jsonObject.getInt(JSON_FORM_ENTITY_ID), jsonObject.getString(JSON_NAME), frequencyConstraint, scaleConstraint, jsonObject.optBoolean(JSON_IS_REMINDER_ENABLED, false), jsonObject.optBoolean(JSON_STOP_REMINDERS_WHEN_ACCOMPLISHED, false), convertJsonArrayToReminderDays(jsonObject.getJSONArray(JSON_REMINDER_WEEKDAYS)), convertIntToReminderTime(jsonObject.optInt(JSON_REMINDER_TIME, -1)), jsonObject.optInt(JSON_ICON_ID, 2));
            }
        } else if (GoalObjective.WATER.equals(goalObjective)) {
            // Non-tagged objectives ignore jsonString and get a shared preset, the same instance
            // on every call.
            goalConfiguration = WATER;
        } else if (GoalObjective.LOSE_WEIGHT.equals(goalObjective) || GoalObjective.KEEP_WEIGHT.equals(goalObjective) || GoalObjective.GAIN_WEIGHT.equals(goalObjective)) {
            goalConfiguration = WEIGHT;
        } else if (GoalObjective.CALORIES.equals(goalObjective)) {
            goalConfiguration = CALORIES;
        }

        // Reached for an empty string on a tagged objective or for any objective no branch above
        // covers.
        if (goalConfiguration == null) {
            throw new JSONException("Goal configuration cannot be parsed!");
        }

        return goalConfiguration;
    }

    private static Set<DayOfWeek> addReminderDay(Set<DayOfWeek> contextSet, DayOfWeek dayOfWeek) {
        // Works on a copy, so the caller's set is never changed; a null set makes the TreeSet
        // constructor throw NullPointerException.
        TreeSet<DayOfWeek> dayOfWeeks = new TreeSet<>(contextSet);
        dayOfWeeks.add(dayOfWeek);
        return new HashSet<>(dayOfWeeks);
    }

    private static Set<DayOfWeek> removeReminderDay(Set<DayOfWeek> contextSet, DayOfWeek dayOfWeek) {
        TreeSet<DayOfWeek> dayOfWeeks = new TreeSet<>(contextSet);
        dayOfWeeks.remove(dayOfWeek);
        return new HashSet<>(dayOfWeeks);
    }

    // Stored weekdays are numbered with Sunday = 1, Monday = 2, ..., Saturday = 0.
    private static Set<DayOfWeek> convertJsonArrayToReminderDays(JSONArray reminderDays) throws JSONException {
        Set<DayOfWeek> result = new HashSet<>();
        // A null or empty array yields an empty set, never null.
        if (reminderDays != null && reminderDays.length() > 0) {
            for (int i = 0; i < reminderDays.length(); i++) {
                Object o = reminderDays.get(i);
                // Only Integer entries are used; any other value is logged and skipped, leaving
                // that day out.
                if (o instanceof Integer) {
                    // 1 maps to 7 (Sunday); any other v goes to (v + 6) % 7, so 2 gives 1
                    // (Monday), 6 gives 5 (Friday) and 0 gives 6 (Saturday). A value such as 8
                    // yields 0, for which DayOfWeek.of throws DateTimeException.
                    int shiftedWeekOfDay = (Integer) o == 1 ? 7 : ((Integer) o + 6) % 7;
                    result.add(DayOfWeek.of(shiftedWeekOfDay));
                } else {
                    ErrorLogger.log("Reminder days array value is not integer. Should not happen!");
                }
            }
        }

        return result;
    }

    private static LocalTime convertIntToReminderTime(int milliseconds) {
        LocalTime result = GoalsService.DEFAULT_REMINDER_TIME;
        // Only a positive value is converted: 28,800,000 ms becomes 28,800 s, which is 08:00. Zero
        // or the -1 default keeps GoalsService.DEFAULT_REMINDER_TIME and is reported; 86,400,000
        // ms or more makes ofSecondOfDay throw DateTimeException.
        if (milliseconds > 0) {
            long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);
            result = LocalTime.ofSecondOfDay(seconds);
        } else {
            ErrorReporter.report(new RuntimeException("Milliseconds not defined"));
        }

        return result;
    }

    private JSONArray convertReminderDaysToJsonArray() {
        JSONArray jsonArray = new JSONArray();
        for (DayOfWeek dayOfWeek : m_reminderDaysUnordered) {
            // Inverse of the reading formula: Monday (1) gives 2, Sunday (7) gives 1, Saturday (6)
            // gives 0. The set's iteration order decides the array order.
            jsonArray.put((dayOfWeek.getValue() + 1 + 7) % 7);
        }

        return jsonArray;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all nine fields; name and frequency constraint are called directly, while scale
        // constraint, days and time go through Objects.equals and may be null on either side.
        if (this == other) return true;
        if (!(other instanceof GoalConfiguration)) return false;

        GoalConfiguration that = (GoalConfiguration) other;

        if (m_goalEntityId != that.m_goalEntityId) return false;
        if (m_isReminderEnabled != that.m_isReminderEnabled) return false;
        if (m_stopRemindersWhenAccomplished != that.m_stopRemindersWhenAccomplished) return false;
        if (m_iconId != that.m_iconId) return false;
        if (!m_name.equals(that.m_name)) return false;
        if (!m_frequencyConstraint.equals(that.m_frequencyConstraint)) return false;
        if (!Objects.equals(m_scaleConstraint, that.m_scaleConstraint)) return false;
        if (!Objects.equals(m_reminderDaysUnordered, that.m_reminderDaysUnordered)) return false;
        return Objects.equals(m_reminderTime, that.m_reminderTime);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, then mixes in each
        // field with factor 31; the fields are those equals compares, so equal configurations hash
        // alike.
        int result = (int) (m_goalEntityId ^ (m_goalEntityId >>> 32));
        result = 31 * result + m_name.hashCode();
        result = 31 * result + m_frequencyConstraint.hashCode();
        result = 31 * result + (m_scaleConstraint != null ? m_scaleConstraint.hashCode() : 0);
        result = 31 * result + (m_isReminderEnabled ? 1 : 0);
        result = 31 * result + (m_stopRemindersWhenAccomplished ? 1 : 0);
        result = 31 * result + m_reminderTime.hashCode();
        result = 31 * result + m_reminderDaysUnordered.hashCode();
        result = 31 * result + m_iconId;
        return result;
    }

    @Override
    public String toString() {
        // Lists every field except the scale constraint; the frequency constraint appears under
        // the label m_constraint.
        return "GoalConfiguration{" +
                "m_goalEntityId=" + m_goalEntityId +
                ", m_name='" + m_name + '\'' +
                ", m_constraint=" + m_frequencyConstraint +
                ", m_isReminderEnabled=" + m_isReminderEnabled +
                ", m_stopRemindersWhenAccomplished=" + m_stopRemindersWhenAccomplished +
                ", m_reminderDays=" + m_reminderDaysUnordered +
                ", m_reminderTime=" + m_reminderTime +
                ", m_iconId=" + m_iconId +
                '}';
    }
}
