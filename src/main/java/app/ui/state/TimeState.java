package app.ui.state;

import java.time.LocalTime;

import androidx.lifecycle.ViewModel;

/**
 * State of the time-of-day sheet: its title and the time it shows.
 */
public class TimeState extends ViewModel {

    public String title;
    public LocalTime time;

}
