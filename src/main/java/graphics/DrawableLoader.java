package graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads drawable resources through ContextCompat, so vector and themed drawables resolve the same
 * way on every API level. The drawables share state with other users of the resource: callers
 * that change one call mutate() first.
 */
public class DrawableLoader {
    /**
     * The drawable for drawableRes, resolved against the context's theme.
     */
    public static Drawable getDrawable(int drawableRes, Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * A copy of the drawable for drawableRes tinted with the color resource colorRes. The copy is
     * mutated, so the tint does not reach other users of the resource.
     */
    public static Drawable getDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = getDrawable(drawableRes, context).mutate();
        drawable.setTint(ContextCompat.getColor(context, colorRes));
        return drawable;
    }
}
