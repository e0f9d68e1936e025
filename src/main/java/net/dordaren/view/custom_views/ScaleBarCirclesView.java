/*
 * Draws a row of scaleSize evenly spaced circles, with a gradient showing through holes at the
 * first currentValue positions and plain gray dots at the rest. A gradient strip is painted first.
 * Then a foreground color fills everything outside the holes cut by an inverse clip path, and gray
 * circles are drawn at the remaining positions. setScaleSize and setCurrentValue redraw; setColor
 * does not.
 */
package net.dordaren.view.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import net.dordaren.R;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;

public class ScaleBarCirclesView extends View {

    public final Paint circlePaint;
    public final Paint gradientPaint;
    public final Path clipPath;
    public int circleRadius = 0;
    public int circleOffset = 0;
    public int startColor;
    public int endColor;
    public int currentValue = 0;
    public int scaleSize = 0;
    public final int foregroundColor;

    public ScaleBarCirclesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circleRadius = DrawableUtils.getDimensionPixels(R.dimen.seek_bar_circle_radius, context);
        // circleOffset is the pixel size of the radius dimension, which puts the first and last
        // circle centers one offset in from the edges.
        circleOffset = context.getResources().getDimensionPixelSize(R.dimen.seek_bar_circle_radius);
        foregroundColor = context.getColor(R.color.foreground_element);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(context.getColor(R.color.light_gray));

        clipPath = new Path();
        // The inverse fill type makes the clip the area outside the added circles, so the
        // foreground fill leaves holes over them.
        clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Background
        float endX = Math.max((float)getWidth() / (scaleSize-1) * currentValue, 0.1f);
        Shader linearGradient = new LinearGradient(0, 0, endX, getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawRoundRect(0, 0, endX, getHeight(), 0, 0, gradientPaint);

        clipPath.reset();
        // Example: width 300, offset 10 and scaleSize 5 give spacing (300 - 20) / 4 = 70 and
        // centers 10, 80, 150, 220, 290. currentValue 2 cuts holes at 10 and 80, while the
        // gradient runs to 300 / 4 * 2 = 150.
        float distanceBetweenCircles = (float)(getWidth() - 2 * circleOffset) / (scaleSize - 1);
        float yStart = getHeight() / 2f;
        for (int i = 0; i < currentValue; i++) {
            float cx = circleOffset + i * distanceBetweenCircles;
            clipPath.addCircle(cx, yStart, circleRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        // With currentValue 0 no clip is set, so this fill covers the whole view, gradient
        // included.
        canvas.drawColor(foregroundColor);

        // Starts at currentValue, so every circle not cut out above is drawn gray.
        for (int i = currentValue; i < scaleSize; i++) {
            float cx = circleOffset + i * distanceBetweenCircles;
            canvas.drawCircle(cx, yStart, circleRadius, circlePaint);
        }
    }

    public void setColor(ThemeColors color) {
        startColor = getContext().getColor(color.secondaryColorRes);
        endColor = getContext().getColor(color.colorRes);
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    public void setScaleSize(int scaleSize) {
        this.scaleSize = scaleSize;
        invalidate();
    }
}
