package app.stats;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class NumberScaleResultHandler implements ResultListener {
	public final StatsRequestCallback callback;
	public final NumberScaleStatsLoader owner;
	public final NumberScaleStatsLoader.Request request;

	public NumberScaleResultHandler(NumberScaleStatsLoader numberScaleStatsLoader, NumberScaleStatsLoader.Request request2, StatsRequestCallback str) {
		owner = numberScaleStatsLoader;
		request = request2;
		callback = str;
	}

	@Override
	public void onResult(Object obj) {
		TagGroupCallback.ResultStub result = (TagGroupCallback.ResultStub) obj;
		// The first stage's result is not read here. It travels with this handler to the range
		// listener, alongside the scale values loaded for the request's entity, date and scale.
		this.owner.loadScaleValues(this.request.entity, this.request.date, this.request.numberScale, new RangeStatsListener(this, result));
	}
}
