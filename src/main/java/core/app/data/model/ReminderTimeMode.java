package core.app.data.model;

import app.model2.ReminderInterval;
import net.dordaren.data.entities.WeightReminderFrequency;

/**
 * When a reminder comes: a water reminder's interval or a weight reminder's days, as the
 * settings rows show it.
 */
public final class ReminderTimeMode {
    /**
     * The mode's name (a string resource).
     */
    public final int nameResId;

    public ReminderTimeMode(int nameResId) {
        this.nameResId = nameResId;
    }

    public static ReminderTimeMode of(ReminderInterval interval) {
        return new ReminderTimeMode(interval.labelRes);
    }

    public static ReminderTimeMode of(WeightReminderFrequency frequency) {
        return new ReminderTimeMode(frequency.nameResId);
    }
}
