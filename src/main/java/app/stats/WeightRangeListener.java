package app.stats;

import app.callback.ResultListener;
import app.core2.GoalsRepository;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import net.dordaren.data.entities.DateRange;

public final class WeightRangeListener implements BaseReportLoader.RangeChangeListener {

	public final GoalCallbackOwner.Request request;
	public final StatsRequestCallback callback;

	public WeightRangeListener(GoalCallbackOwner owner, GoalCallbackOwner.Request request, StatsRequestCallback str) {
		this.request = request;
		callback = str;
	}

	/**
	 * Loads weights for the current range first, then for previousRange if one is given. With no
	 * previous range, the value callback gets null instead of a second load. The owner argument is
	 * not stored.
	 */
	@Override
	public void onRangeChanged(DateRange dateRange, final DateRange previousRange) {
		ResultListener listener = new ResultListener() {
			@Override
			public void onResult(Object obj) {
				ChartValueCallback valueCallback = new ChartValueCallback(this, (Float) obj);

				if (previousRange != null) {
					GoalsRepository repository = Modules.get(GoalsRepository.class);
					WeightCallbackX weightCallbackX = new WeightCallbackX(valueCallback);
					repository.loadWeightsInRange(previousRange, weightCallbackX);
					return;
				} else {
					valueCallback.onResult(null);
				}
			}
		};

		GoalsRepository goalsRepository = Modules.get(GoalsRepository.class);
		WeightCallbackX weightCallbackX = new WeightCallbackX(listener);
		goalsRepository.loadWeightsInRange(dateRange, weightCallbackX);
	}
}
