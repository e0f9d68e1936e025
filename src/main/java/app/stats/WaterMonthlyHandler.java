/*
 * Counts, for each month from the earlier of the goal's start and the last drink entry's date up
 * to the requested month, how many days reached the water goal, and reports the counts to the
 * request's stats callback.
 */
package app.stats;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.callbacks.ResultHandler;
import app.util2.DateFormats;
import app.util2.DrinkStats;
import net.dordaren.data.entities.DrinkEntriesForDay;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.goals.Goal;

public final class WaterMonthlyHandler implements ResultListener {
	public final ResultHandler handler;
	public final Goal goal;

	public WaterMonthlyHandler(ResultHandler goalStreakHandler, Goal goal2) {
		handler = goalStreakHandler;
		goal = goal2;
	}

	@Override
	public void onResult(Object obj) {
		List<DrinkEntry> list = (List) obj;
		LocalDate date = null;
		if (!list.isEmpty()) {
			// The last entry in the list supplies the date, and an empty list leaves it null.
			date = ((DrinkEntry) list.get(list.size() - 1)).getDate();
		}
		YearMonth from = YearMonth.from(DateFormats.earliestDate(goal.getStartDate(), date));
		WaterTrackingCallback3 waterTrackingCallback3 = (WaterTrackingCallback3) handler.target;
		StatsRequestCallback str = waterTrackingCallback3.resultListener;
		if (from.isAfter(waterTrackingCallback3.requestParams.month)) {
			str.onError("Oldest water entry year-month is after requested. Should not happen!");
			return;
		}
		// Every month in the span starts at 0, so months with no reached goal still appear, newest
		// first under reverse ordering; a start two months before the requested month gives three
		// entries.
		TreeMap treeMap = new TreeMap(Comparator.reverseOrder());
		while (!from.isAfter(waterTrackingCallback3.requestParams.month)) {
			treeMap.put(from, 0);
			from = from.plusMonths(1);
		}
		Iterator it = DrinkStats.groupDrinkEntriesByDate(list).iterator();
		while (it.hasNext()) {
			DrinkEntriesForDay dayEntries = (DrinkEntriesForDay) it.next();
			// A day counts once when the handler's stored goal progress is reached, adding 1 to
			// its month.
			if (dayEntries.isGoalReached((GoalProgress) handler.value)) {
				YearMonth from2 = YearMonth.from(dayEntries.date);
				Integer num = (Integer) treeMap.get(from2);
				if (num != null) {
					treeMap.put(from2, Integer.valueOf(num.intValue() + 1));
				} else {
					com.google.gson.internal.ErrorLogger.log("Year-month is not initialized in map. Should not happen!");
				}
			}
		}
		str.onSuccess(new WaterGoalCompletionsStatistics.WaterGoalCompletionsState(treeMap));
	}
}
