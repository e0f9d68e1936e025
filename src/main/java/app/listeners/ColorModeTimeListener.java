/*
 * Receives the time picked for the scheduled dark mode start, stores it as milliseconds of the day
 * and shows it formatted in the color mode screen's picker label.
 */
package app.listeners;

import java.time.LocalTime;
import java.time.temporal.ChronoField;

import app.di2.AppPreferences;
import app.navigation.TimePickerSheet;
import app.store.DateTimeValue;
import app.util2.DateFormats;
import net.dordaren.view.activities.ColorModeActivity;

public final class ColorModeTimeListener implements TimePickerSheet.OnTimeSelectedListener {

    public final ColorModeActivity activity;

    public ColorModeTimeListener(ColorModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelected(LocalTime time, int type, DateTimeValue value) {
        // MILLI_OF_DAY fits an int (at most 86,399,999), and ActionClickListener4 reads it back in
        // the same unit; for example, 07:15 is stored as 26,100,000.
        AppPreferences.write(AppPreferences.colorModeScheduledDarkModeStart, time.get(ChronoField.MILLI_OF_DAY));
        ColorModeActivity activity = this.activity;
        activity.pickerBinding.label1.setText(DateFormats.formatTime(activity, time));
    }
}
