/*
 * Holds a fasting plan (daily start time, goal, custom hours, active weekdays, two reminder
 * switches) and converts it to and from JSON under the keys start, goal, custom_hours, days,
 * reminders and meal_reminders. getFastingHours turns the goal into a length in hours.
 */
package fasting;

import android.text.TextUtils;

import app.util2.FastTimes;

import anonymization.JsonConvertible;

import com.google.gson.internal.ErrorLogger;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.temporal.ChronoField;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FastingSchedule implements JsonConvertible {

	public static final FastingSchedule DEFAULT;
	static {
		final LocalTime startTime = FastTimes.DEFAULT_START_TIME;
		final FastingGoal goal = FastingGoal.GOAL_12_HOURS;

		final HashSet<DayOfWeek> days = new HashSet<>(Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY));

		DEFAULT = new FastingSchedule(startTime, goal, 24, days, true, false);
	}

	/**
	 * No schedule: fasting is not set up. Compared by identity, it is what the fasting presenter
	 * answers while no schedule is stored.
	 */
	public static final FastingSchedule EMPTY = new FastingSchedule(FastTimes.DEFAULT_START_TIME, FastingGoal.GOAL_12_HOURS, 0, new HashSet<>(), false, false);

	public final LocalTime startTime;
	public final FastingGoal goal;
	public final int customHours;
	public final Set<DayOfWeek> days;
	public final boolean remindersEnabled;
	public final boolean mealRemindersEnabled;

	public FastingSchedule(LocalTime startTime, FastingGoal goal, int customHours, Set<DayOfWeek> days, boolean remindersEnabled, boolean mealRemindersEnabled) {
		this.startTime = startTime;
		this.goal = goal;
		this.customHours = customHours;
		this.days = days;
		this.remindersEnabled = remindersEnabled;
		this.mealRemindersEnabled = mealRemindersEnabled;
	}

	public static FastingSchedule fromJson(String jsonString) throws JSONException {
		// Null or empty input gives null, as does an unknown goal code below.
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}

		final JSONObject json = new JSONObject(jsonString);

		// The start is milliseconds of the day; e.g. 28800000 becomes 28800 seconds, which is
		// 08:00, and sub-second parts are dropped.
		final LocalTime startTime = LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(json.getInt("start")));

		final int goalCode = json.getInt("goal");
		FastingGoal goal = null;

		// If no goal code matches, goal stays null and the method logs and returns null after
		// reading the other keys.
		for (FastingGoal currentGoal : FastingGoal.values()) {
			if (currentGoal.code == goalCode) {
				goal = currentGoal;
				break;
			}
		}

		final int customHours = json.getInt("custom_hours");

		final HashSet<DayOfWeek> days = new HashSet<>();
		final JSONArray daysJson = json.getJSONArray("days");
		for (int k = 0; k < daysJson.length(); k++) {
			// DayOfWeek.of takes 1 (Monday) to 7 (Sunday) and throws DateTimeException otherwise;
			// repeats collapse in the set.
			days.add(DayOfWeek.of(daysJson.getInt(k)));
		}

		final boolean remindersEnabled = json.getBoolean("reminders");
		final boolean mealRemindersEnabled = json.getBoolean("meal_reminders");

		if (goal != null) {
			return new FastingSchedule(startTime, goal, customHours, days, remindersEnabled, mealRemindersEnabled);
		} else {
			ErrorLogger.log("Goal was not found. Should not happen!");
			return null;
		}
	}

	@Override
	public JSONObject toJson() throws JSONException {
		final JSONObject json = new JSONObject();

		// Written in the unit fromJson reads; e.g. 20:00 becomes 72000000.
		json.put("start", startTime.get(ChronoField.MILLI_OF_DAY));
		json.put("goal", goal.code);
		json.put("custom_hours", customHours);

		final JSONArray daysJson = new JSONArray();
		for (DayOfWeek day : days) {
			// Order follows the set's iteration; fromJson rebuilds a set, so order does not
			// matter.
			daysJson.put(day.getValue());
		}
		json.put("days", daysJson);

		json.put("reminders", remindersEnabled);
		json.put("meal_reminders", mealRemindersEnabled);

		return json;
	}

	public int getFastingHours() {
		// GOAL_CUSTOM carries -1 hours, so customHours is used instead; other goals ignore
		// customHours, e.g. DEFAULT gives 12 despite its 24.
		if (FastingGoal.GOAL_CUSTOM.equals(goal)) {
			return customHours;
		} else {
			return goal.hours;
		}
	}
}
