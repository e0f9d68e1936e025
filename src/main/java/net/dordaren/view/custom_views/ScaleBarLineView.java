/*
 * Draws a horizontal bar: a rounded track, a rounded gradient fill from the left edge, and an
 * optional top-to-bottom overlay gradient. The fill length comes from currentValue out of
 * scaleSize, set either by the two setters or by setPercentage, which sets both. The overlay is
 * painted only when both overlay colors are non-zero, and then only outside the rounded track
 * outline.
 */
package net.dordaren.view.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import net.dordaren.R;

import app.util2.ThemeColors;

public class ScaleBarLineView extends View {

    public final Paint backgroundPaint;
    public final Paint gradientPaint;
    public final Paint overlayPaint;
    public final Path clipPath;

    public int radius = 0;
    public int startColor;
    public int endColor;

    public int overlayStartColor;
    public int overlayEndColor;

    public int scaleSize = 0;
    public int currentValue = 0;

    public ScaleBarLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getColor(R.color.light_gray));

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        radius = context.getResources().getDimensionPixelSize(R.dimen.seek_bar_line_width);

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clipPath = new Path();

        overlayStartColor = 0;
        overlayEndColor = 0;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: width 200, scaleSize 11 and currentValue 5 give 200 / 10 * 5 = 100 pixels; the
        // 0.1 floor keeps the fill from reaching zero width at value 0.
        float xEnd = Math.max((float)getWidth() / (scaleSize - 1) * currentValue, 0.1f);

        // Background
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backgroundPaint);

        Shader linearGradient = new LinearGradient(0, 0, xEnd, getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawRoundRect(0, 0, xEnd, getHeight(), radius, radius, gradientPaint);

        if (overlayStartColor == 0 || overlayEndColor == 0) {
            // If there's no overlay, finish the method early
            return;
        }

        clipPath.reset();
        clipPath.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CCW);
        // DIFFERENCE removes the rounded outline from the clip, so the overlay lands only in the
        // corner areas that the track's curves leave uncovered.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);

        linearGradient = new LinearGradient(getWidth() / 2f,0, getWidth() / 2f, getHeight(),
                overlayStartColor, overlayEndColor, Shader.TileMode.MIRROR);
        overlayPaint.setShader(linearGradient);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 0, 0, overlayPaint);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setColor(ThemeColors color) {
        startColor = getContext().getColor(color.secondaryColorRes);
        endColor = getContext().getColor(color.colorRes);
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    public void setPercentage(float percentage) {
        // 1001 positions make the divisor 1000, so percentage 0.25 becomes currentValue 250 and a
        // fill of width / 1000 * 250, a quarter of the width.
        scaleSize = 1001;
        currentValue = Math.round(percentage * 1000);
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setScaleSize(int scaleSize) {
        // No redraw here; the new size is used on the next draw.
        this.scaleSize = scaleSize;
    }

}
