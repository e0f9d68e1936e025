package app.stats;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.DateRange;

public final class WeightRangeListener implements BaseReportLoader.RangeCallback {

	/**
	 * Receives the daily average of the current range, then loads the average of the previous
	 * range, when there is one, for ChartValueCallback.
	 */
	public static final class RangeHandler implements ResultListener {
		public final WeightRangeListener listener;
		public final DateRange range;
		public final DateRange previousRange;

		public RangeHandler(WeightRangeListener listener, DateRange range, DateRange previousRange) {
			this.listener = listener;
			this.range = range;
			this.previousRange = previousRange;
		}

		@Override
		public void onResult(Object obj) {
			ChartValueCallback valueCallback = new ChartValueCallback(this, (Float) obj);

			if (previousRange != null) {
				GoalsRepository repository = Modules.get(GoalsRepository.class);
				WeightCallbackX weightCallbackX = new WeightCallbackX(valueCallback);
				repository.loadDailyValues(previousRange, weightCallbackX);
				return;
			} else {
				valueCallback.onResult(null);
			}
		}
	}

	public final CaloriesDailyAverageStatistics.CaloriesDailyAverageRequest request;
	public final StatsRequestCallback callback;

	public WeightRangeListener(CaloriesDailyAverageStatistics owner, CaloriesDailyAverageStatistics.CaloriesDailyAverageRequest request, StatsRequestCallback str) {
		this.request = request;
		callback = str;
	}

	/**
	 * Loads the daily values of the current range first, then of previousRange if one is given.
	 * With no previous range, the value callback gets null instead of a second load. The owner
	 * argument is not stored.
	 */
	@Override
	public void onRangeChanged(DateRange dateRange, final DateRange previousRange) {
		ResultListener listener = new RangeHandler(this, dateRange, previousRange);

		GoalsRepository goalsRepository = Modules.get(GoalsRepository.class);
		WeightCallbackX weightCallbackX = new WeightCallbackX(listener);
		goalsRepository.loadDailyValues(dateRange, weightCallbackX);
	}
}
