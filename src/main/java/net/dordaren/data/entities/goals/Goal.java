/*
 * Holds one goal: its objective, start, target and end values, a state code, creation time, a
 * start date with an optional end date, and its configuration. Calorie goals also carry a
 * CalorieGoalConfiguration. Other goals keep that field null when read from JSON. fromJson and
 * toJson convert through a shared set of keys, and the with methods return modified copies that
 * keep every other field. Name, icon and success-weeks key come from built-in values for weight,
 * water and calorie goals; other goals take them from the configuration.
 */
package net.dordaren.data.entities.goals;

import android.content.Context;

import app.goals.GoalObjective;

import com.google.gson.internal.ErrorLogger;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.di2.Modules;
import app.di2.UnitsModule;

import app.model2.Unit;

import net.dordaren.R;
import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration;

import app.util2.NotificationHelper;

import anonymization.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import app.util2.DateFormats;

/**
 * Parcel support is provided by Goal$$Parcelable, which rebuilds instances through the
 * eleven-argument constructor.
 */
@Parcel
public class Goal implements HasId, JsonConvertible {

    public static final int NOT_SET = 0;

    /**
     * These keys are shared by fromJson and toJson. Renaming one stops fromJson from reading JSON
     * written with the old key.
     */
    private static final String JSON_ID = "id";
    private static final String JSON_OBJECTIVE = "objective";
    private static final String JSON_START_VALUE = "start_value";
    private static final String JSON_TARGET_VALUE = "target_value";
    private static final String JSON_END_VALUE = "end_value";
    private static final String JSON_STATE = "state";
    private static final String JSON_CREATED_AT = "created_at";
    private static final String JSON_CREATED_AT_OFFSET = "created_at_timezone_offset";
    private static final String JSON_START_YEAR = "start_year";
    private static final String JSON_START_MONTH = "start_month";
    private static final String JSON_START_DAY = "start_day";
    private static final String JSON_END_YEAR = "end_year";
    private static final String JSON_END_MONTH = "end_month";
    private static final String JSON_END_DAY = "end_day";
    private static final String JSON_CONFIGURATION = "configuration";

    /**
     * This is the only field that is not final, because setId assigns it after construction. The
     * short constructor starts it at 0.
     */
    private long m_id;
    private final GoalObjective m_objective;
    private final float m_startValue;
    private final float m_targetValue;
    private final float m_endValue;
    /**
     * A value of 1 makes isActive true and 2 makes isArchived true. withStateActive and
     * withStateArchived set these values.
     */
    private final int m_state;
    private final OffsetDateTime m_createdAt;
    private final LocalDate m_startDate;
    /**
     * A null end date means the goal has no upper bound in isWithinStartAndEndDate and is omitted
     * from the JSON.
     */
    private final LocalDate m_endDate;

    private final GoalConfiguration m_configuration;

    private final CalorieGoalConfiguration m_calorieGoalConfiguration;

    /**
     * Used for new goals: the id is 0 until setId, createdAt is the current time in the system
     * zone, and there is no end date.
     */
    public Goal(GoalObjective objective, float startValue, float targetValue, float endValue, int state, LocalDate startDate, GoalConfiguration configuration, CalorieGoalConfiguration calorieGoalConfiguration) {
        this(0L, objective, startValue, targetValue, endValue, state, OffsetDateTime.now(ZoneId.systemDefault()), startDate, null, configuration, calorieGoalConfiguration);
    }

    public Goal(long id, GoalObjective objective, float startValue, float targetValue, float endValue, int state,
                OffsetDateTime createdAt, LocalDate startDate, LocalDate endDate, GoalConfiguration configuration, CalorieGoalConfiguration calorieGoalConfiguration) {
        this.m_id = id;
        this.m_objective = objective;
        this.m_startValue = startValue;
        this.m_targetValue = targetValue;
        this.m_endValue = endValue;
        this.m_state = state;
        this.m_createdAt = createdAt;
        this.m_startDate = startDate;
        this.m_endDate = endDate;
        this.m_configuration = configuration;
        this.m_calorieGoalConfiguration = calorieGoalConfiguration;
    }

    public static final int MAX_NAME_LETTERS = 40;

    /**
     * Reverses toJson. created_at holds epoch milliseconds, and the offset is also stored in
     * milliseconds, then converted to seconds for ZoneOffset. For example, 7200000 becomes 7200
     * seconds, an offset of +02:00. Missing required keys make the JSONObject getters throw
     * JSONException.
     */
    public static Goal fromJson(JSONObject jsonObject) throws JSONException {
        // Parse goal objective
        GoalObjective objective = null;
        String objectiveKey = jsonObject.getString(JSON_OBJECTIVE);
        // Matching uses each objective's key field, not its enum name, which is the form toJson
        // writes.
        for (GoalObjective goalObjective : GoalObjective.values()) {
            if (goalObjective.key.equals(objectiveKey)) {
                objective = goalObjective;
                break;
            }
        }

        // An unmatched key stops parsing here, so the objective is non-null below. The end date is
        // set only when all three end keys exist. Calorie goals get GoalConfiguration.CALORIES
        // plus a CalorieGoalConfiguration parsed from the configuration key; when that key is
        // absent, the JSON of new CalorieGoalConfiguration(true) is used. Other goals parse the
        // configuration key, or an empty string when it is absent, and get a null calorie
        // configuration.
        if (objective == null) {
            throw new JSONException("Goal objective not found!");
        }

        // Parse other data
        return new Goal(
                jsonObject.getLong(JSON_ID),
                objective,
                (BigDecimal.valueOf(jsonObject.getDouble(JSON_START_VALUE))).floatValue(),
                (BigDecimal.valueOf(jsonObject.getDouble(JSON_TARGET_VALUE))).floatValue(),
                (BigDecimal.valueOf(jsonObject.getDouble(JSON_END_VALUE))).floatValue(),
                jsonObject.getInt(JSON_STATE),
                Instant.ofEpochMilli(jsonObject.getLong(JSON_CREATED_AT)).atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds((jsonObject.getLong(JSON_CREATED_AT_OFFSET))))),
                LocalDate.of(
                        jsonObject.getInt(JSON_START_YEAR),
                        jsonObject.getInt(JSON_START_MONTH),
                        jsonObject.getInt(JSON_START_DAY)
                ),
                (
                        jsonObject.has(JSON_END_YEAR) && jsonObject.has(JSON_END_MONTH) && jsonObject.has(JSON_END_DAY)
                ) ? (LocalDate.of(
                        jsonObject.getInt(JSON_END_YEAR),
                        jsonObject.getInt(JSON_END_MONTH),
                        jsonObject.getInt(JSON_END_DAY)
                )) :
                        null,
                GoalObjective.CALORIES.equals(objective) ? GoalConfiguration.CALORIES : GoalConfiguration.fromJsonString(objective, jsonObject.optString(JSON_CONFIGURATION, "")),
                GoalObjective.CALORIES.equals(objective) ? CalorieGoalConfiguration.fromJsonString(jsonObject.optString(JSON_CONFIGURATION, new CalorieGoalConfiguration(true).toJson().toString())) : null
        );
    }

    /**
     * Only the general configuration is replaced by its anonymized form. Id, values, dates and
     * calorie configuration are copied as they are.
     */
    public Goal anonymize() {
        return withConfiguration(m_configuration.anonymize());
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // this consistent with the boxed Float values hashed in hashCode.
        if (other instanceof Goal) {
            Goal o = (Goal) other;
            return (m_id == o.m_id
                    && Float.compare(m_startValue, o.m_startValue) == 0
                    && Float.compare(m_targetValue, o.m_targetValue) == 0
                    && Float.compare(m_endValue, o.m_endValue) == 0
                    && m_state == o.m_state
                    && m_objective == o.m_objective
                    && Objects.equals(m_createdAt, o.m_createdAt)
                    && Objects.equals(m_startDate, o.m_startDate)
                    && Objects.equals(m_endDate, o.m_endDate)
                    && Objects.equals(m_configuration, o.m_configuration)
                    && Objects.equals(m_calorieGoalConfiguration, o.m_calorieGoalConfiguration)
            );
        }
        return false;
    }

    public CalorieGoalConfiguration getCalorieGoalConfiguration() {
        return m_calorieGoalConfiguration;
    }

    public GoalConfiguration getConfiguration() {
        return m_configuration;
    }

    public OffsetDateTime getCreatedAt() {
        return m_createdAt;
    }

    public LocalDate getEndDate() {
        return m_endDate;
    }

    public float getEndValue() {
        return m_endValue;
    }

    /**
     * Weight, water and calorie goals are checked in that order and get fixed icon ids. Any other
     * goal uses its configuration's icon.
     */
    public int getIconId() {
        // Built-in goal types use fixed icon ids
        if (isWeightGoal()) {
            return 9999912;
        } else if (isWaterGoal()) {
            return 172;
        } else if (isCaloriesGoal()) {
            return 6;
        } else {
            return m_configuration.getIconId();
        }
    }

    @Override
    public long getId() {
        return m_id;
    }

    public String getName(Context context) {
        if (isWaterGoal()) {
            return context.getString(R.string.drink_water);
        } else if (isWeightGoal()) {
            return context.getString(R.string.track_weight);
        } else if (isCaloriesGoal()) {
            // The calorie goal's label follows the user's energy unit. Kilocalories gives the
            // calories string, and any other unit gives the kilojoules string.
            Unit energyUnit = Modules.get(UnitsModule.class).getEnergyUnit();
            return Unit.KILO_CALORIES.equals(energyUnit) ?
                    context.getString(R.string.number_scale_calories)
                    : context.getString(R.string.kilojoules);
        } else {
            return m_configuration.getName();
        }
    }

    public GoalObjective getObjective() {
        return m_objective;
    }

    public String getRemindersString(Context context, List<DayOfWeek> startFromDay) {
        StringBuilder sb = new StringBuilder();

        // Reminders read as off when the goal's reminder is disabled or when notifications are
        // disabled for the app, whatever days are configured.
        if (!m_configuration.getIsReminderEnabled() || !NotificationHelper.isNotificationsEnabled(context)) {
            sb.append(context.getString(R.string.off));
        } else {
            // Seven reminder days are shown as "everyday" plus the time, instead of listing each
            // day.
            boolean reminderOnEveryDay = m_configuration.getReminderDaysUnordered().size() == 7;
            if (reminderOnEveryDay) {
                sb.append(context.getString(R.string .everyday));
                sb.append(", ");
                sb.append(DateFormats.formatTime(context, m_configuration.getReminderTime()));
            } else {
                // Days are listed in the order of startFromDay, each followed by ", ", and then
                // the time. For example, reminder days Monday and Friday give the short Monday
                // name, the short Friday name, then the time. A reminder day missing from
                // startFromDay is not shown.
                for (DayOfWeek dayOfWeek : startFromDay) {
                    if (m_configuration.getReminderDaysUnordered().contains(dayOfWeek)) {
                        sb.append(DateFormats.formatShortWeekday(dayOfWeek)).append(", ");
                    }
                }
                sb.append(DateFormats.formatTime(context, m_configuration.getReminderTime()));
            }
        }

        return sb.toString();
    }

    public LocalDate getStartDate() {
        return m_startDate;
    }

    public float getStartValue() {
        return m_startValue;
    }

    public int getState() {
        return m_state;
    }

    /**
     * Returns a key that groups success-week records. Built-in types share one fixed key each,
     * while entity goals add their id, so each gets its own key. The built-in checks come first,
     * so a weight, water or calorie goal never reaches the entity branch.
     */
    public String getSuccessWeeksId() {
        if (isWeightGoal()) {
            return "weight";
        } else if (isWaterGoal()) {
            return "water";
        } else if (isCaloriesGoal()) {
            return "calories";
        } else if (isEntityGoal()) {
            return "goal_" + m_id;
        } else {
            ErrorLogger.log("Non-supported goal for success weeks detected. Should not happen!");
            return "unknown";
        }
    }

    public float getTargetValue() {
        return m_targetValue;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal goals hash alike.
        return Objects.hash(m_id, m_objective, m_startValue, m_targetValue, m_endValue, m_state, m_createdAt, m_startDate, m_endDate, m_configuration, m_calorieGoalConfiguration);
    }

    public boolean isActive() {
        return this.m_state == 1;
    }

    public boolean isArchived() {
        return this.m_state == 2;
    }

    public boolean isAssociatedWithSameEntity(Goal g) {
        // Goals count as associated when they share an objective and their configurations report
        // the same goal entity id. Start and target values and dates are ignored.
        return g.getObjective().equals(m_objective) && g.getConfiguration().getGoalEntityId() == m_configuration.getGoalEntityId();
    }

    public boolean isCaloriesGoal() {
        return GoalObjective.CALORIES.equals(m_objective);
    }

    /**
     * isDaily, isNegative, isPositive and isWeekly all delegate to the configuration's frequency
     * constraint.
     */
    public boolean isDaily() {
        return this.m_configuration.getFrequencyConstraint().isDaily();
    }

    public boolean isEntityGoal() {
        return m_objective.isTaggedGoal();
    }

    public boolean isNegative() {
        return this.m_configuration.getFrequencyConstraint().isNegative();
    }

    public boolean isPositive() {
        return this.m_configuration.getFrequencyConstraint().isPositive();
    }

    public boolean isWaterGoal() {
        return GoalObjective.WATER.equals(m_objective);
    }

    public boolean isWeekly() {
        return this.m_configuration.getFrequencyConstraint().isWeekly();
    }

    public boolean isWeightGoal() {
        return GoalObjective.LOSE_WEIGHT.equals(m_objective) || GoalObjective.GAIN_WEIGHT.equals(m_objective) || GoalObjective.KEEP_WEIGHT.equals(m_objective);
    }

    public boolean isWithinStartAndEndDate(LocalDate timepoint) {
        // Both bounds are inclusive: the start day and the end day themselves count as inside. A
        // null end date accepts every day from the start onward.
        return !timepoint.isBefore(this.m_startDate) && (this.m_endDate == null || !timepoint.isAfter(this.m_endDate));
    }

    @Override
    public void setId(long id) {
        this.m_id = id;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // The end-date keys are written only when an end date exists, which fromJson reads back as
        // null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(JSON_ID, m_id);
        jsonObject.put(JSON_OBJECTIVE, m_objective.key);
        jsonObject.put(JSON_START_VALUE, m_startValue);
        jsonObject.put(JSON_TARGET_VALUE, m_targetValue);
        jsonObject.put(JSON_END_VALUE, m_endValue);
        jsonObject.put(JSON_STATE, m_state);
        jsonObject.put(JSON_START_YEAR, m_startDate.getYear());
        jsonObject.put(JSON_START_MONTH, m_startDate.getMonthValue());
        jsonObject.put(JSON_START_DAY, m_startDate.getDayOfMonth());
        if (m_endDate != null) {
            jsonObject.put(JSON_END_YEAR, m_endDate.getYear());
            jsonObject.put(JSON_END_MONTH, m_endDate.getMonthValue());
            jsonObject.put(JSON_END_DAY, m_endDate.getDayOfMonth());
        }
        // Creation time is split into epoch milliseconds and an offset in milliseconds, because
        // the epoch value alone loses the offset. fromJson rebuilds both.
        jsonObject.put(JSON_CREATED_AT, m_createdAt.toInstant().toEpochMilli());
        jsonObject.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis(m_createdAt.getOffset().getTotalSeconds()));
        // Calorie goals with a calorie configuration write that configuration. Otherwise an empty
        // general configuration puts null, which org.json treats as removing the key, so fromJson
        // falls back to its default.
        jsonObject.put(JSON_CONFIGURATION, isCaloriesGoal() && m_calorieGoalConfiguration != null ? m_calorieGoalConfiguration.toJson() : (m_configuration.isEmpty() ? null : m_configuration.toJson()));
        return jsonObject;
    }

    @Override
    public String toString() {
        return "Goal{" +
                "m_id=" + m_id +
                ", m_objective=" + m_objective +
                ", m_startValue=" + m_startValue +
                ", m_targetValue=" + m_targetValue +
                ", m_endValue=" + m_endValue +
                ", m_state=" + m_state +
                ", m_createdAt=" + m_createdAt +
                ", m_startDate=" + m_startDate +
                ", m_endDate=" + m_endDate +
                ", m_configuration=" + m_configuration +
                '}';
    }

    /**
     * Every with method builds a new Goal that copies all other fields, including the id, and
     * leaves this instance unchanged.
     */
    public Goal withConfiguration(GoalConfiguration configuration) {
        return new Goal(m_id, m_objective, m_startValue, m_targetValue, m_endValue, m_state, m_createdAt, m_startDate, m_endDate, configuration, m_calorieGoalConfiguration);
    }

    public Goal withEndValue(float endValue) {
        return new Goal(m_id, m_objective, m_startValue, m_targetValue, endValue, m_state, m_createdAt, m_startDate, m_endDate, m_configuration, m_calorieGoalConfiguration);
    }

    /**
     * The name lives in the configuration, so only the configuration is replaced, by its withName
     * result.
     */
    public Goal withName(String name) {
        return new Goal(m_id, m_objective, m_startValue, m_targetValue, m_endValue, m_state, m_createdAt, m_startDate, m_endDate, m_configuration.withName(name), m_calorieGoalConfiguration);
    }

    public Goal withStartDate(LocalDate startDate) {
        return new Goal(m_id, m_objective, m_startValue, m_targetValue, m_endValue, m_state, m_createdAt, startDate, m_endDate, m_configuration, m_calorieGoalConfiguration);
    }

    public Goal withStartValue(float startValue) {
        return new Goal(m_id, m_objective, startValue, m_targetValue, m_endValue, m_state, m_createdAt, m_startDate, m_endDate, m_configuration, m_calorieGoalConfiguration);
    }

    public Goal withStateActive() {
        return new Goal(m_id, m_objective, m_startValue, m_targetValue, m_endValue, 1, m_createdAt, m_startDate, m_endDate, m_configuration, m_calorieGoalConfiguration);
    }

    /**
     * Archiving sets state 2 and replaces the end date with the given one, which may be null.
     */
    public Goal withStateArchived(LocalDate endDate) {
        return new Goal(m_id, m_objective, m_startValue, m_targetValue, m_endValue, 2, m_createdAt, m_startDate, endDate, m_configuration, m_calorieGoalConfiguration);
    }

    public Goal withTargetValue(float targetValue) {
        return new Goal(m_id, m_objective, m_startValue, targetValue, m_endValue, m_state, m_createdAt, m_startDate, m_endDate, m_configuration, m_calorieGoalConfiguration);
    }

}
