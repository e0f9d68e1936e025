/*
 * Immutable holder for a circle's center x and y, its radius, and the Paint that draws it.
 */
package app.chart;

import android.graphics.Paint;

public final class CircleParams {
    public final float radius;
    public final float x;
    public final float y;
    public final Paint paint;

    public CircleParams(float f, float f2, float f3, Paint paint) {
        this.x = f;
        this.y = f2;
        this.radius = f3;
        this.paint = paint;
    }
}
