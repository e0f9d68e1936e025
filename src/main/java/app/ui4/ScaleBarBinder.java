/*
 * Shows a scale bar filled to a fraction between 0 and 1, or hides the whole view when the state
 * is out of range.
 */
package app.ui4;

import android.view.View;

import app.common.ActivityWrapper;
import ui.binding.ScaleBarBinding3;

public final class ScaleBarBinder extends BasePresenter<ScaleBarBinding3, ScaleBarBinder.ScaleBarState> {
    public ActivityWrapper scaleFormatter;

    public static final class ScaleBarState {
        public final int scaleSize;
        public final float fraction;
        public final int maxValue;

        public ScaleBarState(float fraction, int scaleSize, int maxValue) {
            this.scaleSize = scaleSize;
            this.fraction = fraction;
            this.maxValue = maxValue;
        }
    }

    public final void bindState(ScaleBarState state) {
        setData(state);

        // Rejects a fraction outside 0..1 or a maxValue of zero or less; a NaN fraction fails both
        // comparisons and also hides the view.
        if (!(state.fraction >= 0 && state.fraction <= 1 && state.maxValue > 0)) {
            hide();
            return;
        }

        show();
        binding.container.setVisibility(View.VISIBLE);

        binding.scaleBar.setVisibility(View.VISIBLE);
        // The bar has 1001 steps and the fraction maps to step round(fraction * 1000) + 1; for
        // example 0.25 gives 251 and 1.0 gives 1001.
        binding.scaleBar.setScaleSize(1001);
        binding.scaleBar.setCurrentValue(Math.round(state.fraction * 1000) + 1);

        // scaleSize is used as the color for both ends of the bar, giving a single-color fill.
        int color = state.scaleSize;
        binding.scaleBar.startColor = color;
        binding.scaleBar.endColor = color;
        binding.scaleBar.setRadius(0);
    }
}
