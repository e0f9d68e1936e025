/*
 * Wraps a loaded list in TagGroupStats.DefaultTagsData and reports it as a success; the unchecked
 * cast requires the result to be a List.
 */
package app.stats;

import java.util.List;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;

public final class ListResultCallback implements ResultListener {
	public final StatsRequestCallback callback;

	public ListResultCallback(StatsRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		TagGroupStats.DefaultTagsData data = new TagGroupStats.DefaultTagsData((List) result);
		this.callback.onSuccess(data);
	}
}
