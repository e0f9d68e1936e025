package app.ui4;

import java.time.LocalDate;

import app.compat.ControllerCallback;
import ui.binding.ImageTextItemBinding;

/**
 * A day of the fasting calendar strip: the weekday and day of month over a tick when a fast was
 * completed that day, or a dot when not. A tap hands the day to provider's calendar listener.
 */
public final class DayRowAdapter extends BasePresenter<ImageTextItemBinding, DayRowAdapter.DayRow> {
    /** Carries the calendar listener that a tap on the day reaches (ControllerCallback kind 4). */
    public ControllerCallback provider;

    /** One day of the strip; count is 1 when a fast was completed that day, isToday marks today. */
    public static final class DayRow {
        public LocalDate date;
        public boolean isToday;
        public int count;
    }
}
