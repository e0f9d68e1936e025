/*
 * Keeps the first day of the week as a preference, falling back to the locale's first day. It
 * lists all seven days starting from that day, and a change notifies the registered observers.
 */
package app.core2;

import java.time.DayOfWeek;
import java.time.temporal.WeekFields;
import java.util.ArrayList;

import anonymization.UiObserverRegistry;
import app.di2.AppPreferences;
import app.util2.LocaleUtils;

public class WeekStartSettings extends UiObserverRegistry implements FirstDayOfWeekSettings {

    @Override
    public final ArrayList getWeekDayItems() {

        ArrayList items = new ArrayList();
        DayOfWeek startDay = getFirstDayOfWeek2();
        for (int i = 0; i < 7; i++) {
            // Wraps the ISO values 1 to 7. Starting on Saturday (6) gives 6, 7, 1, 2, 3, 4, 5,
            // which is Saturday through Friday.
            int value = (startDay.getValue() + i) % 7;
            if (value == 0) value = 7;
            items.add(DayOfWeek.of(value));
        }
        return items;
    }


    @Override
    public final DayOfWeek getFirstDayOfWeek2() {
        // A stored value other than -1 must be 1 to 7, or DayOfWeek.of throws DateTimeException.
        int stored = AppPreferences.read(AppPreferences.startOfTheWeekDay);
        // -1 means no day is stored; use the locale's first day of the week
        return stored == -1 ? WeekFields.of(LocaleUtils.getLocale()).getFirstDayOfWeek() : DayOfWeek.of(stored);
    }


    @Override
    public final void setFirstDayOfWeek(DayOfWeek startDay) {

        // Writes the ISO value read back above, and observers are notified only after the write.
        AppPreferences.write(AppPreferences.startOfTheWeekDay, startDay.getValue());
        notifyObservers();
    }
}
