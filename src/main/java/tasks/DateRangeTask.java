package tasks;

import java.time.LocalDate;
import java.util.List;

import net.dordaren.data.entities.DateRange;
import net.dordaren.view.custom_views.charts.ChartFactory;

import app.callback.Loader;

/**
 * Lists every day of a date range, both ends included, so that a chart gets one slot per day.
 */
public final class DateRangeTask implements Loader<List<LocalDate>> {
    public final DateRange range;

    public DateRangeTask(DateRange range) {
        this.range = range;
    }

    @Override
    public List<LocalDate> load() {
        return ChartFactory.toDateList(range);
    }
}
