/*
 * Draws a horizontal progress bar: a thin track, barHeight pixels tall, centred vertically across
 * the full width, and over it a full-height bar growing from the left edge. The track is drawn
 * first so the progress bar covers it. setProgressPercentage stores the value and requests a
 * redraw, and onDraw turns the stored value into a width each time it runs.
 */
package net.dordaren.view.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import color.ColorBlender;

import net.dordaren.R;

import app.util2.ViewUtils;

public class FastingProgressView extends View {
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint;

    public final int barHeight;
    public int progressPercentage;

    public FastingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initializing paint
        trackPaint.setColor(ColorBlender.blend(0.5f, context.getColor(R.color.always_black), context.getColor(R.color.transparent)));

        // One dp converted to pixels by ViewUtils.dpToPx; this is the track's thickness.
        barHeight = ViewUtils.dpToPx(1, context);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(context.getColor(R.color.always_black));
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int cornerRadius = getHeight();
        int minProgressPercentage = 1;
        // Width scales linearly with the percentage and never falls below 1 percent, so on a 300px
        // wide view 0 gives 3px and 50 gives 150px. Values above 100 are not capped, so the bar
        // can reach past the right edge.
        float progressBarWidth = Math.max(minProgressPercentage, progressPercentage) / 100.0f * getWidth();

        // Track
        canvas.drawRoundRect(
                0,
                getHeight() / 2.0f - barHeight / 2.0f,
                getWidth(),
                getHeight() / 2.0f + barHeight / 2.0f,
                cornerRadius,
                cornerRadius,
                trackPaint
        );

        // Progress
        canvas.drawRoundRect(
                0,
                0,
                progressBarWidth,
                getHeight(),
                cornerRadius,
                cornerRadius,
                progressPaint
        );
    }

    public void setProgressPercentage(int percentageProgress) {
        this.progressPercentage = percentageProgress;
        invalidate();
    }
}
