package app.ui.state;

import java.time.LocalTime;

import app.store.DateTimeValue;

import androidx.lifecycle.ViewModel;

/**
 * State of the time picker sheet: the time, whether it shows a 24-hour clock, the request code
 * and the meal time the result is for.
 */
@Deprecated
public class LegacyTimeState extends ViewModel {

    public LocalTime time;
    public boolean is24HourFormat;
    public int requestCode;
    public DateTimeValue dateTime;

}
