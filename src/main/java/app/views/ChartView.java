/*
 * Base view for charts: subclasses set up in init, derive layout values in recalculate and paint
 * in drawContent. Both recalculation and drawing need non-null data and a nonzero width and
 * height, so setData recalculates at once when the view is already laid out, while onSizeChanged
 * catches up once a size arrives.
 */
package app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.analytics.ErrorReporter;
import app.chart.ChartData;

import net.dordaren.view.custom_views.FastingCircleView;

public abstract class ChartView<TData extends ChartData> extends View {

    public TData data;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs from this constructor, before any subclass field initializers have run.
        this.init(context);
    }

    public abstract void drawContent(Canvas canvas);

    public abstract void init(Context context);

    public abstract void recalculate();

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.data != null) {

            if (this.getHeight() > 0 && this.getWidth() > 0) {
                this.drawContent(canvas);
            }
        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {

        if (this.data != null) {
            if (this.getHeight() > 0 && this.getWidth() > 0) {
                this.recalculate();
            }
        }

    }

    public void setData(TData chartData) {
        float fraction = ((FastingCircleView.FastingCircleData) chartData).sweepFraction;
        // invalid is 1 when the fraction is outside 0..1 or is NaN, which fails both tests: 1.2
        // gives 0^1 = 1, while 0.5 gives 1^1 = 0.
        int invalid = (fraction >= 0.0F && fraction <= 1.0F ? 1 : 0) ^ 1;
        Object error;

        if (invalid != 0) {

            // Bad data clears the chart and repaints it blank, then reports an error instead of
            // throwing.
            this.data = null;
            this.invalidate();
            error = new RuntimeException("Data is invalid. Should not happen!");
            ErrorReporter.report((Throwable) error);
        } else {

            this.data = chartData;
            if (this.getHeight() > 0 && this.getWidth() > 0) {
                this.recalculate();
            }

            this.invalidate();
        }

    }
}
