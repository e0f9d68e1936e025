/*
 * Draws a five-column bar chart on a fixed grid. initialize builds the paints that don't depend on
 * data, updateLayout turns the current data into lists of rectangles, lines and text positions,
 * and drawContent only replays those lists onto the canvas. In bidirectional mode bars hang down
 * from the top edge and each label sits just below its bar's end; otherwise bars grow up from the
 * bottom edge with labels just above. Bar length is a share of data.maxValue applied to three
 * quarters of the view height, which leaves room for the label.
 */
package net.dordaren.view.custom_views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

import java.util.ArrayList;

import app.chart.ChartData;
import app.chart.ChartLine;
import app.chart.ChartRect;
import app.chart.ChartView;
import app.chart.TextParams;

import net.dordaren.R;

import app.util2.DrawableUtils;
import app.util2.ViewUtils;

/**
 * Layout results live in public fields; each list stays null until the first updateLayout, which
 * is why drawContent null-checks every one.
 */
public class TagInfluenceChartView extends ChartView<TagInfluenceChartView.TagInfluenceChartData> {
    public Paint backgroundPaint;
    public Paint barPaint;
    public Paint labelPaint;
    public ArrayList<ChartRect> columnBackgrounds;
    public ArrayList<ChartRect> bars;
    public ArrayList<TextParams> labels;
    public ArrayList<ChartLine> guidelines;
    public float viewHeight;
    public float columnWidth;
    public float columnGap;
    public Paint guidelinePaint;
    public float labelOffset;

    public TagInfluenceChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initialize(Context context) {
        // Background
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setColor(getResources().getColor(R.color.paper_gray));

        // Guidelines
        this.guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.guidelinePaint.setColor(getResources().getColor(R.color.light_gray));
        this.guidelinePaint.setStyle(Paint.Style.STROKE);
        this.guidelinePaint.setStrokeWidth(DrawableUtils.getDimensionPixels(R.dimen.chart_guideline_width, context));

        // Labels
        this.labelOffset = ViewUtils.dpToPx(7, context);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        // Column backgrounds
        if (columnBackgrounds != null) {
            for (ChartRect rect : columnBackgrounds) {
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, rect.paint);
            }
        }

        // Guidelines
        if (guidelines != null) {
            for (ChartLine line : guidelines) {
                canvas.drawLine(line.startX, line.startY, line.stopX, line.stopY, line.paint);
            }
        }

        // Bars
        if (bars != null) {
            for (ChartRect rect : bars) {
                canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, rect.paint);
            }
        }

        // Labels
        if (labels != null) {
            for (TextParams text : labels) {
                canvas.drawText((String) text.text, text.x, text.y, text.paint);
            }
        }
    }

    @Override
    public final void updateLayout() {
        // Initialization
        this.viewHeight = getHeight();
        // Five columns plus four gaps of 0.3 column width add up to 6.2 column widths, so the
        // columns exactly span the view. A 620 px view gives 100 px columns and 30 px gaps, with
        // column 2 running from 260 to 360.
        this.columnWidth = getWidth() / 6.2F;
        this.columnGap = 0.3F * columnWidth;
        Context context = getContext();

        // Bars
        this.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient spans the range bars can occupy: from the top edge to 75% of the height
        // when they hang down, or from 25% of the height to the bottom when they grow up.
        if (data.isBidirectional) {
            barPaint.setShader(new LinearGradient(0F, 0F, 0F, viewHeight * 0.75f, data.startColor, data.endColor, Shader.TileMode.REPEAT));
        } else {
            barPaint.setShader(new LinearGradient(0F, viewHeight * 0.25F, 0F, viewHeight, data.startColor, data.endColor, Shader.TileMode.REPEAT));
        }

        // Text
        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint.setColor(data.labelColor);
        this.labelPaint.setTextSize(DrawableUtils.getDimensionPixels(R.dimen.font_size_tag_influence_label, context));
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Guidelines
        this.guidelines = new ArrayList<>();
        // Five evenly spaced lines at 0, 1/4, 1/2, 3/4 and the full height; a 400 px view gives y
        // = 0, 100, 200, 300, 400.
        for (int i = 0; i < 5; i++) {
            float y = i * (viewHeight / 4F);
            guidelines.add(new ChartLine(0, y, getWidth(), y, guidelinePaint));
        }

        // Column backgrounds
        this.columnBackgrounds = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            float rectangleLeft = i * columnWidth + i * columnGap;
            float rectangleRight = (i + 1) * columnWidth + i * columnGap;
            columnBackgrounds.add(new ChartRect(rectangleLeft, 0F, rectangleRight, viewHeight, backgroundPaint));
        }

        // Data
        this.bars = new ArrayList<>();
        this.labels = new ArrayList<>();

        // Bars & labels
        if (data.isBidirectional) {
            Rect labelBounds = new Rect();
            // Here the label's y is a text baseline placed below the bar end, so the height of a
            // sample "0.0" is added to keep the text clear of the bar.
            labelPaint.getTextBounds("0.0", 0, 3, labelBounds);
            int labelHeight = labelBounds.height();
            for (int i = 0; i < 5; i++) {
                float value = data.values[i];
                // Entries equal to Float.MIN_VALUE get neither a bar nor a label.
                if (Float.MIN_VALUE != value) {
                    float absValue = Math.abs(value);
                    // A magnitude of 0.05 or less, or a non-positive maxValue, gives length zero,
                    // so the label lands at the top edge. Example: maxValue 2, value -1 and height
                    // 400 give 0.5 and a bar from y 0 to 150.
                    float percentageValue = (data.maxValue > 0 && absValue > 0.05f) ? (absValue / data.maxValue) : 0F;
                    float rectangleLeft = i * columnWidth + i * columnGap;
                    float rectangleRight = (i + 1) * columnWidth + i * columnGap;
                    float rectangleTop = viewHeight * 0.75f * percentageValue;
                    // A plus sign is prepended only for positive values; the digits come from
                    // ChartFactory.formatWithDecimals using data.decimals.
                    labels.add(new TextParams((value > 0 ? "+" : "") + ChartFactory.formatWithDecimals(data.decimals, value),
                            rectangleLeft + columnWidth / 2F, rectangleTop + labelOffset + labelHeight, labelPaint));
                    if (Math.abs(value) > 0.05f) {
                        bars.add(new ChartRect(rectangleLeft, 0F, rectangleRight, rectangleTop, barPaint));
                    }
                }
            }
        } else {
            for (int i = 0; i < 5; i++) {
                float value = data.values[i];
                if (Float.MIN_VALUE != value) {
                    // Only values above 0.05 are scaled; anything else, negatives included, sits
                    // at the bottom edge. Example: maxValue 2, value 1 and height 400 give a top
                    // of 250, with the label labelOffset above it.
                    float percentageValue = (data.maxValue > 0 && value > 0.05f) ? (value / data.maxValue) : 0F;
                    float rectangleLeft = (i * columnWidth + i * columnGap);
                    float rectangleRight = (i + 1) * columnWidth + i * columnGap;
                    float rectangleTop = viewHeight - viewHeight * 0.75f * percentageValue;
                    float rectangleBottom = viewHeight;
                    labels.add(new TextParams((value > 0 ? "+" : "") + ChartFactory.formatWithDecimals(data.decimals, value),
                            rectangleLeft + columnWidth / 2F, rectangleTop - labelOffset, labelPaint));
                    if (Math.abs(value) > 0.05f) {
                        bars.add(new ChartRect(rectangleLeft, rectangleTop, rectangleRight, rectangleBottom, barPaint));
                    }
                }
            }
        }
    }

    public static final class TagInfluenceChartData implements ChartData {

        public float[] values;
        public float maxValue;
        public boolean isBidirectional;
        public int startColor;
        public int endColor;
        public int labelColor;
        public int decimals;

        /**
         * In bidirectional mode each present value must be zero or negative and not below
         * -maxValue; otherwise it must lie in 0..maxValue. Float.MIN_VALUE entries are exempt from
         * both rules.
         */
        @Override
        public final boolean isValid() {
            // If invalid data
            for (float value : values) {
                if (Float.MIN_VALUE != value) {
                    if (isBidirectional) {
                        if (Math.abs(value) > maxValue || value > 0) {
                            return false;
                        }
                    } else if (value > maxValue || value < 0) {
                        return false;
                    }
                }
            }
            // If invalid number of data
            if (values.length != 5) {
                return false;
            }
            // If invalid color
            if (startColor == 0 || endColor == 0) {
                return false;
            }
            // If decimals is out of range
            if (decimals < 0 || decimals >= 2) {
                return false;
            }

            return true;
        }
    }
}
