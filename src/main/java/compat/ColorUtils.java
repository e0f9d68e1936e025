package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour resources resolved against a context's theme.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
