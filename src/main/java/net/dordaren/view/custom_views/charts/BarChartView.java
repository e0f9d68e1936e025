/*
 * Lays out and paints a vertical bar chart from a BarChartData. updateLayout turns the data and
 * the current view size into lists of precomputed grid lines, rectangles, text, wrapped labels,
 * dashed paths, circles and icons, and drawContent only replays those lists onto the canvas.
 * initialize must have run before updateLayout, because updateLayout recolors and measures with
 * the paints it creates. Every list is replaced on each updateLayout, so drawing always reflects
 * the last layout. Bar heights, the goal line, the backgrounds and the right-hand scale labels all
 * map values to pixels through valueToY.
 */
package net.dordaren.view.custom_views.charts;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;

import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import app.chart.ChartView;
import app.chart.CircleParams;
import app.chart.ChartData;
import app.chart.TextParams;
import app.chart.ChartLine;
import chart.IconParams;
import app.chart.PathParams;
import app.chart.ChartRect;
import app.chart.LabelLayout;

public class BarChartView extends ChartView<BarChartView.BarChartData> {

    public Paint labelPaint;
    public Paint rightLabelPaint;
    public Paint gridPaint;
    public Paint emphasizedLinePaint;
    public Paint backgroundPaint;
    public Paint guidelinePaint;
    public Paint milestonePaint;

    public Paint positivePaint;
    public Paint inactivePaint;

    public Paint selectedLabelPaint;
    public TextPaint labelTextPaint;
    public TextPaint selectedLabelTextPaint;

    /**
     * Radius of the tick circles under the bars, limited to 80% of the bar width and to a
     * dimension maximum.
     */
    public int tickRadius;

    /**
     * Bar gradient colors: each bar shades from startColor toward a color interpolated between
     * these two by value / maxValue.
     */
    public int startColor;
    public int endColor;

    /**
     * Height of the bounds of "M" in labelPaint, reserved below the plot for the bottom text row.
     */
    public int labelHeight;

    /**
     * Y of the last grid line; because the interval is rounded it can differ from valueToY(0),
     * e.g. plotHeight 301 with 4 grid lines gives 3 * 100 = 300 against 301.
     */
    public int gridEnd;

    public int guidelineWidth;

    /**
     * Pixel height of the value range: value 0 maps to plotTop + plotHeight and maxValue maps to
     * plotTop.
     */
    public float plotHeight;
    public int plotTop;
    public float plotWidth;

    public float barGap;
    public float barWidth;

    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;

    public int labelTopPadding;
    public int labelBottomPadding;
    public int verticalLabelOffset;

    public float labelMargin;
    public float labelOffset;
    public float labelSpacing;
    public float labelWidth;
    /**
     * Tallest wrapped bottom label; its height is reserved below the plot and subtracted from each
     * label's stored y when drawing.
     */
    public float maxLabelHeight;

    public ArgbEvaluator argbEvaluator;

    /**
     * Draw lists filled by updateLayout and read by drawContent; they stay null until the first
     * layout.
     */
    public ArrayList<ChartLine> gridLines;
    /**
     * Stays null when no goal line is shown.
     */
    public ChartLine goalLine;
    public ArrayList<TextParams> textLabels;
    public ArrayList<ChartRect> backgroundRects;
    public ArrayList<Pair<ChartRect, Paint>> gradientBars;
    public ArrayList<PathParams> guidelinePaths;

    public ArrayList<CircleParams> tickCircles;
    public ArrayList<IconParams> tickIcons;

    public ArrayList<LabelLayout> labelLayouts;

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void initialize(Context context) {
        // guidelineWidth is the grid stroke width and is also used in updateLayout to raise each
        // bar top by half a line.
        guidelineWidth = DrawableUtils.getDimensionPixels(R.dimen.chart_guideline_width, context);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(getResources().getColor(R.color.chart_label));
        labelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        rightLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightLabelPaint.setColor(getResources().getColor(R.color.chart_label));
        rightLabelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));
        rightLabelPaint.setTextAlign(Paint.Align.LEFT);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(getResources().getColor(R.color.light_gray));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(guidelineWidth);

        emphasizedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emphasizedLinePaint.setStyle(Paint.Style.STROKE);
        emphasizedLinePaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.chart_emphasized_line_width));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.paper_gray));

        // Left and bottom label paddings add fixed dimensions to the view's own padding, while
        // paddingBottom keeps the view padding alone.
        paddingLeft = getPaddingLeft() + context.getResources().getDimensionPixelSize(R.dimen.small_margin);
        verticalLabelOffset = context.getResources().getDimensionPixelSize(R.dimen.chart_vertical_label_offset);
        labelTopPadding = context.getResources().getDimensionPixelSize(R.dimen.chart_top_label_padding);
        labelBottomPadding = getPaddingBottom() + context.getResources().getDimensionPixelSize(R.dimen.chart_bottom_label_padding);
        paddingBottom = getPaddingBottom();

        argbEvaluator = new ArgbEvaluator();

        guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.chart_guideline_width));
        // Dashes of 5dp drawn and 4dp skipped, with the pattern starting 2dp in.
        guidelinePaint.setPathEffect(new DashPathEffect(new float[]{
                ViewUtils.dpToPx(5, context),
                ViewUtils.dpToPx(4, context),
        }, ViewUtils.dpToPx(2, context)));

        milestonePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        milestonePaint.setColor(getResources().getColor(R.color.chart_label));
        milestonePaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));
        milestonePaint.setTextAlign(Paint.Align.CENTER);

        positivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        positivePaint.setColor(context.getColor(R.color.positive));

        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setColor(context.getColor(R.color.light_gray));

        selectedLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedLabelPaint.setColor(getResources().getColor(R.color.chart_label));
        selectedLabelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));
        selectedLabelPaint.setTextAlign(Paint.Align.CENTER);
        selectedLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // These text paints get their color in updateLayout from data.barColor.
        labelTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        labelTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));

        selectedLabelTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        selectedLabelTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));
        selectedLabelTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        labelSpacing = ViewUtils.dpToPx(2, context);
        labelMargin = ViewUtils.dpToPx(6, context);

        labelOffset = ViewUtils.dpToPx(2, context);
    }


    /**
     * Painting order decides overlap: bar backgrounds, grid, text, wrapped bottom labels, bars,
     * milestone guidelines, goal line, tick circles, and finally tick icons over their circles.
     */
    @Override
    public final void drawContent(Canvas canvas) {
        if (backgroundRects != null) {
            for (ChartRect rect : backgroundRects) {
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, rect.paint);
            }
        }

        if (gridLines != null) {
            for (ChartLine line : gridLines) {
                canvas.drawLine(line.startX, line.startY, line.stopX, line.stopY, line.paint);
            }
        }

        if (textLabels != null) {
            for (TextParams params : textLabels) {
                canvas.drawText(String.valueOf(params.text), params.x, params.y, params.paint);
            }
        }

        if (labelLayouts != null) {
            for (LabelLayout layout : labelLayouts) {
                canvas.save();
                // A StaticLayout draws from its top-left corner, so the stored baseline y is
                // lifted by maxLabelHeight and both axes get the 2dp labelOffset field.
                canvas.translate(layout.params.x + labelOffset, layout.params.y - maxLabelHeight + labelOffset);
                layout.layout.draw(canvas);
                canvas.restore();
            }
        }

        if (gradientBars != null) {
            for (Pair<ChartRect, Paint> bar : gradientBars) {
                canvas.drawRect(bar.first.left, bar.first.top, bar.first.right, bar.first.bottom, bar.second);
            }
        }

        if (guidelinePaths != null) {
            for (PathParams params : guidelinePaths) {
                canvas.drawPath(params.path, params.paint);
            }
        }


        if (goalLine != null) {
            canvas.drawLine(goalLine.startX, goalLine.startY, goalLine.stopX, goalLine.stopY, goalLine.paint);
        }

        if (tickCircles != null) {
            for (CircleParams circle : tickCircles) {
                canvas.drawCircle(circle.x, circle.y, circle.radius, circle.paint);
            }
        }

        if (tickIcons != null) {
            for (IconParams icon : tickIcons) {
                // Bounds are set right before each draw because one tinted drawable instance is
                // shared by every tick icon.
                icon.drawable.setBounds(icon.left, icon.top, icon.right, icon.bottom);
                icon.drawable.draw(canvas);
            }
        }
    }

    @Override
    public final void updateLayout() {
        // Fresh lists and a null goal line ensure nothing from the previous data survives, such as
        // a goal line after the goal is disabled.
        gridLines = new ArrayList<>();
        goalLine = null;
        textLabels = new ArrayList<>();
        backgroundRects = new ArrayList<>();
        gradientBars = new ArrayList<>();
        guidelinePaths = new ArrayList<>();
        tickCircles = new ArrayList<>();
        tickIcons = new ArrayList<>();
        labelLayouts = new ArrayList<>();

        milestonePaint.setColor(data.barColor);
        guidelinePaint.setColor(data.barColor);
        emphasizedLinePaint.setColor(data.barColor);

        startColor = data.barColor;
        endColor = data.goalColor;

        labelTextPaint.setColor(startColor);
        selectedLabelTextPaint.setColor(data.barColor);

        // Bars take a smaller share of the width as counts grow: 8 values use 70%, 15 use 60%, 25
        // use 50%.
        int numValues = data.values.size();
        float widthPercent = 0.7f;
        if (numValues > 20) {
            widthPercent = 0.5f;
        } else if (numValues > 10) {
            widthPercent = 0.6f;
        }

        // The taller top padding is used only when at least one milestone string is non-empty.
        boolean hasMilestones = false;
        if (data.milestones != null) {
            for (String milestone : data.milestones) {
                if (!milestone.equals("")) {
                    hasMilestones = true;
                    break;
                }
            }
        }

        plotTop = hasMilestones
                ? getPaddingTop() + DrawableUtils.getDimensionPixels(R.dimen.chart_top_padding_with_milestones, getContext())
                : getPaddingTop() + DrawableUtils.getDimensionPixels(R.dimen.chart_top_padding, getContext());

        // Finds the widest right label, skipping "|" entries; rightBounds starts empty, so with no
        // measured labels its width is 0.
        Rect bounds = new Rect();
        Rect rightBounds = new Rect();
        for (String dString : data.rightLabels) {
            if (!"|".equals(dString)) {
                rightLabelPaint.getTextBounds(dString, 0, dString.length(), bounds);
                if (rightBounds.width() < bounds.width()) {
                    rightBounds = new Rect(bounds);
                }
            }
        }

        // Right padding fits the widest label plus its offset and 2dp, but never drops below the
        // minimum right padding dimension.
        paddingRight = getPaddingRight() + Math.max(
                rightBounds.width() + verticalLabelOffset + ViewUtils.dpToPx(2, getContext()),
                DrawableUtils.getDimensionPixels(R.dimen.chart_min_right_padding, getContext()));

        // Example: 300 px available, 10 values, 70% gives barWidth 21, gaps (300 - 210) / 9 = 10,
        // and plotWidth 300; the gap divides by count - 1, which isValid keeps positive.
        barWidth = ((float) getWidth() - paddingRight - paddingLeft) * widthPercent / data.values.size();
        barGap = (((float) getWidth() - paddingRight - paddingLeft) - barWidth * data.values.size()) / (data.values.size() - 1);
        plotWidth = Math.round(barWidth * data.values.size() + barGap * (data.values.size() - 1));

        tickRadius = (int) Math.min((barWidth * 0.8f), DrawableUtils.getDimensionPixels(R.dimen.bar_chart_goal_ticks_max_radius, getContext()));

        labelPaint.getTextBounds("M", 0, 1, bounds);
        labelHeight = bounds.height();

        maxLabelHeight = 0;
        labelLayouts = new ArrayList<>();
        if (data.bottomLabels != null) {
            labelWidth = barWidth * 0.9f;
            for (int i = 0; i < data.bottomLabels.size(); i++) {
                String label = data.bottomLabels.get(i);
                if (!TextUtils.isEmpty(label)) {
                    // This local labelOffset is the left x of bar i, not the 2dp field used in
                    // drawContent.
                    float labelOffset = i * (barWidth + barGap) + paddingLeft;
                    TextPaint labelTextPaint = i == data.selectedIndex
                            ? selectedLabelTextPaint : this.labelTextPaint;
                    // Each non-empty bottom label wraps centered inside 90% of the bar width, in
                    // bold when it is the selected index.
                    StaticLayout layout = new StaticLayout(label, labelTextPaint, Math.round(labelWidth), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
                    // The stored y is the view bottom minus labelSpacing; drawContent moves the
                    // layout up by maxLabelHeight from there.
                    TextParams params = new TextParams(label, labelOffset, getHeight() - labelSpacing, labelTextPaint);
                    labelLayouts.add(new LabelLayout(layout, params));

                    maxLabelHeight = Math.max(maxLabelHeight, layout.getHeight());
                }
            }
        }


        // Plot height is what remains after top padding, bottom padding and the text row; ticks
        // also reserve a circle diameter plus two label paddings, and bottom labels reserve their
        // tallest height plus a margin.
        plotHeight = getHeight() - plotTop - paddingBottom - labelHeight;
        if (data.ticks != null && !data.ticks.isEmpty()) {
            plotHeight -= tickRadius * 2.0f + labelTopPadding * 2;
        } else {
            plotHeight -= labelTopPadding;
        }

        if (data.bottomLabels != null) {
            plotHeight -= (maxLabelHeight + labelMargin);
        }
        // The grid step is rounded to whole pixels, so gridEnd and the lines sit at exact integer
        // positions.
        int intervalHeight = Math.round(plotHeight / (data.gridCount - 1));
        gridEnd = plotTop + (data.gridCount - 1) * intervalHeight;

        for (int i = 0; i < data.gridCount; i++) {
            gridLines.add(new ChartLine(paddingLeft, plotTop + i * intervalHeight, paddingLeft + plotWidth, plotTop + i * intervalHeight, gridPaint));
        }

        // The goal line needs both a positive goal and goalEnabled, and spans the full plot width.
        if (data.goalValue > 0 && data.goalEnabled) {
            goalLine = new ChartLine(paddingLeft, valueToY(data.goalValue), paddingLeft + plotWidth, valueToY(data.goalValue), emphasizedLinePaint);
        }

        int labelsNumber = data.labels.size();
        float barStep = barWidth + barGap;
        float labelsOffset = barWidth / 2;
        // Baseline for the bar labels: above the wrapped bottom labels when present, otherwise
        // labelBottomPadding above the view bottom.
        float labelsTop = data.bottomLabels != null
                ? getHeight() - maxLabelHeight - labelMargin
                : getHeight() - labelBottomPadding;

        for (int i = 0; i < labelsNumber; i++) {
            String label = data.labels.get(i);
            if (!"|".equals(label) && !"".equals(label)) {
                // x is the bar center, which labelPaint's CENTER alignment uses as the text
                // middle; "|" and "" leave that slot empty.
                float labelLeft = i * barStep + labelsOffset + paddingLeft;
                textLabels.add(new TextParams(String.valueOf(label), labelLeft, labelsTop, i == data.selectedIndex ? selectedLabelPaint : labelPaint));
            }
        }

        int rightStep = data.rightLabels.size();
        // Right label i sits at value i * maxValue / (gridCount - 1), so with maxValue 100 and 5
        // grid lines label 2 is at 50, the third line from the bottom.
        float valueStep = data.maxValue / (data.gridCount - 1);
        int labelRightLeft = getWidth() - paddingRight + verticalLabelOffset;
        for (int i = 0; i < rightStep; i++) {
            String label = data.rightLabels.get(i);
            if (!"|".equals(label)) {
                int y = valueToY(i * valueStep);
                // Ascent is negative, so subtracting half of descent + ascent moves the baseline
                // down to center the text on the grid line.
                float labelRightTop = y - (rightLabelPaint.descent() + rightLabelPaint.ascent()) / 2;
                textLabels.add(new TextParams(label, labelRightLeft, labelRightTop, rightLabelPaint));
            }
        }

        // Milestone i sits in the middle of the gap after bar i: its left edge plus barWidth plus
        // half a gap.
        float milestonesOffset = barGap / 2 + barWidth;

        for (int i = 0; data.milestones != null && i < data.milestones.size(); i++) {
            String label = data.milestones.get(i);
            if (!"".equals(label)) {
                float labelLeft = i * barStep + milestonesOffset + paddingLeft;
                textLabels.add(new TextParams(label, labelLeft, labelTopPadding, milestonePaint));

                // Each milestone gets a dashed vertical guideline from the plot bottom up to
                // plotTop, with its label at y labelTopPadding above it.
                Path path = new Path();
                path.moveTo(labelLeft, plotTop + plotHeight);
                path.lineTo(labelLeft, plotTop);
                guidelinePaths.add(new PathParams(path, guidelinePaint));
            }
        }

        // With a gradient, each bar slot gets a background track from maxValue down to the lower
        // of the zero line and the last grid line; otherwise a track from zero up to the goal is
        // drawn only when a goal is set.
        if (data.gradientEnabled) {
            int top = Math.max(valueToY(0f), gridEnd);
            int bottom = valueToY(data.maxValue);
            for (int i = 0; i < data.values.size(); i++) {
                float barLeft = i * barStep + paddingLeft;
                float barRight = barLeft + barWidth;
                backgroundRects.add(new ChartRect(barLeft, bottom, barRight, top, backgroundPaint));
            }
        } else if (data.goalValue > 0) {
            int yGoal = valueToY(0);
            int y = valueToY(data.goalValue);
            for (int i = 0; i < data.values.size(); i++) {
                float barLeft = i * barStep + paddingLeft;
                float barRight = barLeft + barWidth;
                backgroundRects.add(new ChartRect(barLeft, yGoal, barRight, y, backgroundPaint));
            }
        }

        for (int i = 0; i < data.values.size(); i++) {
            float value = data.values.get(i);
            // Float.MIN_VALUE marks a value without a bar
            if (Float.MIN_VALUE != value) {
                // Gradient bars start from the same lower base as their backgrounds so the two
                // line up.
                int y0 = data.gradientEnabled ? Math.max(valueToY(0f), gridEnd) : valueToY(0f);
                // The bar top is raised by half the guideline width, using integer division.
                int y1 = valueToY(value) - guidelineWidth / 2;
                float x0 = i * barStep + paddingLeft;
                float x1 = x0 + barWidth;
                // Example: value 50 of max 100 gives rate 0.5, so the bar shades from barColor to
                // the color halfway to goalColor along its diagonal; each bar needs its own Paint
                // because the shader depends on its coordinates.
                float rate = value / data.maxValue;
                int barColor = (int) argbEvaluator.evaluate(rate, startColor, endColor);
                Paint barPaint = new Paint();
                barPaint.setShader(new LinearGradient(x0, y0, x1, y1, startColor, barColor, Shader.TileMode.MIRROR));
                gradientBars.add(new Pair<>(new ChartRect(x0, y0, x1, y1, null), barPaint));
            }
        }

        if (data.ticks != null) {
            Drawable tick = DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_tick, R.color.white, getContext());
            for (int i = 0; i < data.ticks.size(); i++) {
                // Tick centers are tickRadius above this fixed y, centered on each bar; with
                // tickRadius 10 the white tick icon fills a 10 by 10 box inside its circle.
                int y0 = getHeight() - labelBottomPadding - labelHeight - labelTopPadding;
                float x0 = i * barStep + paddingLeft;
                float cx = x0 + (x0 + barWidth - x0) / 2;
                float cy = y0 - tickRadius * 2 + tickRadius;
                // True ticks use the positive paint, false ones the inactive gray.
                tickCircles.add(new CircleParams(cx, cy, tickRadius, data.ticks.get(i) ? positivePaint : inactivePaint));

                int iconRadius = Math.round(tickRadius / 2f);
                tickIcons.add(new IconParams(tick, (int) (cx - iconRadius), Math.round(cy - iconRadius), (int) (cx + iconRadius), Math.round(cy + iconRadius)));
            }
        }
    }

    public final int valueToY(float value) {
        // Example: plotHeight 200, plotTop 40, maxValue 100 maps 0 to 240, 25 to 190 and 100 to
        // 40; maxValue must be non-zero, which isValid requires.
        return Math.round(plotHeight - (value * plotHeight) / data.maxValue) + plotTop;
    }


    public static final class BarChartData implements ChartData {

        /**
         * One bar slot per entry; a Float.MIN_VALUE entry keeps its slot and background but draws
         * no bar.
         */
        public ArrayList<Float> values;

        public ArrayList<String> labels;
        /**
         * A "|" entry still takes a scale position but shows no text.
         */
        public ArrayList<String> rightLabels;
        public ArrayList<String> bottomLabels;
        public ArrayList<String> milestones;

        /**
         * Indexed like the bars: tick i is drawn under bar i.
         */
        public List<Boolean> ticks;

        public float maxValue;
        public int gridCount;

        public float goalValue;
        public boolean goalEnabled;
        public boolean gradientEnabled;

        public int barColor;
        public int goalColor;

        /**
         * -1 matches no index, so no label is bold.
         */
        public int selectedIndex = -1;

        /**
         * Requires a non-negative goal, at least two bars so the gap math has a non-zero divisor,
         * a positive grid count and maximum, and no more labels than bars.
         */
        @Override
        public final boolean isValid() {
            return goalValue >= 0
                    && values.size() > 1
                    && gridCount > 0
                    && maxValue > 0
                    && values.size() >= labels.size();
        }
    }
}
