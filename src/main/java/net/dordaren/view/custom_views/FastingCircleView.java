/*
 * Draws a circular progress ring inside an oval background that is inset by padding. A track arc
 * is drawn in one colour, and over it a progress arc covers a fraction of the track and is painted
 * with a sweep gradient. initialize creates the paints once, and updateLayout rebuilds the arc
 * geometry, shader and background from the current size and data. drawContent only draws the two
 * arcs that updateLayout prepared.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import app.callbacks2.DrawableFactory;

import net.dordaren.R;

import app.util2.DrawableUtils;

import app.chart.ChartView;
import app.chart.ChartData;

import app.chart.RectDrawParams;

public class FastingCircleView extends ChartView<FastingCircleView.FastingCircleData> {
    /**
     * Degrees by which updateLayout rotates the sweep gradient about the centre.
     */
    private static final int START_ANGLE = 90;

    public int padding;
    /**
     * Serves both as the stroke width of the two arcs and as an extra inset when computing the
     * radius.
     */
    public int innerCircleSize;

    public Paint strokePaint;
    public Paint gradientPaint;
    public Paint backgroundPaint;

    public float[] gradientPositions;

    public RectDrawParams trackArc;
    public RectDrawParams progressArc;

    public FastingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initialize(Context context) {
        padding = DrawableUtils.getDimensionPixels(R.dimen.fasting_circle_padding, context);
        innerCircleSize = context.getResources().getDimensionPixelSize(R.dimen.fasting_circle_inner_circle_size);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(innerCircleSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStrokeWidth(innerCircleSize);
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);

        // 100 / 3600 is 1/36 of the circle, 10 degrees. The stops 0, d1, d2 and 1 hold the start
        // colour over the first 10 degrees and the end colour over the last 10, with the blend
        // between them.
        float d1 = 100.0f / 3600.0f;
        float d2 = 1.0f - d1;
        gradientPositions = new float[]{ 0f, d1, d2, 1.0f };

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Resolves the same fasting_circle_size dimension against both specs and uses the smaller
     * result for both sides, so the view is square.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = getContext();

        int desiredWidth = DrawableUtils.getDimensionPixels(R.dimen.fasting_circle_size, context);
        desiredWidth = View.resolveSize(desiredWidth, widthMeasureSpec);

        int desiredHeight = context.getResources().getDimensionPixelSize(R.dimen.fasting_circle_size);
        desiredHeight = View.resolveSize(desiredHeight, heightMeasureSpec);

        desiredHeight = Math.min(desiredHeight, desiredWidth);

        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY));
    }

    /**
     * Reads getWidth, getHeight and data, so it has to run after layout and with data set.
     */
    @Override
    public final void updateLayout() {
        Context context = getContext();

        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;
        // The radius reaches the stroke's centre line. For example, a 200 px width with 10 px
        // padding and a 20 px inner size gives 100 - 10 - 20 = 70 px. With the 20 px stroke, the
        // ring covers 60 to 80 px from the centre.
        float radius = getWidth() / 2.0f - padding - innerCircleSize;

        // Both arcs start at 460 degrees; the track spans 340 degrees, the progress a fraction of it.
        strokePaint.setColor(data.strokeColor);
        trackArc = new RectDrawParams(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                460.0f, 340.0f, strokePaint);
        progressArc = new RectDrawParams(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                460.0f, (340 * data.sweepFraction),
                gradientPaint);

        int[] gradientColors = new int[]{ data.gradientStartColor, data.gradientStartColor, data.gradientEndColor, data.gradientEndColor };

        Shader shader = new SweepGradient(centerX, centerY, gradientColors, gradientPositions);

        Matrix gradientMatrix = new Matrix();
        // With this rotation the gradient's 10-degree start band covers 90 to 100 degrees and its
        // end band 80 to 90. The arcs run from 100 (460 mod 360) through 340 degrees to 80, so the
        // blend spans exactly the full track.
        gradientMatrix.setRotate(START_ANGLE, centerX, centerY);

        shader.setLocalMatrix(gradientMatrix);
        gradientPaint.setShader(shader);

        backgroundPaint.setColor(data.backgroundColor);

        Drawable background = getBackground();

        // A clickable view gets a ripple over the oval background. The oval is inset by padding
        // and the ripple radius is set to the arc radius. A background that is already a
        // RippleDrawable is left in place.
        if (isClickable() && !(background instanceof RippleDrawable)) {
            Drawable ovalBackground = DrawableFactory.createGradient(GradientDrawable.OVAL);
            ((GradientDrawable) ovalBackground).setColor(data.backgroundColor);

            OvalShape ovalShape = new OvalShape();
            ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);

            ColorStateList rippleColor = ColorStateList.valueOf(context.getColor(R.color.ripple));
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, ovalBackground, shapeDrawable);
            rippleDrawable.setRadius((int) radius);
            rippleDrawable.setLayerInset(0, padding, padding, padding, padding);

            setBackground(rippleDrawable);
        } else if (!isClickable()) {
            Drawable ovalBackground = DrawableFactory.createGradient(GradientDrawable.OVAL);
            ((GradientDrawable) ovalBackground).setColor(data.backgroundColor);

            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { ovalBackground });
            layerDrawable.setLayerInset(0, padding, padding, padding, padding);

            setBackground(layerDrawable);
        }
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // The radiusX and radiusY fields of RectDrawParams carry the start angle and sweep set in
        // updateLayout. The track is drawn first, so the progress arc lies on top.
        canvas.drawArc(trackArc.rect, trackArc.radiusX, trackArc.radiusY, false, trackArc.paint);
        canvas.drawArc(progressArc.rect, progressArc.radiusX, progressArc.radiusY, false, progressArc.paint);
    }

    /**
     * Input for one drawing, with final fields. The colours are colour ints, and sweepFraction is
     * the share of the 340-degree track that the progress arc covers, so 0.5 gives 170 degrees.
     */
    public static final class FastingCircleData implements ChartData {
        public final float sweepFraction;
        public final int backgroundColor;
        public final int strokeColor;

        public final int gradientStartColor;
        public final int gradientEndColor;

        public FastingCircleData(float sweepFraction, int gradientStartColor, int gradientEndColor, int backgroundColor, int strokeColor) {
            this.sweepFraction = sweepFraction;
            this.gradientStartColor = gradientStartColor;
            this.gradientEndColor = gradientEndColor;
            this.backgroundColor = backgroundColor;
            this.strokeColor = strokeColor;
        }

        /** A sweep fraction outside 0..1 (or NaN) cannot be drawn. */
        @Override
        public boolean isValid() {
            return sweepFraction >= 0.0F && sweepFraction <= 1.0F;
        }
    }

}
