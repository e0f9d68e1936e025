package app.chart;

import android.graphics.Paint;

/**
 * A straight line of a chart (grid, goal or zero line) in view pixels, with its paint.
 */
public final class ChartLine {
    public final float startX;
    public final float startY;
    public final float stopX;
    public final float stopY;
    public final Paint paint;

    public ChartLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        this.startX = startX;
        this.startY = startY;
        this.stopX = stopX;
        this.stopY = stopY;
        this.paint = paint;
    }
}
