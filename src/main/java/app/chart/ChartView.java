/*
 * Base Android View for charts that leaves setup, layout and drawing to subclasses. setData keeps
 * data only if it is valid. Layout is recomputed when data arrives while the view has a size, or
 * when the size changes while data is present.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.analytics.ErrorReporter;

public abstract class ChartView<TData extends ChartData> extends View {
    public TData data;

    public abstract void drawContent(Canvas canvas);

    public abstract void initialize(Context context);

    public abstract void updateLayout();

    /**
     * Subclass field initializers have not run yet when initialize is called from here.
     */
    public ChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context);
    }

    public void setData(TData tdata) {
        // A null argument throws NullPointerException on this call.
        if (tdata.isValid()) {
            this.data = tdata;
            if (getHeight() > 0 && getWidth() > 0) {
                updateLayout();
            }
            invalidate();
            return;
        }
        this.data = null;
        invalidate();
        ErrorReporter.report(new RuntimeException("Chart data is invalid. Should not happen!"));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // data may still be null here, before setData or after invalid data, so drawContent must
        // handle that.
        drawContent(canvas);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        if (this.data != null && getHeight() > 0 && getWidth() > 0) {
            updateLayout();
        }
    }
}
