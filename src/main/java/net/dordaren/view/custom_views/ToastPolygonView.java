/*
 * Fills a four-sided shape spanning the view's full width and height, with a slanted left edge,
 * using a horizontal gradient. The gradient is built from the current start and end colors
 * whenever the size changes, and onDraw rebuilds the path from the current width and height on
 * each pass.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import net.dordaren.R;

import app.util2.DrawableUtils;

public class ToastPolygonView extends View {

    public final int offset;
    public final Paint paint;

    public final Path path;

    public int startColor, endColor;

    public ToastPolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // The left edge runs from the bottom-left corner up to this many pixels from the left on
        // the top edge.
        offset = DrawableUtils.getDimensionPixels(R.dimen.toast_polygon_offset, context);

        // Both gradient colors start transparent, so the shape draws nothing visible until they
        // are changed before a size change.
        startColor = context.getColor(R.color.transparent);
        endColor = context.getColor(R.color.transparent);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Changing startColor or endColor later has no effect until the next size change rebuilds
        // this shader.
        Shader shader = new LinearGradient(0, h/2, w, h/2, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        path.reset();
        // For a 200 x 40 view with offset 16, the corners are (0,40), (200,40), (200,0) and
        // (16,0).
        path.moveTo(0, h);
        path.lineTo(w, h);
        path.lineTo(w, 0);
        path.lineTo(offset, 0);
        path.lineTo(0, h);
        path.close();

        canvas.drawPath(path, paint);
    }
}
