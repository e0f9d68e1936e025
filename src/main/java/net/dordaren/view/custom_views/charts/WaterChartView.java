/*
 * Turns the inherited chart data into a column chart. initialize builds the paints and the offsets
 * that depend only on resources and padding. updateLayout reads the data, getWidth() and
 * getHeight(), and computes the column geometry and the vertical scale. From those it fills cached
 * lists of lines, texts, rectangles, paths, circles and icons. drawContent only replays those
 * lists, so it shows nothing until updateLayout has run. valueToY is the one value-to-pixel
 * mapping, and it shares topOffset, chartHeight and data.maxValue with updateLayout.
 */
package net.dordaren.view.custom_views.charts;

import app.chart.ChartLine;
import app.chart.ChartRect;
import app.chart.ChartView;
import app.chart.CircleParams;
import chart.IconParams;
import app.chart.PathParams;
import app.chart.TextParams;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import net.dordaren.R;
import app.util2.ViewUtils;
import app.util2.DrawableUtils;

/**
 * Water chart with one column per value, horizontal grid lines, side value labels, an optional
 * minimum-target band and line, group separators, and optional highlight markers. Drawing only
 * uses the items cached by updateLayout().
 */
public class WaterChartView extends ChartView<WaterChartView.ChartData> {

    /**
     * Stroke width shared by the grid lines; each bar's top is raised by half of it so the bar
     * reaches the grid line it ends on.
     */
    public int strokeWidth;
    public int leftOffset;
    public int rightOffset;
    public int labelGap;
    public int labelPadding;
    public int topOffset;
    public int bottomOffset;
    public int bottomPadding;

    /**
     * Height of the plot area, measured from topOffset down to the zero row. It is what remains
     * after the bottom labels and any marker row are reserved.
     */
    public float chartHeight;
    public float chartWidth;

    public Paint centerTextPaint;
    public Paint leftTextPaint;
    public Paint gridPaint;
    public Paint zeroLinePaint;
    public Paint barBackgroundPaint;
    public Paint dashedLinePaint;
    public Paint groupTextPaint;
    public Paint positiveBarPaint;
    public Paint negativeBarPaint;

    public int positiveColor;
    public int negativeColor;
    public ArgbEvaluator colorEvaluator;

    /**
     * Set together so that itemsCount columns plus itemsCount - 1 gaps exactly fill the width
     * between leftOffset and rightOffset.
     */
    public float columnWidth;
    public float columnGap;

    // cached values
    public ArrayList<ChartLine> gridLines;
    /**
     * Holds the horizontal line at the minValue level, not at zero; stays null unless minValue is
     * positive.
     */
    public ChartLine zeroLine;
    public ArrayList<TextParams> textLabels;
    public ArrayList<ChartRect> backgroundRects;
    public ArrayList<Pair<ChartRect, Paint>> gradientBars;
    public ArrayList<PathParams> dashedPaths;
    public ArrayList<CircleParams> markers;
    public ArrayList<IconParams> icons;
    /**
     * Capped at 80% of columnWidth so a marker never grows wider than its column.
     */
    public int markerRadius;
    public int textHeight;

    public WaterChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Offsets that depend on the data or on the view size are left for updateLayout.
     */
    @Override
    public final void initialize(Context context) {
        strokeWidth = DrawableUtils.getDimensionPixels(R.dimen.chart_stroke_width, context);

        centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerTextPaint.setColor(getResources().getColor(R.color.Gray02));
        centerTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.chart_water_text_size));
        centerTextPaint.setTextAlign(Paint.Align.CENTER);

        leftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftTextPaint.setColor(getResources().getColor(R.color.Gray02));
        leftTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.chart_water_text_size));
        leftTextPaint.setTextAlign(Paint.Align.LEFT);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(getResources().getColor(R.color.Gray09));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(strokeWidth);

        zeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        zeroLinePaint.setColor(getResources().getColor(R.color.Green01));
        zeroLinePaint.setStyle(Paint.Style.STROKE);
        zeroLinePaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.chart_water_zero_line_stroke_width));

        barBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barBackgroundPaint.setColor(getResources().getColor(R.color.Green05));

        // Left and bottom offsets take the padding only once, here; top and right offsets are
        // recomputed on every updateLayout().
        leftOffset = getPaddingLeft() + context.getResources().getDimensionPixelSize(R.dimen.chart_water_left_offset);
        labelGap = context.getResources().getDimensionPixelSize(R.dimen.chart_water_side_text_gap);
        labelPadding = context.getResources().getDimensionPixelSize(R.dimen.chart_water_label_padding);

        bottomOffset = getPaddingBottom() + context.getResources().getDimensionPixelSize(R.dimen.chart_water_bottom_offset);
        bottomPadding = getPaddingBottom();

        positiveColor = ContextCompat.getColor(context, R.color.Green01);
        negativeColor = ContextCompat.getColor(context, R.color.Orange01);
        colorEvaluator = new ArgbEvaluator();

        dashedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.chart_stroke_width));
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[] {
                ViewUtils.dpToPx(5, context), ViewUtils.dpToPx(4, context)
        }, ViewUtils.dpToPx(2, context)));
        dashedLinePaint.setColor(ContextCompat.getColor(context, R.color.Green01));

        groupTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        groupTextPaint.setColor(getResources().getColor(R.color.Gray02));
        groupTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.chart_water_text_size));
        groupTextPaint.setTextAlign(Paint.Align.CENTER);
        groupTextPaint.setColor(ContextCompat.getColor(context, R.color.Green01));

        positiveBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        positiveBarPaint.setColor(ContextCompat.getColor(context, R.color.Green));

        negativeBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        negativeBarPaint.setColor(ContextCompat.getColor(context, R.color.Gray09));
    }

    /**
     * Draw order sets the stacking: the min-value band first, then grid, labels, bars, group
     * separators, the min line, and markers with icons on top. Each list stays null until the
     * first updateLayout, hence the null checks.
     */
    @Override
    public final void drawContent(Canvas canvas) {
        if (backgroundRects != null) {
            for (ChartRect rect : backgroundRects) {
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, rect.paint);
            }
        }

        if (gridLines != null) {
            for (ChartLine item : gridLines) {
                canvas.drawLine(item.startX, item.startY, item.stopX, item.stopY, item.paint);
            }
        }

        if (textLabels != null) {
            for (TextParams item : textLabels) {
                canvas.drawText(String.valueOf(item.text), item.x, item.y, item.paint);
            }
        }

        if (gradientBars != null) {
            for (Pair<ChartRect, Paint> rectPair : gradientBars) {
                ChartRect rect = rectPair.first;
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, rectPair.second);
            }
        }

        if (dashedPaths != null) {
            for (PathParams path : dashedPaths) {
                canvas.drawPath(path.path, path.paint);
            }
        }

        if (zeroLine != null) {
            canvas.drawLine(zeroLine.startX, zeroLine.startY, zeroLine.stopX, zeroLine.stopY, zeroLine.paint);
        }

        if (markers != null) {
            for (CircleParams marker : markers) {
                canvas.drawCircle(marker.x, marker.y, marker.radius, marker.paint);
            }
        }

        if (icons != null) {
            for (IconParams icon : icons) {
                // Every icon holds the same drawable instance, so its bounds must be set right
                // before each draw.
                icon.drawable.setBounds(icon.left, icon.top, icon.right, icon.bottom);
                icon.drawable.draw(canvas);
            }
        }
    }

    /**
     * Rebuilds every cached list from the data and the current size. Fresh lists are allocated
     * first, so items from a previous layout are never drawn again.
     */
    @Override
    public final void updateLayout() {
        // Initialize cached items
        gridLines = new ArrayList<>();
        zeroLine = null;
        textLabels = new ArrayList<>();
        backgroundRects = new ArrayList<>();
        gradientBars = new ArrayList<>();
        dashedPaths = new ArrayList<>();
        markers = new ArrayList<>();
        icons = new ArrayList<>();

        ChartData chartData = data;

        float widthRatio;
        int itemsCount = chartData.values.size();

        // Columns get thinner as the count grows: 8 items use 70% of the width for columns, 15
        // items 60%, and 25 items 50%; the rest becomes gaps.
        if (itemsCount > 20) {
            widthRatio = 0.5f;
        } else if (itemsCount > 10) {
            widthRatio = 0.6f;
        } else {
            widthRatio = 0.7f;
        }

        // Only a non-empty group label counts; a list of empty strings keeps the smaller top
        // offset, because nothing will be drawn above the grid.
        boolean groupLabelsArePresent = false;
        if (chartData.groupLabels != null) {
            for(String item: chartData.groupLabels) {
                if (item.equals("")) {
                    continue;
                }
                groupLabelsArePresent = true;
                break;
            }
        }
        if (groupLabelsArePresent) {
            topOffset = getPaddingTop() + DrawableUtils.getDimensionPixels(R.dimen.chart_water_top_offset_with_group_labels, getContext());
        } else {
            topOffset = getPaddingTop() + DrawableUtils.getDimensionPixels(R.dimen.chart_water_top_offset_without_group_labels, getContext());
        }

        // Calculate right offset to fit side label text
        Rect maxSideTextBounds = new Rect();
        Rect textBounds = new Rect();
        // Measures only the widest side label, skipping "|" placeholders, to reserve room on the
        // right.
        for (String label : chartData.sideLabels) {
            if (!"|".equals(label)) {
                // find the longest text
                leftTextPaint.getTextBounds(label, 0, label.length(), textBounds);
                if (maxSideTextBounds.width() < textBounds.width()) {
                    maxSideTextBounds = new Rect(textBounds);
                }
            }
        }
        // The reserved right margin is the widest label plus the gap and 2dp, but never less than
        // the dimension minimum.
        rightOffset = getPaddingRight() + Math.max(
                maxSideTextBounds.width() + labelGap + ViewUtils.dpToPx(2, getContext()),
                DrawableUtils.getDimensionPixels(R.dimen.chart_water_right_offset, getContext()));

        // Example: with 600 px available and 10 items at 0.7, columnWidth is 42, columnGap is (600
        // - 420) / 9 = 20, and chartWidth is 420 + 180 = 600.
        columnWidth = (getWidth() - rightOffset - leftOffset) * widthRatio / itemsCount;
        columnGap = itemsCount > 1
                ? (getWidth() - rightOffset - leftOffset - columnWidth * itemsCount) / (itemsCount - 1)
                : 0f;
        chartWidth = Math.round(columnWidth * itemsCount + columnGap * (itemsCount - 1));

        // The truncated radius is used both to size the marker row and to draw the circles.
        markerRadius = (int) Math.min(columnWidth * 0.8f, DrawableUtils.getDimensionPixels(R.dimen.chart_water_marker_radius, getContext()));

        // The bounds of "M" give an approximate text line height, which is reserved for the bottom
        // labels and offsets the marker row.
        centerTextPaint.getTextBounds("M", 0, 1, textBounds);
        textHeight = textBounds.height();

        // Available space is a view height excluding offsets and labels
        chartHeight = getHeight() - topOffset - bottomPadding - textHeight;
        // With highlights, the plot also gives up a marker diameter plus two paddings; without
        // them, only one padding.
        if (chartData.highlights != null) {
            chartHeight -= 2 * markerRadius + 2 * labelPadding;
        } else {
            chartHeight -= labelPadding;
        }

        // Height between horizontal grid lines
        int stepY = Math.round(chartHeight / (chartData.pointCount - 1));

        // Prepare horizontal grid lines
        for (int i = 0; i < chartData.pointCount; i++) {
            // stepY is rounded to whole pixels, so the last line can sit a pixel or so off from
            // valueToY(0). Example: chartHeight 400 and pointCount 5 put lines at topOffset + 0,
            // 100, 200, 300 and 400.
            float y = (float) i * stepY + topOffset;
            gridLines.add(new ChartLine(leftOffset, y, leftOffset + chartWidth, y, gridPaint));
        }

        // Prepare minimum value line
        if (chartData.minValue > 0) {
            // Needs chartHeight and topOffset, which are already final at this point.
            float y = valueToY(chartData.minValue);
            zeroLine = new ChartLine(leftOffset, y, leftOffset + chartWidth, y, zeroLinePaint);
        }

        // Prepare main labels
        int labelsCount = chartData.labels.size();
        float stepX = columnWidth + columnGap;
        float startX = columnWidth / 2f + leftOffset;
        float y = getHeight() - bottomOffset;
        for (int i = 0; i < labelsCount; i++) {
            String label = chartData.labels.get(i);
            if ("|".equals(label) || "".equals(label)) {
                continue;
            }
            float x = startX + (float) i * stepX;
            textLabels.add(new TextParams(String.valueOf(label), x, y, centerTextPaint));
        }

        // Prepare side labels
        int sideLabelCount = chartData.sideLabels.size();
        // Side label i marks the value i * maxValue / (pointCount - 1), counting up from the
        // bottom. Example: maxValue 100 and pointCount 5 give 0, 25, 50, 75 and 100.
        float labelStepValue = chartData.maxValue / (chartData.pointCount - 1);
        float x =  getWidth() - rightOffset + labelGap;

        // Draw values for all horizontal lines
        for (int i = 0; i < sideLabelCount; i++) {
            String label = chartData.sideLabels.get(i);

            if ("|".equals(label)) {
                continue;
            }

            // Text position in center of corresponding grid line
            float valueY = valueToY((float) i * labelStepValue);
            // ascent is negative, so subtracting half of (descent + ascent) lowers the baseline
            // until the text's middle sits on the grid line.
            textLabels.add(new TextParams(label, x, valueY - (leftTextPaint.descent() + leftTextPaint.ascent()) / 2f, leftTextPaint));
        }

        // Group labels use a baseline just labelPadding below the view top, inside the space the
        // larger top offset reserves.
        float chartLabel_y = labelPadding;
        float range_labelsStep = columnWidth + columnGap;
        // Starting at columnWidth + columnGap / 2 puts group label i in the middle of the gap
        // after column i. Example: with columnWidth 42 and gap 20, index 0 sits 52 px right of
        // leftOffset.
        float range_labelsStart = columnWidth + columnGap / 2f;

        if (chartData.groupLabels != null) {
            for (int i = 0; i < chartData.groupLabels.size(); i++) {
                String label = chartData.groupLabels.get(i);

                if ("".equals(label)) {
                    continue;
                }

                float dataItem_x = range_labelsStart + (float) i * range_labelsStep + leftOffset;
                textLabels.add(new TextParams(label, dataItem_x, chartLabel_y, groupTextPaint));

                Path path = new Path();
                // The separator runs from the plot's bottom row up to topOffset, at the same x as
                // its group label.
                path.moveTo(dataItem_x, chartHeight + topOffset);
                path.lineTo(dataItem_x, topOffset);
                dashedPaths.add(new PathParams(path, dashedLinePaint));
            }
        }

        if (chartData.minValue > 0) {
            // The band covers each column's width, from the zero row up to the minValue row, and
            // is drawn beneath the bars.
            int rectTop = valueToY(0);
            int rectBottom = valueToY(chartData.minValue);
            float startBarX = leftOffset;
            float stepBarX = columnWidth + columnGap;
            for (int i = 0; i < chartData.values.size(); i++) {
                float left = startBarX + (float) i * stepBarX;
                backgroundRects.add(new ChartRect(left, rectTop, left + columnWidth, rectBottom, barBackgroundPaint));
            }
        }

        // Prepare data items
        for (int i = 0; i < chartData.values.size(); i++) {
            float value = chartData.values.get(i);

            // Float.MIN_VALUE marks a value with no bar, though its column slot still counts
            // toward the x positions.
            if (Float.MIN_VALUE == value) {
                continue;
            }

            // Bar spans from zero to the value, raised by half the stroke width
            int bottom = valueToY(0);
            // Bars grow upward from the zero row; the larger the value, the smaller the y that
            // valueToY returns.
            int top = valueToY(value);
            top -= strokeWidth / 2;

            // Calculate x position
            float left = leftOffset + (float) i * (columnWidth + columnGap);
            float right = left + columnWidth;

            // The end colour moves from positiveColor toward negativeColor in proportion to value
            // / maxValue. Example: a value of 50 against a max of 100 ends halfway between green
            // and orange.
            float coeff = value / chartData.maxValue;
            int endColor = (int) colorEvaluator.evaluate(coeff, positiveColor, negativeColor);

            Paint gradientPaint = new Paint();
            // The gradient runs diagonally from the bottom-left to the top-right of the bar, so
            // only the top-right corner reaches endColor.
            gradientPaint.setShader(new LinearGradient(left, bottom, right, top, positiveColor, endColor, Shader.TileMode.MIRROR));
            gradientBars.add(new Pair<ChartRect, Paint>(new ChartRect(left, bottom, right, top, null), gradientPaint));
        }

        if (chartData.highlights != null) {
            Drawable iconDrawable = DrawableUtils.getTintedDrawableByResId(R.drawable.ic_faucet, R.color.White, getContext());

            // Draw markers with icons below the columns
            for (int i = 0; i < chartData.highlights.size(); i++) {
                // The marker row sits above the bottom labels: one text height plus padding above
                // the label baseline.
                int markerY = getHeight() - bottomOffset - textHeight - labelPadding;
                float valueLeft = leftOffset + (float) i * (columnWidth + columnGap);
                float valueRight = valueLeft + columnWidth;
                float middleX = (valueRight - valueLeft) / 2f + valueLeft;

                // The centre is markerY - markerRadius, so the circle's bottom touches markerY; a
                // true highlight uses the green paint, otherwise the grey one.
                markers.add(new CircleParams(middleX, markerY - markerRadius * 2 + markerRadius, markerRadius,
                        chartData.highlights.get(i) ? positiveBarPaint : negativeBarPaint));

                // The icon is a square of side 2 * iconSize centred on the marker. Example: a
                // radius of 20 gives a 20 px icon inside a 40 px circle.
                int iconSize = Math.round(markerRadius / 2f);
                int iconTop = Math.round(markerY - markerRadius * 2 + markerRadius - iconSize);
                int iconBottom = Math.round(markerY - markerRadius * 2 + markerRadius + iconSize);
                icons.add(new IconParams(iconDrawable, (int) (middleX - iconSize), iconTop, (int) (middleX + iconSize), iconBottom));
            }
        }
    }

    /**
     * Maps 0 to topOffset + chartHeight and maxValue to topOffset. Example: topOffset 30,
     * chartHeight 400, maxValue 100 and value 25 give 30 + round(400 - 100) = 330.
     */
    public final int valueToY(float value) {
        return topOffset + Math.round(chartHeight - value * chartHeight / data.maxValue);
    }

    /**
     * sideLabels are listed from the bottom grid line upward, and groupLabels and highlights are
     * indexed by column.
     */
    public static final class ChartData implements app.chart.ChartData {
        public float minValue;

        public float maxValue;

        public List<String> sideLabels;

        public List<String> labels;

        public List<String> groupLabels;

        public List<Float> values;

        public List<Boolean> highlights;

        public int pointCount;

        /**
         * Requires maxValue > 0 because valueToY and the colour ratio both divide by it. It also
         * requires at least as many values as labels, so each label has a column under it.
         */
        @Override
        public boolean isValid() {
            return minValue >= 0f && pointCount > 0 && maxValue > 0f && values.size() >= labels.size()
                    && (highlights == null || highlights.size() == values.size());
        }
    }
}
