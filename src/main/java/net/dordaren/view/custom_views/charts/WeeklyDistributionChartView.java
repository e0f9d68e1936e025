/*
 * Draws a seven-column weekly bar chart with two text rows under the bars: a centred subtitle per
 * column drawn as plain text, and a wrapped title drawn from a StaticLayout. updateLayout builds
 * the title layouts first because their tallest height fixes barAreaHeight. That height then
 * bounds the gradient, guidelines, column backgrounds and bars, and drawContent only replays the
 * stored lists. Bars grow up from the bottom of the bar area as a share of data.maxValue.
 */
package net.dordaren.view.custom_views.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;

import app.chart.ChartData;
import app.chart.ChartLine;
import app.chart.ChartRect;
import app.chart.ChartView;
import app.chart.LabelLayout;
import app.chart.TextParams;

import net.dordaren.R;

import app.util2.DrawableUtils;
import app.util2.ViewUtils;

public class WeeklyDistributionChartView extends ChartView<WeeklyDistributionChartView.WeeklyChartData> {

    public Paint backgroundPaint;
    public Paint guidelinePaint;
    public Paint barPaint;
    public float columnWidth;
    public float columnGap;
    public ArrayList<ChartRect> columnBackgrounds;
    public ArrayList<ChartLine> guidelines;
    public ArrayList<ChartRect> bars;
    public ArrayList<TextParams> dayLabels;
    public Paint labelPaint;
    public float labelBottomMargin;
    public float dayLabelMargin;
    public float bottomMargin;
    public float layoutPadding;
    public TextPaint dayTextPaint;
    public ArrayList<LabelLayout> dayLayouts;
    public float labelWidth;
    public float barAreaHeight;
    public float labelHeight;

    public WeeklyDistributionChartView(Context context, AttributeSet attributeSet) {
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
        this.labelBottomMargin = ViewUtils.dpToPx(2, context);
        this.dayLabelMargin = ViewUtils.dpToPx(6, context);
        this.bottomMargin = ViewUtils.dpToPx(24, context);

        // Day label
        this.layoutPadding = ViewUtils.dpToPx(2, getContext());
        this.dayTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.dayTextPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_tag_influence_label));
        this.dayTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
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

        // Day labels
        if (dayLabels != null) {
            for (TextParams params : dayLabels) {
                canvas.drawText((String) params.text, params.x, params.y, params.paint);
            }
        }

        // Day label layouts
        if (dayLayouts != null) {
            for (LabelLayout layout : dayLayouts) {
                canvas.save();
                // y holds the view bottom minus labelBottomMargin, so subtracting labelHeight
                // places the layout's top one tallest-title height above it, shifted by
                // layoutPadding.
                canvas.translate(layout.params.x + layoutPadding, layout.params.y - labelHeight + layoutPadding);
                layout.layout.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public final void updateLayout() {
        // Initialization
        this.columnWidth = getWidth() / 8.8f;
        this.columnGap = 0.3f * columnWidth;

        this.labelWidth = 0.90f * columnWidth;
        this.dayLayouts = new ArrayList<>();
        this.labelHeight = 0;
        for (int i = 0; i < 7; i++) {
            String text = data.titles.get(i);
            // Empty titles are skipped; if all are empty, labelHeight stays 0 and the bars get the
            // full height minus bottomMargin.
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            float columXOffset = i * columnWidth + i * columnGap;
            float xOffset = columXOffset;
            StaticLayout staticLayout = new StaticLayout(text, dayTextPaint, Math.round(labelWidth), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
            TextParams params = new TextParams(text, xOffset, getHeight() - labelBottomMargin, dayTextPaint);
            LabelLayout layout = new LabelLayout(staticLayout, params);
            dayLayouts.add(layout);
            labelHeight = Math.max(labelHeight, staticLayout.getHeight());
        }

        // We need to update bar area now
        this.barAreaHeight = getHeight() - labelHeight - bottomMargin;

        Context context = getContext();

        // Bar paint
        this.barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.barPaint.setShader(new LinearGradient(0F, 0F, 0F, barAreaHeight, data.startColor, data.endColor, Shader.TileMode.REPEAT));

        // Text
        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint.setColor(context.getColor(R.color.chart_label));
        this.labelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.font_size_tag_influence_label));
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        // The title colour is set here, on the same paint object the title layouts above were
        // built with.
        this.dayTextPaint.setColor(data.textColor);

        // Guidelines
        this.guidelines = new ArrayList<>();
        for (int line = 0; line < 5; line++) {
            // Five lines at quarters of the bar area, the last on its bottom edge.
            float lineHeight = barAreaHeight / (5 - 1F);
            guidelines.add(new ChartLine(0F, line * lineHeight, getWidth(), line * lineHeight, guidelinePaint));
        }

        // Column backgrounds
        this.columnBackgrounds = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            columnBackgrounds.add(new ChartRect(i * columnWidth + i * columnGap, 0F, (i + 1) * columnWidth + i * columnGap, barAreaHeight, backgroundPaint));
        }

        // Data
        this.bars = new ArrayList<>();

        // Bars
        for (int i = 0; i < 7; i++) {
            float value = data.values.get(i);
            if (Float.MIN_VALUE != value) {
                // With no 0.05 threshold here, values scale directly; a non-positive maxValue
                // flattens every bar. Example: barAreaHeight 222, maxValue 10 and value 5 give a
                // top of 111.
                float percentageValue = (data.maxValue > 0) ? ((value) / data.maxValue) : 0F;
                float rectangleLeft = i * columnWidth + i * columnGap;
                float rectangleRight = (i + 1) * columnWidth + i * columnGap;
                float rectangleTop = barAreaHeight - barAreaHeight * percentageValue;
                float rectangleBottom = barAreaHeight;
                // Values within 0.05 of zero draw no bar; Float.MIN_VALUE entries were already
                // skipped by the check above.
                if (Math.abs(value) > 0.05f) {
                    bars.add(new ChartRect(rectangleLeft, rectangleTop, rectangleRight, rectangleBottom, barPaint));
                }
            }
        }
        this.dayLabels = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String label = data.subtitles.get(i);
            float columXOffset = i * columnWidth + i * columnGap;
            float xOffset = columXOffset;
            // labelPaint is centre-aligned, so x is the column's middle, and the baseline sits
            // dayLabelMargin above the title block.
            dayLabels.add(new TextParams(label, xOffset + columnWidth / 2F, getHeight() - labelHeight - dayLabelMargin, labelPaint));
        }
    }

    public static final class WeeklyChartData implements ChartData {

        public ArrayList<Float> values;
        public float maxValue;
        public int startColor;
        public int endColor;
        public ArrayList<String> titles;
        public ArrayList<String> subtitles;
        public int textColor;

        @Override
        public final boolean isValid() {
            // maxValue is not checked; updateLayout treats a non-positive maxValue as a zero share
            // for every bar.
            return values.size() == 7 && titles.size() == 7 && subtitles.size() == 7 && startColor != 0 && endColor != 0;
        }
    }
}
