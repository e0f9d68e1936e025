/*
 * Lays out a one-row distribution chart with one column per entry in valueList. An emoji row sits
 * at the top, a baseline one labelSpacing below it carries a gradient dot per column, and the
 * column names sit another labelSpacing further down. updateLayout rebuilds the baseline, the dot
 * list and a map from column index to label layouts, and drawContent replays them.
 * getTotalHeightInPx reads the same map so onMeasure can fit the view to the tallest label, and
 * setData requests a new measure pass whenever the data changes.
 */
package net.dordaren.view.custom_views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import app.listeners.ViewActionRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chart.ChartData;
import app.chart.ChartLine;
import app.chart.ChartView;
import app.chart.CircleParams;
import app.chart.LabelLayout;
import app.chart.TextParams;

import app.html.EmojiText;
import app.model2.Emoji;

import math.InterpolationUtil;

import net.dordaren.R;

import app.util2.ViewUtils;

public class TextScaleDistributionChartView extends ChartView<TextScaleDistributionChartView.TextScaleChartData> {
    public int leftPadding;
    public int rightPadding;
    public int topPadding;
    public int bottomPadding;
    public float labelSpacing;
    public TextPaint labelTextPaint;
    public TextPaint countTextPaint;
    public TextPaint detailTextPaint;
    public float labelTextHeight;
    public Paint guidelinePaint;
    public Paint barPaint;
    public Paint emptyBarPaint;
    public float minDotRadius;
    public float maxBarWidth;
    public float columnWidth;
    public float valueTextHeight;
    public boolean startColorOnTop;
    public ArrayList<CircleParams> dots;
    public float textWidth;
    public HashMap<Integer, List<LabelLayout>> labelsByColumn;
    public ChartLine baseline;
    public float columnInset;
    public float barWidth;

    public TextScaleDistributionChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The sum is both paddings, one value-text row, two label spacings and the tallest label
     * layout in any column, never less than one line of label text. Before the first updateLayout
     * the map is null, so only that minimum counts.
     */
    private float getTotalHeightInPx() {
        float height = topPadding + bottomPadding + valueTextHeight + 2 * labelSpacing;
        float labelHeight = labelTextHeight;
        if (labelsByColumn != null) {
            for (Map.Entry<Integer, List<LabelLayout>> entry : labelsByColumn.entrySet()) {
                for (LabelLayout label : entry.getValue()) {
                    labelHeight = Math.max(labelHeight, label.layout.getHeight());
                }
            }
        }
        height += labelHeight;
        return height;
    }

    @Override
    public final void initialize(Context context) {
        // Layout label style
        this.labelTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.labelTextPaint.setColor(context.getColor(R.color.chart_label));
        this.labelTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));

        // Circle content style
        this.countTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.countTextPaint.setColor(context.getColor(R.color.white));
        this.countTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));
        this.countTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Value emoji style
        this.detailTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.detailTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_chart_label));

        // Guidelines
        this.guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.guidelinePaint.setColor(context.getColor(R.color.chart_guidelines));
        this.guidelinePaint.setStyle(Paint.Style.STROKE);
        this.guidelinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.guidelinePaint.setStrokeWidth(ViewUtils.dpToPx(3, context));

        // Bars
        this.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.barPaint.setStyle(Paint.Style.FILL);
        this.emptyBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.emptyBarPaint.setStyle(Paint.Style.FILL);
        this.emptyBarPaint.setColor(context.getColor(R.color.chart_guidelines));
        this.maxBarWidth = ViewUtils.dpToPx(10, context);
        this.minDotRadius = ViewUtils.dpToPx(5, context);

        this.leftPadding = ViewUtils.dpToPx(2, context);
        this.rightPadding = ViewUtils.dpToPx(2, context);
        this.topPadding = context.getResources().getDimensionPixelSize(R.dimen.chart_bottom_label_padding);
        this.bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.chart_bottom_label_padding);
        this.labelSpacing = ViewUtils.dpToPx(40, getContext());
        // 2 dp. For example, a density of 2.0 gives round(4.0) = 4 px.
        this.columnInset = Math.round(getContext().getResources().getDisplayMetrics().density * 2f);

        // Line heights are measured from a single "M" laid out with each paint; they size the
        // emoji row and the minimum label height.
        this.valueTextHeight = createStaticLayout("M", detailTextPaint).getHeight();
        this.labelTextHeight = createStaticLayout("M", labelTextPaint).getHeight();
        this.startColorOnTop = ViewUtils.isDarkMode(context);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // Baseline
        if (baseline != null) {
            // The baseline is drawn first and the dots over it, then the labels last so the count
            // numbers stay visible on top of the dots.
            canvas.drawLine(baseline.startX, baseline.startY, baseline.stopX, baseline.stopY, baseline.paint);
        }

        // Dots (bars)
        if (dots != null) {
            for (CircleParams params : dots) {
                canvas.drawCircle(params.x, params.y, params.radius, params.paint);
            }
        }

        // Labels
        if (labelsByColumn != null) {
            for (Map.Entry<Integer, List<LabelLayout>> entry : labelsByColumn.entrySet()) {
                int column = entry.getKey();
                // Each label is textWidth wide and centred, so half of the spare column width
                // moves it to the middle. Example: a 100 px column with 90 px textWidth puts
                // column 2 at 200 + columnInset + 5.
                float emptySpace = Math.max(0, this.columnWidth - this.textWidth);
                float columnXOffset = column * this.columnWidth + this.columnInset + emptySpace / 2f;
                for (LabelLayout label : entry.getValue()) {
                    canvas.save();
                    // Only y from the stored TextParams is used; x comes from the column offset
                    // above.
                    canvas.translate(columnXOffset, label.params.y + this.columnInset);
                    label.layout.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }

    @Override
    public final void updateLayout() {
        // Every list is recreated, so nothing from the previous data is kept.
        baseline = null;
        labelsByColumn = new HashMap<>();
        dots = new ArrayList<>();

        // Calculate column width & bar width
        float chartWidth = getWidth() - leftPadding - rightPadding;
        columnWidth = chartWidth / data.valueList.size();
        // Half a column, capped at three times maxBarWidth; a 40 px column gives 20 px unless the
        // cap is smaller.
        barWidth = Math.min(columnWidth / 2f, maxBarWidth * 3f);

        textWidth = columnWidth * 0.90f;

        for (int i = 0; i < data.valueList.size(); i++) {
            // Each column in valueList gets a list up front, so the label loops below skip any
            // index without one through their null checks.
            labelsByColumn.put(i, new ArrayList<LabelLayout>());
        }

        // Baseline
        float baselineYOffset = (topPadding + valueTextHeight + labelSpacing);
        baseline = new ChartLine(leftPadding, baselineYOffset, getWidth() - rightPadding, baselineYOffset, guidelinePaint);

        // Labels
        float labelYOffset = topPadding + valueTextHeight + 2 * labelSpacing;
        for (int i = 0; i < data.columnNames.size(); i++) {
            String text = data.columnNames.get(i);
            List<LabelLayout> labels = labelsByColumn.get(i);
            if (labels != null) {
                StaticLayout staticLayout = createStaticLayout(text, labelTextPaint);
                labels.add(new LabelLayout(staticLayout, new TextParams(text, 0, labelYOffset, labelTextPaint)));
            }
        }

        // Calculate dots (bars)
        for (int i = 0; i < data.valueList.size(); i++) {
            // Calculate column center X
            float columnOffset = leftPadding + i * columnWidth;
            float centerX = columnOffset + columnWidth / 2f;
            float centerY = topPadding + valueTextHeight + 1 * labelSpacing;

            Integer value = data.valueList.get(i);
            if (value > 0) {
                // The span is positive because isValid requires minValue < maxValue. Example: min
                // 0, max 10 and value 4 give 0.4, which InterpolationUtil combines with barWidth
                // and maxBarWidth into the radius.
                float normalizedValue = (value - data.minValue) / (data.maxValue - data.minValue);
                float dotSize = InterpolationUtil.interpolate(barWidth, maxBarWidth, normalizedValue, maxBarWidth);
                // Each dot gets its own gradient shader, so a copy is needed; sharing
                // this.barPaint would leave every dot with the last shader set.
                Paint barPaint = new Paint(this.barPaint);
                // In dark mode the start colour is at the top of the dot, otherwise the end colour.
                int start = startColorOnTop ? data.startColor : data.endColor;
                int end = startColorOnTop ? data.endColor : data.startColor;
                // The gradient covers the dot's vertical diameter and is mirrored beyond it.
                barPaint.setShader(new LinearGradient(
                        centerX, centerY - dotSize, centerX, centerY + dotSize,
                        start, end, Shader.TileMode.MIRROR));
                dots.add(new CircleParams(centerX, centerY, dotSize, barPaint));
            } else {
                // Counts of zero or less still show a grey dot of minDotRadius, so every column
                // has a marker.
                dots.add(new CircleParams(centerX, centerY, minDotRadius, emptyBarPaint));
            }
        }

        // Calculate value emoji labels
        for (int i = 0; i < data.valueLabels.size(); i++) {
            float emojiYOffset = topPadding;
            Emoji emoji = data.valueLabels.get(i);
            // A null emoji leaves that column's top row empty.
            if (emoji != null) {
                List<LabelLayout> labels = this.labelsByColumn.get(i);
                if (labels != null) {
                    CharSequence formatting = EmojiText.format(emoji.toString());
                    labels.add(new LabelLayout(createStaticLayout(formatting, detailTextPaint),
                            new TextParams(formatting, 0, emojiYOffset, detailTextPaint)));
                }
            }
        }

        // Calculate dot labels (number of occurrences)
        Rect bounds = new Rect();
        // The height of "1" lifts each count layout so it starts that far above the dot's centre
        // line.
        countTextPaint.getTextBounds("1", 0, 1, bounds);

        for (int i = 0; i < data.valueList.size(); i++) {
            labelYOffset = topPadding + valueTextHeight + 1 * labelSpacing - bounds.height();
            Integer value = data.valueList.get(i);
            // Counts are written only for columns whose value is above zero; empty dots stay
            // blank.
            if (value > 0) {
                List<LabelLayout> labels = this.labelsByColumn.get(i);
                if (labels != null) {
                    String text = String.valueOf(value);
                    labels.add(new LabelLayout(createStaticLayout(text, countTextPaint),
                            new TextParams(text, 0, labelYOffset, countTextPaint)));
                }
            }
        }
    }

    public final StaticLayout createStaticLayout(CharSequence text, TextPaint paint) {
        // Text is wrapped to the current textWidth and centred, with spacing multiplier 1, no
        // added spacing and no font padding. textWidth is set in updateLayout, so layouts built
        // earlier use whatever value it had then.
        return new StaticLayout(text, paint, Math.round(textWidth), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted height under UNSPECIFIED, caps it at the limit under
        // AT_MOST and takes the given size under EXACTLY. The result is passed on as an exact spec
        // so the superclass uses it unchanged.
        int height = Math.round(getTotalHeightInPx());
        heightMeasureSpec = resolveSize(height, heightMeasureSpec);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setData(TextScaleChartData data) {
        super.setData(data);
        // The height depends on the label layouts, so a new measure pass is requested; the
        // ViewActionRunnable is queued on the view's message queue.
        requestLayout();
        post(new ViewActionRunnable(3, this));
    }

    public static final class TextScaleChartData implements ChartData {
        public List<Integer> valueList;
        public List<Emoji> valueLabels;
        public float minValue;
        public float maxValue;
        public int startColor;
        public int endColor;
        public List<String> columnNames;

        /**
         * Empty lists and zero colours make a fresh instance fail isValid until it is filled in.
         */
        public TextScaleChartData() {
            this.valueList = Collections.emptyList();
            this.valueLabels = Collections.emptyList();
            this.startColor = 0;
            this.endColor = 0;
            this.columnNames = Collections.emptyList();
        }

        @Override
        public final boolean isValid() {
            // At least three columns; all three lists must match in length, and minValue must be
            // strictly below maxValue so normalisation never divides by zero or a negative span.
            if (this.valueList.size() < 3) {
                return false;
            }

            if (this.valueList.size() != this.valueLabels.size()) {
                return false;
            }

            if (this.startColor == 0 || this.endColor == 0) {
                return false;
            }

            if (this.columnNames.size() != this.valueList.size()) {
                return false;
            }

            if (!(this.minValue < this.maxValue)) {
                return false;
            }

            return true;
        }
    }
}
