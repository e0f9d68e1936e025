/*
 * Immutable pairing of a Path with the Paint used to draw it.
 */
package app.chart;

import android.graphics.Paint;
import android.graphics.Path;

public final class PathParams {
    public final Paint paint;
    public final Path path;

    public PathParams(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
