/*
 * Draws a circular track with a progress arc on top, both sharing one bounding square and one
 * start angle. Each setter stores its value and calls refresh, which rebuilds the arcs and the
 * sweep-gradient shader through updateArcs once the view has a size, then invalidates.
 * onSizeChanged rebuilds them for a new size. onDraw only replays the two precomputed
 * RectDrawParams, so updateArcs must have run before the first draw.
 */
package net.dordaren.view.custom_views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import net.dordaren.R;

import app.util2.ViewUtils;

import color.ColorBlender;

import app.chart.RectDrawParams;

/**
 * A ring with a progress arc drawn over a track, with an optional cutout.
 */
public class RingWithProgress extends View {
    public final Paint trackPaint;
    public final Paint progressPaint;
    /**
     * Treated as a fraction of the uncut ring: the progress sweep is (360 - cutoutDegrees) *
     * progress, so 0.5 with a 90 degree cutout sweeps 135 degrees.
     */
    public float progress = 0f;

    public float cutoutDegrees = 0f;

    public float rotationDegrees = 0f;
    public int startColor;
    public int endColor;
    /**
     * Half the stroke width plus one pixel, taken off the radius so the stroke, which straddles
     * the arc path, stays inside the view.
     */
    public int strokeInset;

    public RectDrawParams progressArc;
    public RectDrawParams backgroundArc;

    public RingWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(context.getColor(R.color.light_gray));

        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);

        setStrokeWidth(ViewUtils.dpToPx(6, getContext()));
    }

    public final void updateArcs() {
        float w = getWidth();
        float h = getHeight();

        float radius = (getWidth() / 2f) - strokeInset;

        // The gradient runs from startColor to the blend at the current progress; after setColor
        // both ends are equal and the arc is one color.
        int[] colors = {startColor, ColorBlender.blend(progress, startColor, endColor)};
        float[] positions = {0, progress};

        SweepGradient gradient = new SweepGradient(w / 2, h / 2, colors, positions);
        Matrix matrix = new Matrix();
        // A sweep gradient starts at 3 o'clock, so rotating by 270 - rotationDegrees moves its
        // start to the top when rotationDegrees is 0.
        matrix.setRotate(180 - rotationDegrees + 90, w / 2, h / 2);
        gradient.setLocalMatrix(matrix);
        progressPaint.setShader(gradient);

        backgroundArc = new RectDrawParams(
                new RectF(w / 2 - radius, h / 2 - radius, w / 2 + radius, h / 2 + radius),
                cutoutDegrees / 2 + 540 - rotationDegrees + 90,
                360 - cutoutDegrees,
                trackPaint);

        progressArc = new RectDrawParams(
                new RectF(w / 2 - radius, h / 2 - radius, w / 2 + radius, h / 2 + radius),
                cutoutDegrees / 2 + 540 - rotationDegrees + 90,
                (360 - cutoutDegrees) * progress,
                progressPaint);
    }

    public final void refresh() {
        if (getHeight() > 0 && getWidth() > 0) {
            updateArcs();
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawArc reads radiusX as the start angle and radiusY as the sweep angle.
        canvas.drawArc(
                backgroundArc.rect,
                backgroundArc.radiusX,
                backgroundArc.radiusY,
                false,
                backgroundArc.paint);

        canvas.drawArc(
                progressArc.rect,
                progressArc.radiusX,
                progressArc.radiusY,
                false,
                progressArc.paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (getHeight() > 0 && getWidth() > 0) {
            updateArcs();
        }
    }

    public void setColor(int color) {
        this.startColor = color;
        this.endColor = color;
        refresh();
    }

    public void setCutoutInDegrees(float cutoutDegrees) {
        this.cutoutDegrees = cutoutDegrees;
        refresh();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        refresh();
    }

    public void setRotationInDegrees(float rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
        refresh();
    }

    public void setRoundedCaps(boolean roundCaps) {
        if (roundCaps) {
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
            trackPaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            progressPaint.setStrokeCap(Paint.Cap.BUTT);
            trackPaint.setStrokeCap(Paint.Cap.BUTT);
        }
        refresh();
    }

    public void setStrokeWidth(int strokeWidthPx) {
        trackPaint.setStrokeWidth(strokeWidthPx);
        progressPaint.setStrokeWidth(strokeWidthPx);
        // This does not refresh, so the new inset applies at the next updateArcs; an 18 px stroke
        // gives an inset of 10.
        strokeInset = strokeWidthPx / 2 + 1;
    }

}
