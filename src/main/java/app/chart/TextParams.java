/*
 * Immutable arguments for drawing text: the CharSequence, its x and y position, and the Paint.
 */
package app.chart;

import android.graphics.Paint;

public final class TextParams {
    public final Paint paint;
    public final CharSequence text;
    public final float x;
    public final float y;

    public TextParams(CharSequence charSequence, float f, float f2, Paint paint) {
        this.text = charSequence;
        this.x = f;
        this.y = f2;
        this.paint = paint;
    }
}
