/*
 * Draws one calendar day cell through ChartView. initialize creates the paints and pixel sizes.
 * updateLayout turns the DayEntry2 in data into lists of circles, arcs, icons and a day label, and
 * drawContent replays those lists onto the canvas in a fixed order. The paints are shared:
 * updateLayout recolors them each time, and the stored params keep references to them, so the
 * drawing uses whatever state the last updateLayout left. The lists start null, and drawContent
 * skips them until updateLayout has run.
 */
package net.dordaren.view.custom_views;

import calendar.entries.DayEntry2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import net.dordaren.R;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import app.chart.RectDrawParams;
import app.chart.ChartView;
import app.chart.CircleParams;
import chart.IconParams;
import app.chart.TextParams;

public class CalendarDayCellView extends ChartView<DayEntry2> {

    /**
     * Pixel sizes set in initialize and used by updateLayout to place rings, the dot and the
     * arrow.
     */
    public int padding;
    public int circleRadius;
    public int ringInset;
    public int dotRadius;
    public int dotOffsetY;
    public int iconBottomMargin;

    public Paint textPaint;
    public Paint fillPaint;
    public Paint ringPaint;
    public Paint trackPaint;
    public Paint progressPaint;
    public Paint dotPaint;

    public TextParams dayLabel;
    public ArrayList<CircleParams> circles;
    public ArrayList<RectDrawParams> arcs;
    public ArrayList<IconParams> icons;

    public CalendarDayCellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initialize(Context context) {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTextSize(ViewUtils.dpToPx(13, context));
        textPaint.setTextAlign(Paint.Align.CENTER);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        padding = context.getResources().getDimensionPixelSize(R.dimen.calendar_day_cell_padding);
        circleRadius = ViewUtils.dpToPx(9, getContext());
        // Inset of the note ring from the cell edge: 4dp plus one pixel.
        ringInset = ViewUtils.dpToPx(4, getContext()) + 1;

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStrokeWidth(ViewUtils.dpToPx(2, getContext()));
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring takes the color of the theme that is current when initialize runs.
        ringPaint.setColor(getContext().getColor(ThemeColors.current().colorRes));

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStrokeWidth(ViewUtils.dpToPx(2, getContext()));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(getResources().getColor(R.color.gray));

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeWidth(ViewUtils.dpToPx(3, getContext()));
        progressPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(getResources().getColor(R.color.dark_gray));
        dotRadius = ViewUtils.dpToPx(3, getContext());
        dotOffsetY = ViewUtils.dpToPx(13, getContext());

        iconBottomMargin = ViewUtils.dpToPx(7, getContext());
    }

    @Override
    public final void drawContent(Canvas canvasWithBackground) {
        // The drawing order sets the stacking: circles, then arcs, then the day number, then
        // icons, so the label and icons stay on top of fills and rings.
        if (circles != null) {
            for (CircleParams cp : circles) {
                canvasWithBackground.drawCircle(cp.x, cp.y, cp.radius, cp.paint);
            }
        }
        if (arcs != null) {
            for (RectDrawParams rect : arcs) {
                // As filled by updateLayout, radiusX carries the start angle and radiusY the
                // sweep. useCenter false draws an open arc, not a pie slice.
                canvasWithBackground.drawArc(rect.rect, rect.radiusX, rect.radiusY, false, rect.paint);
            }
        }
        if (dayLabel != null) {
            canvasWithBackground.drawText((String) dayLabel.text, dayLabel.x, dayLabel.y, dayLabel.paint);
        }
        if (icons != null) {
            for (IconParams ci : icons) {
                ci.drawable.setBounds(ci.left, ci.top, ci.right, ci.bottom);
                ci.drawable.draw(canvasWithBackground);
            }
        }
    }

    @Override
    public final void updateLayout() {
        // Every call rebuilds all lists from scratch, so nothing from the previous data survives.
        dayLabel = null;
        circles = new ArrayList<>();
        arcs = new ArrayList<>();
        icons = new ArrayList<>();

        // rating is used directly as a color int for the photo fill and the progress arc.
        fillPaint.setColor(data.rating);
        progressPaint.setColor(data.rating);

        // The number is bold when there is a note or when steps is nonzero.
        if (data.hasNote) {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (data.steps != 0) {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textPaint.setTypeface(Typeface.DEFAULT);
        }
        // steps 3 and 5 give the positive color, 2 and 4 negative, 1 black. Any other value falls
        // back to white on a photo fill, or gray or black by isSynced.
        if (3 == data.steps) {
            textPaint.setColor(getContext().getColor(R.color.positive));
        } else if (2 == data.steps) {
            textPaint.setColor(getContext().getColor(R.color.negative));
        } else if (5 == data.steps) {
            textPaint.setColor(getContext().getColor(R.color.positive));
        } else if (4 == data.steps) {
            textPaint.setColor(getContext().getColor(R.color.negative));
        } else if (1 == data.steps) {
            textPaint.setColor(getContext().getColor(R.color.black));
        } else {
            if (data.hasPhotos) {
                textPaint.setColor(getContext().getColor(R.color.white));
            } else {
                textPaint.setColor(getContext().getColor(data.isSynced ? R.color.text_gray : R.color.black));
            }
        }
        // x is the centre minus one pixel. y puts the baseline so the glyph box is centered, also
        // using the width. For example, with width 40, ascent -12 and descent 3, y = 20 - (-9)/2 =
        // 24.5.
        float x = getWidth() / 2f - 1;
        float y = getWidth() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        // Locked days get no number; the star added at the end takes its place.
        if (!data.isLocked) {
            dayLabel = new TextParams(String.valueOf(data.date.getDayOfMonth()), x, y, textPaint);
        }

        float xc = getWidth() / 2f;
        float yc = getWidth() / 2f;
        // Values outside 0 to 100 draw neither the gray track nor the progress arc.
        if (data.durationMinutes >= 0 && data.durationMinutes <= 100) {
            float ringRadius = getWidth() / 2f - circleRadius;
            circles.add(new CircleParams(xc, yc, ringRadius, trackPaint));

            RectF arcRect = new RectF(
                    xc - ringRadius, yc - ringRadius,
                    xc + ringRadius, yc + ringRadius);
            // The arc starts at 270 degrees, the top, and sweeps clockwise 3.6 degrees per unit:
            // 25 gives a quarter circle and 100 a full one.
            arcs.add(new RectDrawParams(
                    arcRect,
                    270f,
                    data.durationMinutes * 3.6f,
                    progressPaint));
        }

        // Added after the track, so the photo fill covers it; the note ring is added later and
        // drawn above the fill.
        if (data.hasPhotos) {
            circles.add(new CircleParams(xc, yc, getWidth() / 2f - padding, fillPaint));
        }

        if (data.hasNote) {
            circles.add(new CircleParams(xc, yc, getWidth() / 2f - ringInset, ringPaint));
        }

        // A small dark gray dot sits dotOffsetY above the bottom edge only for steps 1.
        if (1 == data.steps) {
            circles.add(new CircleParams(xc, getHeight() - dotOffsetY, dotRadius, dotPaint));
        }

        // Steps 5 and 4 get a down arrow and 3 and 2 an up arrow; 5 and 3 are tinted positive and
        // 4 and 2 negative.
        Drawable arrow = null;
        if (5 == data.steps) {
            arrow = DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_down_filled, R.color.positive, getContext());
        } else if (4 == data.steps) {
            arrow = DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_down_filled, R.color.negative, getContext());
        } else if (3 == data.steps) {
            arrow = DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_up_filled, R.color.positive, getContext());
        } else if (2 == data.steps) {
            arrow = DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_up_filled, R.color.negative, getContext());
        }
        if (arrow != null) {
            // The arrow is centered one pixel left of the middle, like the label, and its bottom
            // sits iconBottomMargin above the cell's bottom.
            int xa = Math.round(getWidth() / 2f - arrow.getIntrinsicWidth() / 2f) - 1;
            int ya = getHeight() - arrow.getIntrinsicHeight() - iconBottomMargin;
            Rect yrect = new Rect(
                    xa, ya, xa + arrow.getIntrinsicWidth(), ya + arrow.getIntrinsicHeight());
            icons.add(new IconParams(arrow, yrect.left, yrect.top, yrect.right, yrect.bottom));
        }

        if (data.isLocked) {
            // The star is white over a photo fill and dark gray otherwise, centered one pixel up
            // and left.
            Drawable star = DrawableUtils.getTintedDrawableByResId(R.drawable.ic_24_star, data.hasPhotos ? R.color.white : R.color.dark_gray, getContext());
            int xs = Math.round(getWidth() / 2f - star.getIntrinsicWidth() / 2f) - 1;
            int ys = Math.round(getHeight() / 2f - star.getIntrinsicHeight() / 2f) - 1;
            Rect rect = new Rect(xs, ys, xs + star.getIntrinsicWidth(), ys + star.getIntrinsicHeight());
            icons.add(new IconParams(star, rect.left, rect.top, rect.right, rect.bottom));
        }
    }
}
