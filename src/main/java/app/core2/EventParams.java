package app.core2;

import java.util.Set;

import app.calendar.AllEntriesFilter;
import app.calendar.FilterOption;
import app.callback.ResultListener;

/**
 * Second step of TagFilterPresenter.showNamedDialog: with the unique ids of the forms that can
 * still be filtered by, the stored filter checks that it is still available. One that is not (its
 * form was deleted or archived) is replaced by the all-entries filter; the callback gets the
 * filter that holds.
 */
public final class EventParams implements ResultListener<Set<String>> {
    public final TagFilterPresenter presenter;
    public final FilterOption filter;
    public final String key;
    public final ResultListener<FilterOption> callback;

    public EventParams(TagFilterPresenter presenter, FilterOption filter, String key, ResultListener<FilterOption> callback) {
        this.presenter = presenter;
        this.filter = filter;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onResult(Set<String> uniqueIds) {
        filter.checkAvailability(presenter.getDataService(), uniqueIds, available -> {
            FilterOption result = available;
            if (result == null) {
                result = new AllEntriesFilter();
                presenter.showConfirmation(key, result);
            }
            callback.onResult(result);
        });
    }
}
