/*
 * Draws a line chart over a grid of columns and rows from ScaleChartView.ChartData. updateLayout
 * turns the data and the view size into lists of ready-to-draw lines, paths, labels and circles.
 * drawContent then replays them in a fixed order, so later layers cover earlier ones: grid,
 * labels, fill, line, milestone markers, target line, points. initialize creates paints and
 * paddings that updateLayout reads, so it must run first. valueToY maps a value to a vertical
 * pixel offset used by the line, fill, points and target line. Float.MIN_VALUE marks a missing
 * value or an absent target.
 */
package net.dordaren.view.custom_views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dordaren.R;

import app.store.ExerciseItem;

import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import color.ColorBlender;

import app.chart.ChartView;
import app.chart.ChartData;
import app.chart.CircleParams;
import app.chart.TextParams;
import app.chart.ChartLine;
import app.chart.PathParams;

public class ScaleChartView extends ChartView<ScaleChartView.ChartData> {

    public Paint labelPaint;
    public Paint milestoneLabelPaint;
    public Paint rowLabelPaint;

    public int leftPadding;
    public int rightPadding;
    public int topPadding;
    public int bottomPadding;

    public int verticalLabelOffset;
    public int bottomLabelPadding;
    public int topLabelPadding;
    public int emphasizedLineWidth;
    public Paint guidelinePaint;
    public Paint lineStrokePaint;
    public Paint targetPaint;
    public float innerPointRadius;

    /**
     * Pixel sizes of the plot area, set in updateLayout and read by valueToY, so valueToY gives 0
     * until a layout has run.
     */
    public float plotHeight;
    public float plotWidth;
    public float columnWidth;

    public int transparentColor;

    public ScaleChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initialize(Context context) {
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(getResources().getColor(R.color.chart_label));
        labelPaint.setTextSize(DrawableUtils.getDimensionPixels(R.dimen.font_size_chart_label, context));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        milestoneLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        milestoneLabelPaint.setColor(getResources().getColor(R.color.chart_label));
        milestoneLabelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));
        milestoneLabelPaint.setTextAlign(Paint.Align.CENTER);

        rowLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rowLabelPaint.setColor(getResources().getColor(R.color.chart_label));
        rowLabelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));
        rowLabelPaint.setTextAlign(Paint.Align.LEFT);

        guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidelinePaint.setColor(getResources().getColor(R.color.chart_guidelines));
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.chart_guideline_width));

        dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.chart_guideline_width));
        // Dashes are 5 dp long with 4 dp gaps, starting 2 dp into the pattern; the color is set
        // from the data in updateLayout.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{ViewUtils.dpToPx(5, context), ViewUtils.dpToPx(4, context)}, ViewUtils.dpToPx(2, context)));

        leftPadding = context.getResources().getDimensionPixelSize(R.dimen.chart_left_padding);
        verticalLabelOffset = context.getResources().getDimensionPixelSize(R.dimen.chart_vertical_label_offset);
        bottomLabelPadding = context.getResources().getDimensionPixelSize(R.dimen.chart_bottom_label_padding);
        topLabelPadding = context.getResources().getDimensionPixelSize(R.dimen.chart_top_label_padding);
        bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.chart_bottom_padding);

        emphasizedLineWidth = context.getResources().getDimensionPixelSize(R.dimen.chart_emphasized_line_width);
        outerPointRadius = ViewUtils.dpToPx(4, context);
        innerPointRadius = ViewUtils.dpToPx(2, context);

        transparentColor = context.getColor(R.color.transparent);
    }

    @Override
    public final void drawContent(Canvas canvas) {

        // Each list is null until the first updateLayout, hence the checks.
        if (gridLines != null) {
            for (ChartLine l : gridLines) {
                canvas.drawLine(l.startX, l.startY, l.stopX, l.stopY, l.paint);
            }
        }

        if (textLabels != null) {
            for (TextParams e : textLabels) {
                canvas.drawText((String) e.text, e.x, e.y, e.paint);
            }
        }

        // The fill is drawn before the segments so the line stays on top of it.
        if (fillArea != null) {
            canvas.drawPath(fillArea.first, fillArea.second);
        }

        if (chartSegments != null) {
            for (ChartLine l : chartSegments) {
                canvas.drawLine(l.startX, l.startY, l.stopX, l.stopY, l.paint);
            }
        }

        if (guidePaths != null) {
            for (PathParams p : guidePaths) {
                canvas.drawPath(p.path, p.paint);
            }
        }

        if (targetLine != null) {
            canvas.drawLine(targetLine.startX, targetLine.startY, targetLine.stopX, targetLine.stopY, targetLine.paint);
        }

        // Each point adds its outer fill circle before its inner center circle, so it appears as a
        // center dot ringed in the fill color.
        if (pointMarkers != null) {
            for(CircleParams c : pointMarkers) {
                canvas.drawCircle(c.x, c.y, c.radius, c.paint);
            }
        }
    }

    public Paint dashedPaint;
    public ArrayList<ChartLine> gridLines;
    public ArrayList<PathParams> guidePaths;
    public ArrayList<TextParams> textLabels;

    public ArrayList<ChartLine> chartSegments;
    public Pair<Path, Paint> fillArea;

    public ArrayList<CircleParams> pointMarkers;
    public Paint pointFillPaint;
    public Paint pointCenterPaint;
    public float outerPointRadius;
    public ChartLine targetLine;

    @Override
    public final void updateLayout() {
        // Every layout starts from fresh lists, so repeated layouts do not pile up shapes.
        gridLines = new ArrayList<>();
        guidePaths = new ArrayList<>();
        textLabels = new ArrayList<>();
        chartSegments = new ArrayList<>();
        fillArea = null;
        pointMarkers = new ArrayList<>();
        targetLine = null;

        Context context = getContext();

        lineStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // lineColor, fillColor and gradientStartColor are color resource ids, resolved through
        // getColor.
        lineStrokePaint.setColor(context.getColor(data.lineColor));
        lineStrokePaint.setStyle(Paint.Style.STROKE);

        targetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        targetPaint.setColor(context.getColor(data.lineColor));
        targetPaint.setStyle(Paint.Style.STROKE);
        targetPaint.setStrokeWidth(emphasizedLineWidth);

        pointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointFillPaint.setColor(context.getColor(data.fillColor));
        pointFillPaint.setStyle(Paint.Style.FILL);

        pointCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointCenterPaint.setColor(context.getColor(R.color.foreground_element));
        pointCenterPaint.setStyle(Paint.Style.FILL);

        dashedPaint.setColor(context.getColor(data.lineColor));

        milestoneLabelPaint.setColor(context.getColor(data.lineColor));

        // The widest row label sets the right padding below; "|" entries are skipped because no
        // text is drawn for them.
        Rect maxRowLabelSize = new Rect();
        Rect bounds = new Rect();

        for (String label : data.rowLabels) {
            // "|" marks a row without a label
            if ("|".equals(label)) {
                continue;
            }
            rowLabelPaint.getTextBounds(label, 0, label.length(), bounds);

            if (maxRowLabelSize.width() < bounds.width()) {
                maxRowLabelSize = new Rect(bounds);
            }
        }

        boolean hasMilestones = false;

        // Any non-empty milestone reserves the taller top padding that leaves room for milestone
        // labels.
        if (data.milestones != null) {
            for (String milestone : data.milestones) {
                if (!milestone.equals("")) {
                    hasMilestones = true;
                    break;
                }
            }
        }

        if (hasMilestones) {
            topPadding = DrawableUtils.getDimensionPixels(R.dimen.chart_top_padding_with_milestones, getContext());
        } else {
            topPadding = DrawableUtils.getDimensionPixels(R.dimen.chart_top_padding, getContext());
        }

        int rowLabelTotalWidth = maxRowLabelSize.width() + verticalLabelOffset;
        int additionalRoom = ViewUtils.dpToPx(2, getContext());

        // Example: a 40 px label, an 8 px offset and 2 dp as 6 px give 54 px, unless the minimum
        // right padding is larger.
        rightPadding = Math.max(rowLabelTotalWidth + additionalRoom, DrawableUtils.getDimensionPixels(R.dimen.chart_min_right_padding, getContext()));

        plotWidth = getWidth() - rightPadding - leftPadding;
        plotHeight = getHeight() - topPadding - bottomPadding;

        // There are size - 1 gaps, so the first column sits on the plot's left edge and the last
        // on its right edge; isValid requires at least two column labels.
        columnWidth = plotWidth / (data.columnLabels.size() - 1);

        // Thinner line for dense data sets
        lineStrokePaint.setStrokeWidth(DrawableUtils.getDimensionPixels(
                data.values.size() > 90
                        ? R.dimen.chart_emphasized_line_width_half
                        : R.dimen.chart_emphasized_line_width,
                getContext()));

        for (int col = 0; col < data.columnLabels.size(); col++) {
            // An empty label suppresses the grid line; "|" still gets a line but no text.
            if ("".equals(data.columnLabels.get(col))) {
                continue;
            }

            gridLines.add(new ChartLine(leftPadding + col * columnWidth, plotHeight + topPadding, leftPadding + col * columnWidth, topPadding, guidelinePaint));
        }

        // rowCount lines spread evenly from the top edge (row 0) to the bottom edge; isValid keeps
        // rowCount above 1.
        float rowSpacing = plotHeight / (data.rowCount - 1);

        for (int row = 0; row < data.rowCount; row++) {
            gridLines.add(new ChartLine(leftPadding, topPadding + row * rowSpacing, leftPadding + plotWidth, topPadding + row * rowSpacing, guidelinePaint));
        }

        // Create labels for columns
        float columnLabelY = getHeight() - bottomLabelPadding;

        for (int col = 0; col < data.columnLabels.size(); col++) {
            String label = data.columnLabels.get(col);

            if ("|".equals(label) || "".equals(label)) {
                continue;
            }

            float labelX = leftPadding + col * columnWidth;
            textLabels.add(new TextParams(label, labelX, columnLabelY, labelPaint));
        }

        // Create labels for rows
        float verticalLabelStep = plotHeight / (data.rowLabels.size() - 1);
        for (int row = 0; row < data.rowLabels.size(); row++) {
            String label = data.rowLabels.get(row);

            if ("|".equals(label)) {
                continue;
            }

            float labelX = getWidth() - rightPadding + verticalLabelOffset;
            float labelY = topPadding + plotHeight - row * verticalLabelStep;

            // ascent is negative, so with ascent -30 and descent 8 the offset is -11 and the
            // baseline moves 11 px below the line, centring the text on it.
            float offset = (rowLabelPaint.descent() + rowLabelPaint.ascent()) / 2f;

            textLabels.add(new TextParams(label, labelX, labelY - offset, rowLabelPaint));
        }

        // Milestone labels sit at a fixed height from the view's top, inside the top padding above
        // the plot.
        float milestoneLabelHeight = topLabelPadding;
        for (int col = 0; data.milestones != null && col < data.milestones.size(); col++) {
            String label = data.milestones.get(col);
            if ("".equals(label)) {
                continue;
            }

            Path path = new Path();
            path.moveTo(leftPadding + col * columnWidth, plotHeight + topPadding);
            path.lineTo(leftPadding + col * columnWidth, topPadding);

            guidePaths.add(new PathParams(path, dashedPaint));

            float labelX = leftPadding + col * columnWidth;
            // A centred milestone label within 10 px of the left edge is moved right by 4 dp so
            // less of it hangs past the plot edge.
            if (Math.abs(labelX - leftPadding) < 10) {
                labelX += ViewUtils.dpToPx(4, getContext());
            }

            textLabels.add(new TextParams(label, labelX, milestoneLabelHeight, milestoneLabelPaint));
        }

        // Each present value joins the previous present value, so a run of missing values is
        // bridged by one straight segment.
        int lastChartPoint = -1;
        float lastVal = -1;
        for (int col = 0; col < data.values.size(); col++) {
            float val = data.values.get(col);

            if (Float.MIN_VALUE == val) {
                continue;
            }

            if (lastChartPoint != -1) {
                chartSegments.add(
                        new ChartLine(
                                leftPadding + lastChartPoint * columnWidth,
                                topPadding + valueToY(lastVal),
                                leftPadding + col * columnWidth,
                                topPadding + valueToY(val),
                                lineStrokePaint));
            }

            lastChartPoint = col;
            lastVal = val;
        }

        // Draw fill

        Paint fill = new Paint();

        // gradientStartColor is resolved as a resource while gradientEndColor is used as a color
        // value; each is blended with transparent at 0.25.
        int absoluteGradientStartColor = ColorBlender.blend(0.25f, getContext().getColor(data.gradientStartColor), transparentColor);
        int absoluteGradientEndColor = ColorBlender.blend(0.25f, data.gradientEndColor, transparentColor);

        // The gradient spans from the view top to the plot bottom, so its start lies in the top
        // padding rather than at the plot's top.
        fill.setShader(new LinearGradient(0, 0, 0, topPadding + plotHeight, absoluteGradientStartColor, absoluteGradientEndColor, Shader.TileMode.MIRROR));

        fillArea = null;

        // With fewer than two present values there are no segments and no fill.
        if (!chartSegments.isEmpty()) {
            Path path = new Path();

            ChartLine firstSegment = (ChartLine) chartSegments.get(0);
            ChartLine lastSegment = (ChartLine) ExerciseItem.getFromEnd(1, chartSegments);

            // The path starts on the baseline under the first segment, follows every segment,
            // drops to the baseline under the last segment's end and closes.
            path.moveTo(firstSegment.startX, topPadding + plotHeight);

            for (ChartLine l : chartSegments) {
                path.lineTo(l.startX, l.startY);
                path.lineTo(l.stopX, l.stopY);
            }

            path.lineTo(lastSegment.stopX, topPadding + plotHeight);
            path.close();

            fillArea = new Pair<>(path, fill);
        }

        if (data.showPoints) {
            for (int col = 0; col < data.values.size(); col++) {
                float val = data.values.get(col);
                if (Float.MIN_VALUE == val) {
                    continue;
                }

                boolean shouldDrawPoint;
                // The flags apply to index 0 and the last index, not to the first or last present
                // value; a missing value there is already skipped.
                if (col == 0) {
                    shouldDrawPoint = data.showFirstPoint;
                } else if (col == data.values.size() - 1) {
                    shouldDrawPoint = data.showLastPoint;
                } else {
                    shouldDrawPoint = true;
                }

                if (!shouldDrawPoint) {
                    continue;
                }

                float x = leftPadding + col * columnWidth;
                float y = topPadding + valueToY(val);

                pointMarkers.add(new CircleParams(x, y, outerPointRadius, pointFillPaint));
                pointMarkers.add(new CircleParams(x, y, innerPointRadius, pointCenterPaint));
            }
        }

        // The target is a horizontal line across the full plot width at the target value's height.
        if (Float.MIN_VALUE != data.targetValue) {
            float y = topPadding + valueToY(data.targetValue);
            targetLine = new ChartLine(leftPadding, y, leftPadding + plotWidth, y, targetPaint);
        }
    }

    // Maps a value to its vertical offset from the top of the plot area
    public final int valueToY(float val) {
        // The range is at least 1, so equal min and max never divide by zero. Example: min 0, max
        // 100, plotHeight 200 and val 25 give 200 / 100 * 75 = 150; the cast truncates toward
        // zero.
        float range = Math.max(1f, data.maxValue - data.minValue);

        return (int) (plotHeight / range * (data.maxValue - val));
    }

    public static final class ChartData implements app.chart.ChartData {

        public List<Float> values = Collections.emptyList();
        public int fillColor;
        public int lineColor;
        public int gradientStartColor;
        public int gradientEndColor;
        public boolean showPoints;
        public float minValue;
        public float maxValue;

        /**
         * The default Float.MIN_VALUE means no target line is drawn.
         */
        public float targetValue = Float.MIN_VALUE;

        /**
         * Number of horizontal grid lines; also the number of leading rowLabels that must exist.
         */
        public int rowCount;
        public List<String> rowLabels = Collections.emptyList();
        public List<String> columnLabels = Collections.emptyList();

        public boolean showFirstPoint = true;
        public boolean showLastPoint = true;
        public List<String> milestones = Collections.emptyList();

        @Override
        public final boolean isValid() {
            // These checks keep every divisor in updateLayout non-zero: rowCount - 1 for row
            // spacing, columnLabels.size() - 1 for column width, and rowLabels.size() - 1, at
            // least rowCount - 1, for the label step.
            return rowCount > 1 &&
                    values.size() >= columnLabels.size() &&
                    columnLabels.size() > 1 &&
                    rowCount <= rowLabels.size() &&
                    maxValue >= minValue;
        }
    }
}
