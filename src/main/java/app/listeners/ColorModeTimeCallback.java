/*
 * Stores the time picked as the scheduled start of light mode, in milliseconds of the day, then
 * shows that time formatted in the color mode screen's picker label.
 */
package app.listeners;

import java.time.LocalTime;
import java.time.temporal.ChronoField;

import net.dordaren.view.activities.ColorModeActivity;

import app.di2.AppPreferences;
import app.navigation.TimePickerSheet;
import app.store.DateTimeValue;
import app.util2.DateFormats;

public final class ColorModeTimeCallback implements TimePickerSheet.OnTimeSelectedListener {
    public final ColorModeActivity activity;

    public ColorModeTimeCallback(ColorModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelected(LocalTime localTime, int i, DateTimeValue dateTimeValue) {
        int i2 = ColorModeActivity.DEFAULT_INDEX;
        // Milli-of-day turns 07:30 into 27,000,000, so the preference holds a plain number that
        // carries no date or zone.
        AppPreferences.write(AppPreferences.colorModeScheduledLightModeStart, localTime.get(ChronoField.MILLI_OF_DAY));
        ColorModeActivity colorModeActivity = this.activity;
        colorModeActivity.pickerBinding.label2.setText(DateFormats.formatTime(colorModeActivity, localTime));
    }
}
