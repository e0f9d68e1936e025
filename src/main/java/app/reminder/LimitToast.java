package app.reminder;

import android.graphics.drawable.Drawable;

/**
 * A toast that tells the user a limit goal was exceeded, with the value reached and the limit.
 */
public class LimitToast extends ReminderChange {
    public float currentValue;
    public float limitValue;

    public LimitToast(String title, String subtitle, Drawable image, int bottomColor, int topColor) {
        super(title, subtitle, image, bottomColor, topColor);
    }

    @Override
    public String getText() {
        return title + "\n" + subtitle + ": " + Math.round(currentValue) + " / " + Math.round(limitValue);
    }
}
