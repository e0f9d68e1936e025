/*
 * Receives the loaded list of entries, then asks UiNavigator to load the month range.
 * GservicesValueReader gets this callback and the entries, so the stored dates, context and
 * dispatcher travel with the result.
 */
package app.callbacks;

import android.content.Context;

import app.listeners.ResultDispatcher3;

import java.time.LocalDate;
import java.util.List;

import app.core2.UiNavigator;
import app.di2.Modules;
import app.callback.ResultListener;

public final class ListLoadCallback implements ResultListener {

	public final ResultDispatcher3 dataSource;
	public final DayEntryPresenter owner;
	public final LocalDate endDate;
	public final Context context;
	public final LocalDate startDate;

	public ListLoadCallback(DayEntryPresenter entryPresenter, LocalDate startDate, LocalDate endDate, Context context, ResultDispatcher3 callback) {
		this.owner = entryPresenter;
		this.startDate = startDate;
		this.endDate = endDate;
		this.context = context;
		this.dataSource = callback;
	}

	@Override
	public final void onResult(Object o) {
		List entries = (List) o;
		// The list itself is not changed here; it is only handed on with the month-range request.
		Modules.get(UiNavigator.class).loadMonthRange(new GservicesValueReader(this, entries));
	}
}
