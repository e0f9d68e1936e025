/*
 * Drawable and dimension helpers that load resources through the supplied Context. They resolve
 * pixel sizes, tint loaded drawables, and paint a vertical two-color gradient into the opaque
 * shape of a bitmap resource.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import graphics.DrawableLoader;

public final class DrawableUtils {

    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the device's display
     * metrics.
     */
    public static int getDimensionPixels(int dimenRes, Context context) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Takes a color resource id and resolves it. The next method takes an already resolved color
     * int instead.
     */
    public static Drawable getTintedDrawableByResId(int drawableRes, int colorRes, Context context) {
        Drawable icon = DrawableLoader.getDrawable(drawableRes, context);
        icon.setTint(context.getColor(colorRes));
        return icon;
    }

    public static Drawable getTintedDrawable(int drawableRes, int color, Context context) {
        Drawable icon = DrawableLoader.getDrawable(drawableRes, context);
        icon.setTint(color);
        return icon;
    }

    /**
     * Here height holds the source width and width holds the source height. The result bitmap is
     * therefore the same size as the source.
     */
    public static BitmapDrawable createGradientBitmap(Context context, int drawableRes, int color1, int color2) {
        Resources resources = context.getResources();
        Bitmap original = BitmapFactory.decodeResource(resources, drawableRes);
        int height = original.getWidth();
        int width = original.getHeight();
        // Create new mutable bitmap for drawing the gradient
        Bitmap result = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The original is drawn first so its alpha serves as the mask for the gradient pass.
        canvas.drawBitmap(original, 0, 0, null);
        Paint paint = new Paint();
        // The gradient runs from color1 at the top to color2 at the bottom edge.
        paint.setShader(new LinearGradient(0, 0, 0, width, color1, color2, Shader.TileMode.CLAMP));
        // SRC_IN keeps the gradient only where the drawn source has alpha, so transparent areas
        // stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(0, 0, height, width, paint);

        return new BitmapDrawable(resources, result);
    }
}
