/*
 * Continues the fast lookup once a DateTimeRange arrives: it asks the fasting presenter to show
 * the fast-end picker at the time captured by FastLookupCallback, and hands the range on inside a
 * DateRangeResultCallback.
 */
package app.callbacks;

import java.time.LocalDateTime;

import app.callback.ResultListener;
import app.core2.FastingPresenter;
import net.dordaren.data.entities.DateTimeRange;

public final class DateTimeRangeHandler implements ResultListener {

    public final FastLookupCallback parent;
    public final LocalDateTime dateTime;

    public DateTimeRangeHandler(FastLookupCallback parent, LocalDateTime dateTime) {
        this.parent = parent;
        this.dateTime = dateTime;
    }

    @Override
    public final void onResult(Object result) {
        DateTimeRange range = (DateTimeRange) result;
        // Reached through the parent callback's timer, the same FastTimerManager that started the
        // lookup.
        FastingPresenter presenter = parent.callback.timer.getFastingPresenter();
        DateRangeResultCallback rangeCallback = new DateRangeResultCallback(this, range);
        presenter.showFastEndPicker(dateTime, rangeCallback);
    }
}
