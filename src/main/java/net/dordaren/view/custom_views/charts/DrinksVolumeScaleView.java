/*
 * Draws a horizontal strip split into consecutive colored segments whose widths are fractions of
 * the view width. updateLayout creates one paint per color and one full-height rectangle per
 * fraction, starting each segment where the previous one ended, and drawContent paints those
 * rectangles, doing nothing before the first layout.
 */
package net.dordaren.view.custom_views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;

import app.chart.ChartView;
import app.chart.ChartData;
import app.chart.ChartRect;

public class DrinksVolumeScaleView extends ChartView<DrinksVolumeScaleView.VolumeScaleData> {

    public ArrayList<Paint> segmentPaints;
    public ArrayList<ChartRect> segmentRects;

    public static final class VolumeScaleData implements ChartData {

        public ArrayList<Float> fractions;
        public ArrayList<Integer> colors;

        public VolumeScaleData() {
            throw null;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            // Equality and hash both depend only on the two lists' contents, so they stay
            // consistent with each other.
            VolumeScaleData that = (VolumeScaleData) o;

            return fractions.equals(that.fractions) && colors.equals(that.colors);
        }

        @Override
        public final int hashCode() {
            int result = fractions.hashCode();
            result = 31 * result + colors.hashCode();
            return result;
        }

        @Override
        public final boolean isValid() {
            // Each fraction needs its color, and the fractions must add up to 1 within 1e-5, which
            // tolerates float sums such as 0.1 + 0.2 + 0.7.
            if (fractions.size() != colors.size()) {
                return false;
            }
            float s = 0f;
            for (float f : fractions) {
                s += f;
            }
            return Math.abs(s - 1f) < 1e-5f;
        }

        public VolumeScaleData(int marker) {
        }
    }


    public DrinksVolumeScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initialize(Context context) {
    }

    @Override
    public final void drawContent(Canvas canvas) {
        if (segmentRects != null) {
            for (ChartRect r : segmentRects) {
                canvas.drawRect(r.left, r.top, r.right, r.bottom, r.paint);
            }
        }
    }

    @Override
    public final void updateLayout() {
        segmentPaints = new ArrayList<>();
        for (int color : data.colors) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            segmentPaints.add(paint);
        }

        segmentRects = new ArrayList<>();
        int w = getWidth();
        int h = getHeight();
        // Running left edge; with width 200 and fractions 0.25 and 0.75 the segments span 0 to 50
        // and 50 to 200.
        float wp = 0f;
        for (int i = 0; i < data.fractions.size(); i++) {
            float fraction = data.fractions.get(i);
            // the last segment always reaches the right edge
            float right = i == data.fractions.size() - 1 ? w : w * fraction + wp;
            segmentRects.add(new ChartRect(wp, 0, right, h, segmentPaints.get(i)));
            wp = right;
        }
    }
}
