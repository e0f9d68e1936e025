/*
 * Declares the week-day selection and reminder on/off operations of a fasting screen; each write
 * takes a source string alongside the value.
 */
package app.callbacks;

import java.time.DayOfWeek;
import java.util.ArrayList;

import app.base.Presenter;
import items.DayItem;

public interface FastingDaysView extends Presenter {
    ArrayList<DayItem> getDayItems();

    boolean isRemindersEnabled();

    void setRemindersEnabled(String source, boolean areEnabled);

    void addDay(DayOfWeek day, String source);

    void removeDay(DayOfWeek day, String source);
}
