package handlers;

import app.calendar.FilterOption;
import app.callback.PairConsumer;
import net.dordaren.view.activities.CalendarActivity;
import ui.binding.HeaderListBinding2;

/**
 * Receives the calendar's filter once it is resolved (see UiNavigator.showNamedDialog): the
 * activity takes the filter, its filter row shows the filter's name, and then it runs its reload.
 * The calendar shows the filter the same way whatever its key, so the second value is not needed
 * here.
 */
public final class NotifyBinding implements PairConsumer<FilterOption, Boolean> {
    public final CalendarActivity activity;
    public final Runnable onFilterLoaded;

    public NotifyBinding(CalendarActivity activity, Runnable onFilterLoaded) {
        this.activity = activity;
        this.onFilterLoaded = onFilterLoaded;
    }

    @Override
    public void accept(FilterOption filter, Boolean notTagKey) {
        activity.filter = filter;
        ((HeaderListBinding2) activity.binding).label.setText(filter.getName(activity));
        onFilterLoaded.run();
    }
}
