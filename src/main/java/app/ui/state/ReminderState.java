package app.ui.state;

import base.StateBase;

/**
 * Hour and minute are plain ints; nothing here checks their range.
 */
public class ReminderState extends StateBase {

    public String title;
    public String description;
    public int hour;
    public int minute;
    public int frequencyId;
    public int typeId;

}
