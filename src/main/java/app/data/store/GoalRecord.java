/*
 * Converts a Goal to flat fields for storage and back again. The constructor splits dates into
 * year, month and day, stores the creation time as UTC milliseconds plus the offset in
 * milliseconds, and writes any configuration as JSON. toGoal reverses this: it finds the objective
 * by its key and rebuilds the configuration that objective needs. Failures are reported through
 * ErrorReporter or logged. toGoal returns null whenever it cannot build a Goal.
 */
package app.data.store;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import app.goals.GoalObjective;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;
import net.dordaren.data.entities.goals.configurations.CalorieGoalConfiguration;

import org.json.JSONException;

public final class GoalRecord {

    public String objectiveName = "";

    public long goalId;

    public float startValue;

    public float targetValue;

    public float endValue;

    public int state;

    public long createdAtMillis;

    public long offsetMillis;

    public long localMillis;

    public int startYear;

    public int startMonth;

    public int startDay;

    public int endYear;

    public int endMonth;

    public int endDay;

    public String configurationJson;

    public GoalRecord() {}

    public GoalRecord(Goal goal) {
        goalId = goal.getId();
        objectiveName = goal.getObjective().key;
        startValue = goal.getStartValue();
        targetValue = goal.getTargetValue();
        endValue = goal.getEndValue();
        state = goal.getState();
        createdAtMillis = goal.getCreatedAt().toInstant().toEpochMilli();

        // The offset of createdAt is converted to milliseconds and added to the UTC time to give
        // localMillis. With an offset of +02:00 (7,200 s, or 7,200,000 ms) and createdAtMillis of
        // 1,000,000,000,000, localMillis is 1,000,007,200,000.
        offsetMillis = TimeUnit.SECONDS.toMillis(goal.getCreatedAt().getOffset().getTotalSeconds());
        localMillis = createdAtMillis + offsetMillis;

        final LocalDate startDate = goal.getStartDate();
        startYear = startDate.getYear();
        startMonth = startDate.getMonthValue();
        startDay = startDate.getDayOfMonth();

        final LocalDate endDate = goal.getEndDate();
        // A goal with no end date stores 0 in all three end parts. toGoal turns the end date back
        // into null when any of those parts is not positive.
        endYear = endDate == null ? 0 : endDate.getYear();
        endMonth = endDate == null ? 0 : endDate.getMonthValue();
        endDay = endDate == null ? 0 : endDate.getDayOfMonth();

        // A calorie goal stores its own configuration. When it has none, a default one is stored
        // and an error is reported. A JSONException is reported and leaves configurationJson
        // unset.
        if (GoalObjective.CALORIES.equals(goal.getObjective())) {
            try {
                if (goal.getCalorieGoalConfiguration() != null) {
                    configurationJson = goal.getCalorieGoalConfiguration().toJson().toString();
                } else {
                    configurationJson = new CalorieGoalConfiguration(true).toJson().toString();
                    ErrorReporter.report(new RuntimeException("Calorie goal has not its own "
                            + "configuration. Should not happen!"));
                }
            } catch (JSONException e) {
                ErrorReporter.report(e);
            }
        } else if (!goal.getConfiguration().isEmpty()) {
            try {
                configurationJson = goal.getConfiguration().toJson().toString();
            } catch (JSONException e) {
                ErrorReporter.report(e);
            }
        }
    }

    public final Goal toGoal() {
        final LocalDate startDate;

        // LocalDate.of throws DateTimeException for impossible parts, such as the zeros of a
        // default-constructed record.
        startDate = LocalDate.of(startYear, startMonth, startDay);

        final LocalDate endDate;

        if (endYear > 0 && endMonth > 0 && endDay > 0) {
            endDate = LocalDate.of(endYear, endMonth, endDay);
        } else {
            endDate = null;
        }

        OffsetDateTime createdAt;

        // The offset is rebuilt in whole seconds, dropping any part of a second.
        // ZoneOffset.ofTotalSeconds throws for offsets beyond ±18 hours.
        createdAt = Instant.ofEpochMilli(createdAtMillis).atOffset(ZoneOffset
                .ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(offsetMillis)));

        GoalObjective goalObjective = null;

        final GoalObjective[] values = GoalObjective.values();
        final int length = values.length;
        int index = 0;

        // A linear search over the enum values: the first objective whose key equals objectiveName
        // wins. If none matches, goalObjective stays null.
        while (index < length) {
            final GoalObjective objective = values[index];
            if (objective.key.equals(objectiveName)) {
                goalObjective = objective;
                break;
            }
            index++;
        }

        if (goalObjective != null) {
            // Tagged objectives are checked first, so a tagged objective never reaches the water,
            // weight or calorie branches below.
            if (goalObjective.isTaggedGoal()) {
                try {
                    GoalConfiguration configuration = GoalConfiguration
                            .fromJsonString(goalObjective, configurationJson);
                    // A parsed configuration that fails isValidEntityGoalConfig is reported and
                    // gives null instead of a Goal.
                    if (configuration.isValidEntityGoalConfig(goalObjective)) {
                        return new Goal(goalId, goalObjective, startValue, targetValue, endValue,
                                state, createdAt, startDate, endDate, configuration, null);
                    } else {
                        ErrorReporter.report(new RuntimeException("Goal configuration is invalid. Should "
                                + "not happen!"));
                        return null;
                    }
                } catch (JSONException e) {
                    ErrorReporter.report(e);
                    return null;
                }
            } else if (GoalObjective.WATER.equals(goalObjective)) {
                return new Goal(goalId, goalObjective, startValue, targetValue, endValue, state,
                        createdAt, startDate, endDate, GoalConfiguration.WATER, null);
            } else if (GoalObjective.LOSE_WEIGHT.equals(goalObjective)
                    || GoalObjective.KEEP_WEIGHT.equals(goalObjective) || GoalObjective.GAIN_WEIGHT
                    .equals(goalObjective)) {
                return new Goal(goalId, goalObjective, startValue, targetValue, endValue, state,
                        createdAt, startDate, endDate, GoalConfiguration.WEIGHT, null);
            } else if (GoalObjective.CALORIES.equals(goalObjective)) {
                // A missing or unparsable calorie configuration falls back to new
                // CalorieGoalConfiguration(true) without any report, so the goal is still built.
                CalorieGoalConfiguration calorieGoalConfiguration;
                if (configurationJson != null) {
                    try {
                        calorieGoalConfiguration = CalorieGoalConfiguration.fromJsonString(
                                configurationJson);
                    } catch (JSONException e) {
                        calorieGoalConfiguration = new CalorieGoalConfiguration(true);
                    }
                } else {
                    calorieGoalConfiguration = new CalorieGoalConfiguration(true);
                }
                return new Goal(goalId, goalObjective, startValue, targetValue, endValue, state,
                        createdAt, startDate, endDate, GoalConfiguration.CALORIES,
                        calorieGoalConfiguration);
            } else {
                // An objective that matches a key but none of the branches above is logged and
                // gives null. An unknown key in the else below does the same.
                com.google.gson.internal.ErrorLogger.log("Non-existing goal objective!");
                return null;
            }
        } else {
            com.google.gson.internal.ErrorLogger.log("Non-existing goal objective!");
            return null;
        }
    }
}
