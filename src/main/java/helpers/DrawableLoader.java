package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.util2.DrawableUtils;

/**
 * Icons of the goal detail screens, drawn in a gradient or a single colour.
 */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    /**
     * The drawable filled with a vertical gradient from the top colour to the bottom colour
     * (colour values, not resources).
     */
    public static Drawable getGradientDrawable(Context context, int drawableRes, int topColor, int bottomColor) {
        return DrawableUtils.createGradientBitmap(context, drawableRes, topColor, bottomColor);
    }

    /**
     * The drawable tinted with the colour resource.
     */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        return DrawableUtils.getTintedDrawableByResId(drawableRes, colorRes, context);
    }
}
