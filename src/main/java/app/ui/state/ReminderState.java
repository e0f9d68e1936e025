package app.ui.state;

import androidx.lifecycle.ViewModel;

/**
 * Hour and minute are plain ints; nothing here checks their range.
 */
public class ReminderState extends ViewModel {

    public String title;
    public String description;
    public int hour;
    public int minute;
    public int frequencyId;
    public int typeId;
    /** The range, step, current value and unit label the number picker sheet shows. */
    public int minValue;
    public int maxValue;
    public int step;
    public int value;
    public String label;

}
