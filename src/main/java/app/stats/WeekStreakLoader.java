/*
 * Answers a weight goal streak request: weight entries go to WeekStreakCallback2, and its outcome
 * reaches the stats callback through WeightGoalResultCallback.
 */
package app.stats;

import android.content.Context;

import java.time.DayOfWeek;
import java.time.LocalDate;

import app.core2.FirstDayOfWeekSettings;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.WeightEntry;

public final class WeekStreakLoader implements RequestHandler {
	@Override
	public void load(StatsRequest statsRequest, StatsRequestCallback str) {
		LocalDate startDate = ((WeekStreakRequest) statsRequest).startDate;
		WeightGoalResultCallback streakCallback = new WeightGoalResultCallback(str);
		FirstDayOfWeekSettings settings = Modules.get(FirstDayOfWeekSettings.class);
		DayOfWeek firstDayOfWeek2 = settings.getFirstDayOfWeek2();
		// Weeks start on the user's configured first day. All weight entries are loaded and passed
		// to the streak calculation with the start date and a true flag.
		RequestHandler.dataRequests().loadEntities(WeightEntry.class, new WeekStreakCallback2(startDate, firstDayOfWeek2, true, streakCallback));
	}

	@Override
	public StatsValue createState(Context context, StatsRequest statsRequest) {
		WeekStreakRequest request = (WeekStreakRequest) statsRequest;
		// The placeholder has both streaks at 0, which is neither invalid nor empty.
		return new WeekStreakResult();
	}

	public static final class WeekStreakRequest extends StatsRequest {
		public final LocalDate startDate;

		public WeekStreakRequest(LocalDate date) {
			// The start date is also passed to the base request.
			super(StatsDetailType.WEIGHT_GOAL_STREAK, date);
			startDate = date;
		}
	}

	public static final class WeekStreakResult implements StatsValue {
		public int currentStreak = 0;
		public int longestStreak = 0;

		public WeekStreakResult() {
		}

		@Override
		public boolean isInvalid() {
			// Only negative streak values make the result invalid, and isEmpty is always false, so
			// a zero streak still counts as a result.
			return currentStreak < 0 || longestStreak < 0;
		}

		@Override
		public boolean isEmpty() {
			return false;
		}

		/**
		 * This constructor ignores its argument and leaves both streaks at 0.
		 */
		public WeekStreakResult(int i) {
		}
	}
}
