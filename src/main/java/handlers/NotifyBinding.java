package handlers;

import app.calendar.FilterOption;
import app.callback.ResultListener;
import net.dordaren.view.activities.CalendarActivity;

/**
 * Receives the calendar's filter once it is resolved (see UiNavigator.showNamedDialog): the
 * activity takes the filter and then runs its reload.
 */
public final class NotifyBinding implements ResultListener<FilterOption> {
    public final CalendarActivity activity;
    public final Runnable onFilterLoaded;

    public NotifyBinding(CalendarActivity activity, Runnable onFilterLoaded) {
        this.activity = activity;
        this.onFilterLoaded = onFilterLoaded;
    }

    @Override
    public void onResult(FilterOption filter) {
        activity.filter = filter;
        onFilterLoaded.run();
    }
}
