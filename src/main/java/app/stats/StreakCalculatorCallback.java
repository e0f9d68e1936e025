/*
 * Turns a list of drink entries into streak and progress figures for the DrinkEntryResultHandler
 * it holds. Entries are grouped by date, and each day either reaches the goal in entryRepository
 * or breaks the running streak. It tracks the longest run and, as streakToday, the first run whose
 * first date in list order is the handler's date or the day before. The summary is sent to the
 * handler's callback; an empty list yields zeros.
 */
package app.stats;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.util2.DrinkStats;
import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.GoalProgress;

public final class StreakCalculatorCallback implements ResultListener {
	public final DrinkEntryResultHandler callback;
	public final GoalProgress entryRepository;

	public StreakCalculatorCallback(DrinkEntryResultHandler callback, GoalProgress entryRepository) {
		this.callback = callback;
		this.entryRepository = entryRepository;
	}

	@Override
	public void onResult(Object result) {
		int streakToday = 0;
		int streak = 0;

		int highestStreak = 0;
		int progress = 0;
		LocalDate streakStartDate = null;

		List forms = (List) result;

		if (!forms.isEmpty()) {
			LocalDate today = this.callback.date;
			boolean isCurrentDate = this.callback.flag;

			LocalDate yesterday = today.minusDays(1);

			ArrayList<DrinkEntriesForDay> entries = DrinkStats.groupDrinkEntriesByDate(forms);
			LocalDate previousDate = null;

			for (DrinkEntriesForDay entry : entries) {
				LocalDate date = entry.date;

				if (entry.isGoalReached(this.entryRepository)) {
					// previousDate changes only on goal days, so gap measures the distance to the
					// last goal day; the first such day gets 0.
					int gap = previousDate == null ? 0 : (int) Math.abs(ChronoUnit.DAYS.between(previousDate, date));

					if (gap <= 1) {
						if (streak == 0) {
							streakStartDate = date;
						}
						streak += 1;
					} else {
						if (streak > 0) {
							if (streak > highestStreak) {
								highestStreak = streak;
							}

							if (streakToday == 0 && (streakStartDate.equals(today) || streakStartDate.equals(yesterday))) {
								streakToday = streak;
							}
						}

						// Unless the handler's flag is set, a broken run on a day before yesterday
						// stops the scan, so the remaining days are never counted.
						if (isCurrentDate || !date.isBefore(yesterday)) {
							streakStartDate = date;
							streak = 1;
						} else {
							break;
						}
					}
					previousDate = date;
				} else {
					if (streak > 0) {
						if (streak > highestStreak) {
							highestStreak = streak;
						}
						if (streakToday == 0 && (streakStartDate.equals(today) || streakStartDate.equals(yesterday))) {
							streakToday = streak;
						}
					}


					if (isCurrentDate || !date.isBefore(yesterday)) {
						streak = 0;
					} else {
						break;
					}
				}
			}

			// The run still open when the loop ends is closed here the same way, so a streak
			// reaching the end of the list is counted.
			if (streak > 0) {
				if (streak > highestStreak) {
					highestStreak = streak;
				}

				if (streakToday == 0 && (streakStartDate.equals(today) || streakStartDate.equals(yesterday))) {
					streakToday = streak;
				}
			}

			// Progress uses only the first date group, and only when that group's date is the
			// handler's date.
			DrinkEntriesForDay entry = entries.get(0);

			// Progress towards today's goal in percent, clamped to 0..100
			if (entry.date.equals(today)) {
				float value = entry.getTopValue();
				// A top value of 1500 against a value field of 2000 gives round(75.0) = 75; a top
				// value of 2500 would give 125, which is clamped to 100.
				progress = Math.min(100, Math.max(0, Math.round((value * 100f) / this.entryRepository.value)));
			}
		}

		this.callback.callback.onResult(new DrinkEntriesLoader.DrinkCaloriesSummary(highestStreak, streakToday, progress));
	}
}
