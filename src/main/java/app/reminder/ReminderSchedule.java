package app.reminder;

import android.graphics.drawable.Drawable;

/**
 * A toast that celebrates a streak: the accomplished toast with the streak's length.
 */
public class ReminderSchedule extends ReminderChange {
    public final int count;

    public ReminderSchedule(String title, String subtitle, Drawable image, int bottomColor, int topColor, int count) {
        super(title, subtitle, image, bottomColor, topColor);
        this.count = count;
    }

    @Override
    public String getText() {
        return title + "\n" + subtitle + ": " + count;
    }
}
