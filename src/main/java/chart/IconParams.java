package chart;

import android.graphics.drawable.Drawable;

/**
 * A drawable icon placed on a chart: the drawable and the pixel bounds it is drawn into.
 */
public final class IconParams {
    public final Drawable drawable;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public IconParams(Drawable drawable, int left, int top, int right, int bottom) {
        this.drawable = drawable;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
