package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class NumberScaleResultHandler implements ResultListener {
	public final StatsRequestCallback callback;
	public final WeeklyCaloriesStatistics owner;
	public final WeeklyCaloriesStatistics.WeeklyCaloriesRequest request;

	public NumberScaleResultHandler(WeeklyCaloriesStatistics numberScaleStatsLoader, WeeklyCaloriesStatistics.WeeklyCaloriesRequest request2, StatsRequestCallback str) {
		owner = numberScaleStatsLoader;
		request = request2;
		callback = str;
	}

	@Override
	public void onResult(Object obj) {
		ChartLoader.ChartData result = (ChartLoader.ChartData) obj;
		// The first stage's result is not read here. It travels with this handler to the range
		// listener, which loads the scale values for the request's period, date and scale.
		this.owner.loadRange(this.request.dataType, this.request.startDate, this.request.numberScale, new RangeStatsListener(this, result));
	}
}
