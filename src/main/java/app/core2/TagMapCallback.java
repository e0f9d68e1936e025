/*
 * Takes a map result and starts a weight statistics load, passing WeightMonthsResultCallback this
 * instance and the map. The tag names, filter, context and final listener are kept here for that
 * callback.
 */
package app.core2;

import android.content.Context;

import java.util.HashSet;
import java.util.Map;

import app.callback.ResultListener;
import app.calendar.WeightFilter;
import app.di2.Modules;

public final class TagMapCallback implements ResultListener {
	public final HashSet tagNames;
	public final ResultListener callback;
	public final WeightFilter repository;
	public final Context context;
	
	public TagMapCallback(TagFilterPresenter presenter, HashSet tagNames, WeightFilter repository, Context context, ResultListener callback) {
		this.tagNames = tagNames;
		this.repository = repository;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void onResult(Object obj) {
		// The result must be a Map; any other type throws ClassCastException.
		Map tagEntries = (Map) obj;
		WeightService service = Modules.get(WeightService.class);
		service.loadWeightStats(new WeightMonthsResultCallback(this, tagEntries));
	}
}
