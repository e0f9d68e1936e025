package app.ui.state;

import java.time.LocalTime;

import androidx.lifecycle.ViewModel;

/**
 * Holds a time and a text; nothing here keeps them in sync.
 */
public class TimeState extends ViewModel {

    public String text;
    public LocalTime time;

}
