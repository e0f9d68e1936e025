package app.ui.state;

import java.time.LocalDateTime;

import androidx.lifecycle.ViewModel;

/**
 * State of the date and time picker sheet: its title, the selected date-time and the optional
 * earliest and latest date-times that may be picked.
 */
public class DayNoteState extends ViewModel {

    public String title;

    public LocalDateTime dateTime;

    public LocalDateTime minDateTime;

    public LocalDateTime maxDateTime;

}
