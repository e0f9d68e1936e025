package utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.util2.DrawableUtils;

/**
 * Drawables tinted in a colour resource.
 */
public final class IconDrawables {
    private IconDrawables() {
    }

    /**
     * The drawable tinted in the colour resource.
     */
    public static Drawable getTinted(int drawableRes, int colorRes, Context context) {
        return DrawableUtils.getTintedDrawableByResId(drawableRes, colorRes, context);
    }

    /**
     * The drawable coloured in the colour resource; the same as getTinted.
     */
    public static Drawable getColoredDrawable(int drawableRes, int colorRes, Context context) {
        return getTinted(drawableRes, colorRes, context);
    }
}
