/*
 * Immutable drawing arguments for a rectangle: its RectF bounds, the corner radii radiusX and
 * radiusY, and its Paint.
 */
package app.chart;

import android.graphics.Paint;
import android.graphics.RectF;

public final class RectDrawParams {
    public final RectF rect;
    public final float radiusX;
    public final float radiusY;
    public final Paint paint;

    public RectDrawParams(RectF rectF, float radiusX, float radiusY, Paint paint) {
        this.rect = rectF;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.paint = paint;
    }
}
