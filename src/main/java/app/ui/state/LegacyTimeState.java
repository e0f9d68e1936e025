package app.ui.state;

import java.time.LocalTime;

import app.store.DateTimeValue;

import androidx.lifecycle.ViewModel;

/**
 * Time entry with an enabled flag, an index and a date-time value.
 */
@Deprecated
public class LegacyTimeState extends ViewModel {

    public LocalTime time;
    public boolean enabled;
    public int index;
    public DateTimeValue dateTime;

}
