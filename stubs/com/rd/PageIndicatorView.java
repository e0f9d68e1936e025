/*
 * Stand-in for PageIndicatorView (com.rd), a row of page dots that no package registry serves.
 * Only the members the app calls: the number of dots, the selected dot and its colour.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

/** Draws one dot per page and fills the dot of the selected page. */
public class PageIndicatorView extends View {

    private static final int DEFAULT_RADIUS_DP = 6;
    private static final int DEFAULT_PADDING_DP = 8;
    private static final int DEFAULT_STROKE_DP = 1;

    private final Indicator indicator = new Indicator();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only fixed defaults are set here; the library's own XML attributes in attrs, such as count,
     * radius and colours, are not read, unlike the library, which styles the dots from them.
     */
    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        indicator.setRadius(Math.round(DEFAULT_RADIUS_DP * density));
        indicator.setPadding(Math.round(DEFAULT_PADDING_DP * density));
        indicator.setStroke(Math.max(1, Math.round(DEFAULT_STROKE_DP * density)));
        indicator.setSelectedColor(Color.WHITE);
        indicator.setUnselectedColor(Color.LTGRAY);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** Sets the number of dots; the selection is kept inside the new range. */
    public void setCount(int count) {
        indicator.setCount(Math.max(0, count));
        setSelection(indicator.getSelectedPosition());
        requestLayout();
    }

    /** Highlights the dot at {@code position}, clamped to the existing dots. */
    public void setSelection(int position) {
        int last = Math.max(0, indicator.getCount() - 1);
        indicator.setSelectedPosition(Math.min(Math.max(0, position), last));
        invalidate();
    }

    /** The colour of the highlighted dot. */
    public void setSelectedColor(int color) {
        indicator.setSelectedColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        indicator.setViewPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        int count = indicator.getCount();
        int diameter = indicator.getRadius() * 2;
        int length = count == 0 ? 0 : count * diameter + (count - 1) * indicator.getPadding();
        int width = length + getPaddingLeft() + getPaddingRight();
        int height = diameter + getPaddingTop() + getPaddingBottom();
        // Nothing in this stub sets the orientation, so the dots are always laid out horizontally,
        // whereas the library can lay them out vertically.
        if (indicator.getOrientation() == Orientation.VERTICAL) {
            width = diameter + getPaddingLeft() + getPaddingRight();
            height = length + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = indicator.getCount();
        int radius = indicator.getRadius();
        int step = radius * 2 + indicator.getPadding();
        boolean horizontal = indicator.getOrientation() == Orientation.HORIZONTAL;
        int length = count == 0 ? 0 : count * radius * 2 + (count - 1) * indicator.getPadding();
        // The row is centred in the space between the paddings.
        float startX = horizontal
                ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - length) / 2f + radius
                : getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float startY = horizontal
                ? getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - length) / 2f + radius;
        fillPaint.setColor(indicator.getSelectedColor());
        strokePaint.setColor(indicator.getUnselectedColor());
        strokePaint.setStrokeWidth(indicator.getStroke());
        for (int i = 0; i < count; i++) {
            float x = horizontal ? startX + i * step : startX;
            float y = horizontal ? startY : startY + i * step;
            if (i == indicator.getSelectedPosition()) {
                canvas.drawCircle(x, y, radius, fillPaint);
            } else {
                canvas.drawCircle(x, y, radius - indicator.getStroke() / 2f, strokePaint);
            }
        }
    }
}
