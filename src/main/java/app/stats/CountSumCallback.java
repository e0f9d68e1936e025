/*
 * Receives a list of day entries, adds up the count the goal badge reports for each one, and
 * passes the integer total to the wrapped listener; an empty list gives zero.
 */
package app.stats;

import java.util.List;

import app.callback.ResultListener;
import app.goals2.GoalBadge;
import net.dordaren.data.entities.DayEntry;

public final class CountSumCallback implements ResultListener {
	public final GoalBadge countCalculator;
	public final ResultListener callback;

	public CountSumCallback(GoalBadge countCalculator, ResultListener callback) {
		this.countCalculator = countCalculator;
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		int count = 0;
		for (DayEntry dayEntry : (List<DayEntry>) result) {
			count += this.countCalculator.getCountWithinEntry(dayEntry);
		}
		this.callback.onResult(count);
	}
}
