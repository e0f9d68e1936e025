/*
 * Draws a rounded gray track with a rounded colored segment over it, running between startPercent
 * and endPercent of the width. The percents are public fields with no setter, so new values are
 * drawn only after an invalidate.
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

public class ScaleBarPartialLineView extends View {

    public final Paint backgroundPaint;
    public final Paint gradientPaint;
    public int radius = 0;
    public int startColor;
    public int endColor;
    public int startPercent = 0;
    public int endPercent = 0;

    public ScaleBarPartialLineView(Context context, AttributeSet attrs) {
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

        // Example: width 200 gives 2 pixels per percent, so startPercent 25 and endPercent 75 fill
        // from 50 to 150.
        float onePercent = (float)getWidth() / 100;
        float xStart = startPercent * onePercent;
        float xEnd = endPercent * onePercent;

        // Background
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, backgroundPaint);

        Shader linearGradient = new LinearGradient(xStart, 0, xEnd, getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawRoundRect(xStart, 0, xEnd, getHeight(), radius, radius, gradientPaint);
    }

    public void setColor(ThemeColors color) {
        // Both ends take colorRes, so the segment's gradient is one solid color; this method does
        // not redraw.
        startColor = getContext().getColor(color.colorRes);
        endColor = getContext().getColor(color.colorRes);
    }
}
