/*
 * Turns a touch on a vertical bar into a scale value. The touch height is mapped to a 0 to 1
 * ratio, snapped to a whole step of the bar's scale and rebound. The resulting fraction is then
 * passed to the drinks sheet's view model, and the sheet is asked to send a result.
 */
package app.ui4;

import android.view.MotionEvent;
import android.view.View;

import app.navigation.DrinksSheet;

import app.common.ActivityWrapper;

public final class SeekBarTouchListener implements View.OnTouchListener {
    public final ScaleBarBinder host;

    public SeekBarTouchListener(final ScaleBarBinder scaleBarBinder) {
        this.host = scaleBarBinder;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Every action type, including down, move and up, goes through the same path, so dragging
        // updates the value continuously.
        final int y = (int) event.getY();
        int height = v.getHeight();
        final ScaleBarBinder owner = this.host;
        // A zero-height view is skipped to avoid dividing by zero, but the current fraction is
        // still sent below.
        final boolean positive = height > 0;
        if (positive) {
            // Measured from the bottom, so the top edge is 1. With height 200 and y 50 the ratio
            // is 0.75, and a touch dragged above the view (y -10) clamps to 1.
            float ratio = 1.0F - (float) y / (float) height;
            final float progress = Math.min(1.0F, Math.max(0.0F, ratio));
            ScaleBarBinder.ScaleBarState oldState = owner.data;
            if (oldState != null) {
                if (progress >= 0.0F && progress <= 1.0F) {
                    ScaleBarBinder.ScaleBarState oldState2 = owner.data;
                    // Snap the ratio to the nearest whole step of the scale
                    float newValue = Math.round(progress * (float) oldState2.maxValue);
                    owner.bindState(new ScaleBarBinder.ScaleBarState(newValue / (float) oldState2.maxValue, oldState2.scaleSize, oldState2.maxValue));
                } else {
                    com.google.gson.internal.ErrorLogger.log("Ratio is out of bounds. Should not happen!");
                }
            }
        }

        // The sheet is reached through the formatter's target and its imageLoader source; these
        // casts assume those objects are a PaywallHolder and a DrinksSheet.
        ScaleBarBinder.ScaleBarState data = owner.data;
        if (data != null) {
            final ActivityWrapper formatter = owner.scaleFormatter;
            final float fraction = data.fraction;
            final DrinksSheet fragment = (DrinksSheet) ((PaywallHolder) formatter.target).imageLoader.source;
            fragment.viewModel.fraction = fraction;
            fragment.sendResult(2, false);
        }

        // Returning true consumes the event, so Android keeps delivering the moves and the release
        // of this gesture here.
        return true;
    }
}
