/*
 * On click, raises the captured value by one step, capped at the scale maximum, and passes it to
 * the view's delayed update.
 */
package app.views;

import android.view.View;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;

public final class NumberScaleIncrementListener implements View.OnClickListener {

    public final NumberScaleWithScaleBarView view;
    public final NumberScale scale;
    public final NumberScaleValue value;

    public NumberScaleIncrementListener(NumberScaleWithScaleBarView view, NumberScale scale, NumberScaleValue value) {
        this.view = view;
        this.scale = scale;
        this.value = value;
    }

    @Override
    public final void onClick(View clicked) {

        int defaultIndex = NumberScaleWithScaleBarView.DEFAULT_INDEX;
        NumberScaleWithScaleBarView view = this.view;

        NumberScale scale = this.scale;
        float maximum = scale.getMaximum();

        NumberScaleValue value = this.value;
        float next;
        // An empty value starts at the minimum rather than the minimum plus a step; a minimum of 2
        // yields 2, still capped by the maximum.
        if (value.isEmpty()) {
            next = this.scale.getMinimum();
        } else {
            float current = value.getValue();
            next = current + this.scale.getStep();
        }

        // Example: maximum 10, step 1, value 9.5 gives min(10, 10.5) = 10.
        Float clamped = Math.min(maximum, next);

        NumberScaleValue newValue = value.withValue(clamped);
        view.updateValueDelayed(newValue);
    }
}
