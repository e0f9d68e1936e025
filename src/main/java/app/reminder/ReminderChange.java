package app.reminder;

import android.graphics.drawable.Drawable;

/**
 * A toast that tells the user a goal was accomplished: a title, a line below it, a picture and
 * the two colours of its background gradient.
 */
public class ReminderChange {
    public final String title;
    public final String subtitle;
    public final Drawable image;
    public final int bottomColor;
    public final int topColor;

    public ReminderChange(String title, String subtitle, Drawable image, int bottomColor, int topColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.bottomColor = bottomColor;
        this.topColor = topColor;
    }

    /**
     * The text the toast shows.
     */
    public String getText() {
        return title + "\n" + subtitle;
    }
}
