package app.chart;

import android.graphics.Paint;

/**
 * A rectangle of a chart in view pixels, with the paint it is drawn with (null where the caller
 * pairs it with its own paint).
 */
public final class ChartRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final Paint paint;

    public ChartRect(float left, float top, float right, float bottom, Paint paint) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.paint = paint;
    }
}
