/*
 * Draws a vertical bar: a rounded gray track over the whole view, and a rounded gradient fill
 * rising from the bottom to a height set by currentValue out of scaleSize. setCurrentValue,
 * setRadius and setBackgroundColor redraw. setScaleSize and setColor only store values, which take
 * effect on the next redraw.
 */
package net.dordaren.view.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import net.dordaren.R;

import app.util2.ThemeColors;

public class ScaleBarLineVerticalView extends View {

    public final Paint backgroundPaint;
    public final Paint gradientPaint;
    public int radius = 0;
    public int startColor;
    public int endColor;
    public int scaleSize = 0;
    public int currentValue = 0;

    public ScaleBarLineVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getColor(R.color.light_gray));

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        radius = context.getResources().getDimensionPixelSize(R.dimen.seek_bar_line_width);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: height 100, scaleSize 11 and currentValue 6 give 100 / 10 * 5 = 50, so the fill
        // covers the lower half; the floor keeps yStart at least 0.1.
        float yStart = Math.max((float)getHeight() / (scaleSize - 1) * (scaleSize - currentValue), 0.1f);
        float yEnd = getHeight();

        // Background
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backgroundPaint);

        // The gradient spans only the filled part, from startColor at its top-left to endColor at
        // its bottom-right.
        Shader linearGradient = new LinearGradient(0, yStart, getWidth(), yEnd, startColor, endColor, Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawRoundRect(0, yStart, getWidth(), yEnd, radius, radius, gradientPaint);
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

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setScaleSize(int scaleSize) {
        this.scaleSize = scaleSize;
    }
}
