package app.stats;

import java.time.LocalDate;

import app.callback.PairConsumer;
import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.DateRange;

/**
 * Receives the date range of a calories history request and loads the calorie goal for it, which
 * then loads the daily calories of the range.
 */
public final class RangeSelectionHandler implements PairConsumer {
	public final CalorieGoalCallback2 loader;
	public final CaloriesHistoryLoader.CaloriesHistoryKey request;
	public final boolean flag;
	public final StatsRequestCallback callback;

	public RangeSelectionHandler(CalorieGoalCallback2 goalRangeLoader, CaloriesHistoryLoader.CaloriesHistoryKey request, boolean z, StatsRequestCallback str) {
		loader = goalRangeLoader;
		this.request = request;
		flag = z;
		callback = str;
	}

	/**
	 * Expects the from and to LocalDates in that order, otherwise the casts fail. Goals are loaded
	 * first, and then the range, flag and callback go on to ValueMapLoader.
	 */
	@Override
	public void accept(Object obj, Object obj2) {
		LocalDate date = (LocalDate) obj;
		LocalDate date2 = (LocalDate) obj2;
		CaloriesHistoryLoader historyLoader = loader.parentTask;
		DateRange range = new DateRange(date, date2);
		ValueMapLoader statsLoader = new ValueMapLoader(historyLoader, range, flag, callback);
		GoalsRepository repository = Modules.get(GoalsRepository.class);
		repository.loadGoal(new GoalRangeCallback(historyLoader, range, statsLoader));
	}
}
