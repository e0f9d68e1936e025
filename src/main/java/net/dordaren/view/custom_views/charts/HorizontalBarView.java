/*
 * Draws a progress-style bar: a full-size background rectangle with a gradient-filled rectangle
 * over it whose width is value / maxValue of the view width. updateLayout computes both rectangles
 * and the fill shader, and drawContent paints them in list order, so the fill covers the
 * background.
 */
package net.dordaren.view.custom_views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import java.util.ArrayList;

import net.dordaren.R;

import app.chart.ChartView;
import app.chart.ChartData;
import app.chart.ChartRect;

public class HorizontalBarView extends ChartView<HorizontalBarView.HorizontalBarData> {

    public Paint backgroundPaint;
    public Paint fillPaint;

    public ArrayList<ChartRect> rects;

    public HorizontalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initialize(Context context) {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.foreground_element));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        if (rects != null) {
            for (ChartRect rect : rects) {
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, rect.paint);
            }
        }
    }

    @Override
    public final void updateLayout() {
        // Example: width 300, maxValue 10 and value 4 give a 120 px fill.
        float valueWidth = (float) getWidth() / data.maxValue * data.value;

        // The gradient spans only the filled part, from its top-left to its bottom-right corner,
        // so the whole start-to-end color range appears at any value.
        fillPaint.setShader(new LinearGradient(0, 0, valueWidth, getHeight(), data.startColor, data.endColor, Shader.TileMode.REPEAT));

        rects = new ArrayList<>();
        rects.add(new ChartRect(0, 0, getWidth(), getHeight(), backgroundPaint));
        rects.add(new ChartRect(0, 0, valueWidth, getHeight(), fillPaint));
    }


    public static final class HorizontalBarData implements ChartData {
        public float value;
        public float maxValue;

        public int startColor;
        public int endColor;

        @Override
        public final boolean isValid() {
            // Rejects values above the maximum and colors equal to 0.
            return value <= maxValue && startColor != 0 && endColor != 0;
        }
    }
}
