package app.stats;

import java.time.LocalDate;

import app.stats.RangeCallback;
import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.DateRange;

public final class RangeSelectionHandler implements RangeCallback {
	public final GoalRangeLoader loader;
	public final CaloriesHistoryLoader.Request request;
	public final boolean flag;
	public final StatsRequestCallback callback;

	public RangeSelectionHandler(GoalRangeLoader goalRangeLoader, CaloriesHistoryLoader.Request request, boolean z, StatsRequestCallback str) {
		loader = goalRangeLoader;
		this.request = request;
		flag = z;
		callback = str;
	}

	/**
	 * Expects the from and to LocalDates in that order, otherwise the casts fail. Goals are loaded
	 * first, and then the range, flag and callback go on to RangeStatsLoaderX.
	 */
	@Override
	public void accept(Object obj, Object obj2) {
		LocalDate date = (LocalDate) obj;
		LocalDate date2 = (LocalDate) obj2;
		CaloriesHistoryLoader historyLoader = loader.owner;
		DateRange range = new DateRange(date, date2);
		RangeStatsLoaderX statsLoader = new RangeStatsLoaderX(historyLoader, range, flag, callback);
		GoalsRepository repository = Modules.get(GoalsRepository.class);
		repository.loadGoals(new GoalRangeCallback(historyLoader, range, statsLoader));
	}
}
