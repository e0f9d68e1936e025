package net.dordaren.view.activities;

import app.callback.ResultListener;

/**
 * Receives the filter screen's entries and hands them on; CalendarFilterResultCallback reads the
 * screen it fills through {@link #activity}.
 */
public abstract class CalendarFilterLoadCallback implements ResultListener {
    public final CalendarFilterActivity activity;

    public CalendarFilterLoadCallback(CalendarFilterActivity activity) {
        this.activity = activity;
    }
}
