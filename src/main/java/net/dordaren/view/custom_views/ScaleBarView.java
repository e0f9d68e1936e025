/*
 * Pairs a seek bar with a line view and a circles view to pick a value on a number scale or on a
 * text scale with values. Values are held as integers scaled by 100. Either scale setter stores
 * min, max and step, and setupScale then sizes the seek bar and line and builds the thumbs.
 * setValue and setEmptyValue move all three views together, and seek bar changes are snapped to
 * the step and reported to the listener.
 */
package net.dordaren.view.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.callbacks2.ViewRootHolder;

import app.ui.binding.UtilsHelper;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TextScaleWithValues;

import app.util2.ThemeColors;

import app.views.ConsumeNothingTouchListener;
import app.views.ConsumeTouchListener;

import graphics.DrawableLoader;

/**
 * Scale bar for number scales and text scales with values.
 */
public class ScaleBarView extends RelativeLayout {

    public static final int DEFAULT_VALUE = 0;

    public final ViewRootHolder binding;
    public ThemeColors colorScale;
    public int minValue;
    public int maxValue;
    public int stepSize;
    public OnValueChangedListener listener;
    public LayerDrawable currentThumb;
    public LayerDrawable thumb;
    public LayerDrawable emptyThumb;

    public ScaleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_scale_bar, this);

        // missingId tracks the lookup about to run, so the exception names the first required
        // child that was not found.
        int missingId = R.id.circles;
        ScaleBarCirclesView circles = (ScaleBarCirclesView) UtilsHelper.findViewByIdRecursive(this, R.id.circles);
        if (circles != null) {
            missingId = R.id.line;
            ScaleBarLineView line = (ScaleBarLineView) UtilsHelper.findViewByIdRecursive(this, R.id.line);
            if (line != null) {
                missingId = R.id.seek_bar;
                SeekBar seekBar = (SeekBar) UtilsHelper.findViewByIdRecursive(this, R.id.seek_bar);
                if (seekBar != null) {
                    // Going by the casts below, binding.second holds the circles, binding.third
                    // the line and binding.fourth the seek bar.
                    binding = new ViewRootHolder(this, circles, line, seekBar, 2);

                    // The seek bar's progress drawable is replaced by a flat ColorDrawable; the
                    // fill comes from the line view, which setValueInternal keeps in step with the
                    // progress.
                    seekBar.setIndeterminate(false);
                    ((SeekBar) binding.fourth).setProgress(DEFAULT_VALUE);
                    ((SeekBar) binding.fourth).setProgressDrawable(new ColorDrawable(context.getColor(R.color.transparent)));
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    /**
     * Needs minValue, maxValue and colorScale set first, which both scale setters do before
     * calling it.
     */
    public final void setupScale() {
        Context context = getContext();

        // A min of 1.0 and a max of 10.0 are stored as 100 and 1000, giving a range of 900
        // progress units. The line view gets the number of progress positions, one more than the
        // range, as its scale size.
        int scaleRange = Math.round(maxValue - minValue);

        ((SeekBar) binding.fourth).setMax(scaleRange);
        ((ScaleBarLineView) binding.third).setColor(colorScale);
        ((ScaleBarLineView) binding.third).setScaleSize(scaleRange + 1);

        // Mutated copies, so that thumb colors are not shared with other instances
        thumb = (LayerDrawable) DrawableLoader.getDrawable(R.drawable.scale_bar_thumb, context).mutate();
        // Each call builds fresh thumb drawables, so currentThumb stops matching either one and
        // the next setValue or setEmptyValue installs the new thumb.
        GradientDrawable thumbBackground = (GradientDrawable) thumb.findDrawableByLayerId(R.id.background);
        thumbBackground.setColor(context.getColor(colorScale.colorRes));

        emptyThumb = (LayerDrawable) DrawableLoader.getDrawable(R.drawable.scale_bar_thumb, context).mutate();
        GradientDrawable emptyThumbBackground = (GradientDrawable) emptyThumb.findDrawableByLayerId(R.id.background);
        emptyThumbBackground.setColor(context.getColor(R.color.dark_gray));
    }

    public void setEmptyValue(float value) {
        setValueInternal(value);
        // The thumb is swapped only when it differs, so repeated calls keep the same drawable on
        // the seek bar.
        if (currentThumb != emptyThumb) {
            currentThumb = emptyThumb;
            ((SeekBar) binding.fourth).setThumb(emptyThumb);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setListener(OnValueChangedListener listener) {
        this.listener = listener;
        // The change listener is attached only when a listener is given. After clearing, the old
        // change listener stays on the seek bar, but notifyProgressChanged finds a null listener
        // and reports nothing.
        if (listener != null) {
            ((SeekBar) binding.fourth).setOnTouchListener(new ConsumeNothingTouchListener());
            ((SeekBar) binding.fourth).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is ignored, so progress set through setValue is reported as well as
                    // drags.
                    notifyProgressChanged(ScaleBarView.this, progress);
                }

                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                    // Reports the current progress as soon as a touch begins, even if the thumb
                    // never moves.
                    notifyProgressChanged(ScaleBarView.this, seekBar.getProgress());
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } else {
            ((SeekBar) binding.fourth).setOnTouchListener(new ConsumeTouchListener());
        }
    }

    public void setNumberScale(NumberScale scale) {
        // Example: minimum 1.0, maximum 10.0 and step 0.5 become 100, 1000 and 50.
        minValue = Math.round(scale.getMinimum() * 100f);
        maxValue = Math.round(scale.getMaximum() * 100f);
        stepSize = Math.round(scale.getStep() * 100f);
        colorScale = scale.getColor();
        ((ScaleBarCirclesView) binding.second).setVisibility(View.GONE);
        setupScale();
    }

    public void setTextScaleWithValues(TextScaleWithValues scale) {
        minValue = 0;
        // Each text position spans 100 units: a scale of size 5 gives max 400, and the circles
        // view gets 5 positions.
        maxValue = (scale.getSize() - 1) * 100;
        stepSize = 100;
        colorScale = scale.getColor();
        ((ScaleBarCirclesView) binding.second).setVisibility(View.VISIBLE);
        ((ScaleBarCirclesView) binding.second).setColor(colorScale);
        ((ScaleBarCirclesView) binding.second).setScaleSize(scale.getSize());
        setupScale();
    }

    public void setValue(float value) {
        setValueInternal(value);
        if (currentThumb != thumb) {
            currentThumb = thumb;
            ((SeekBar) binding.fourth).setThumb(thumb);
        }
    }

    private void setValueInternal(float value) {
        // Example: minValue 100 and value 2.5 give progress 250 - 100 = 150; values below the
        // minimum clamp to 0.
        int scaledProgress = Math.max(0, Math.round(value * 100 - minValue));
        ((SeekBar) binding.fourth).setProgress(scaledProgress);
        ((ScaleBarLineView) binding.third).setCurrentValue(scaledProgress);
        // Integer division turns progress back into a count of positions, so 200 gives 2 filled
        // circles; for number scales the circles are hidden and skipped.
        if (((ScaleBarCirclesView) binding.second).getVisibility() == View.VISIBLE) {
            ((ScaleBarCirclesView) binding.second).setCurrentValue(scaledProgress / 100);
        }
    }

    public static void notifyProgressChanged(ScaleBarView obj, int progress) {
        if (obj.listener != null) {
            // Snaps progress to the nearest step, then converts back: progress 157 with step 50
            // gives round(3.14) * 50 = 150, plus minValue 100 is 250, reported as 2.5.
            int roundedProgress = Math.round((float)progress / obj.stepSize) * obj.stepSize;
            int scaledProgress = obj.minValue + roundedProgress;
            float finalValue = scaledProgress / 100f;
            obj.listener.onValueChanged(finalValue);
        }
    }

    public interface OnValueChangedListener {
        void onValueChanged(float newValue);
    }

}
