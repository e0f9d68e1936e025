/*
 * Computes a meal logging streak from day entries. Entries outside the given meal form groups are
 * skipped, and with onlyCompleted set only main meals count. Distinct dates one day apart in list
 * order extend a run, a repeated date changes nothing, and a larger gap closes the run. The result
 * holds the current streak and the longest run.
 */
package app.stats;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Collection;
import java.util.List;

import app.callback.Loader;
import net.dordaren.data.entities.DayEntry;

public final class MealStreakCalculator implements Loader {
	public final List entries;
	public final LocalDate date;
	public final Collection mealFormGroups;
	public final boolean onlyCompleted;

	public MealStreakCalculator(List entries, LocalDate date, Collection mealFormGroups, boolean onlyCompleted) {
		this.entries = entries;
		this.date = date;
		this.mealFormGroups = mealFormGroups;
		this.onlyCompleted = onlyCompleted;
	}

	@Override
	public Object load() {
		int maxStreak = 0;
		int streak = 0;
		// Length of the last finished streak that started today or yesterday
		int currentStreak = 0;

		boolean complete = false;

		LocalDate streakStartDate = null;
		LocalDate lastDate = null;

		if (!this.entries.isEmpty()) {
			LocalDate date = this.date;
			LocalDate yesterdayDate = date.minusDays(1);

			for (DayEntry dayEntry : (List<DayEntry>) this.entries) {
				if (!dayEntry.isMealFormGroup(this.mealFormGroups)) {
					continue;
				}

				if (dayEntry.getMealTime().isMainMeal() || !this.onlyCompleted) {
					LocalDate entryDate = dayEntry.getLocalDate();

					if (!complete && date.equals(entryDate)) {
						complete = true;
					}

					if (lastDate == null) {
						streak += 1;
						streakStartDate = entryDate;
					} else if (!lastDate.equals(entryDate)) {
						int backDay = (int) Math.abs(ChronoUnit.DAYS.between(entryDate, lastDate));

						if (backDay == 1) {
							streak += 1;
						} else {
							if (streak > maxStreak) {
								maxStreak = streak;
							}

							// A closing run that did not start on the reference date or the day
							// before restores the remembered value, so only such recent runs
							// update currentStreak. With reference date the 10th and dates 10, 9,
							// 7, the run 10 to 9 closes with streak 2, which becomes
							// currentStreak.
							if (!streakStartDate.equals(date) && !streakStartDate.equals(yesterdayDate)) {
								streak = currentStreak;
							}
							currentStreak = streak;

							streak = 1;
							streakStartDate = entryDate;
						}
					}
					lastDate = entryDate;
				}
			}

			if (streak > maxStreak) {
				maxStreak = streak;
			}

			// Continuing the example, the last run starts on the 7th, so streak falls back to 2.
			// With no counted entries, streakStartDate stays null and the result is 0.
			if (streakStartDate == null || (!streakStartDate.equals(date) && !streakStartDate.equals(yesterdayDate))) {
				streak = currentStreak;
			}
		}

		return new MealsChartLoader.MealsProgress(streak, maxStreak);
	}
}
