/*
 * On click, lowers the captured value by one step, not below the scale minimum, and passes the
 * result to the view's delayed update; an empty value is left untouched.
 */
package app.views;

import android.view.View;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;

public final class NumberScaleDecrementListener implements View.OnClickListener {
    public final NumberScaleWithScaleBarView view;
    public final NumberScale scale;
    public final NumberScaleValue value;

    public NumberScaleDecrementListener(NumberScaleWithScaleBarView view, NumberScale scale, NumberScaleValue value) {
        this.view = view;
        this.scale = scale;
        this.value = value;
    }

    @Override
    public final void onClick(View clicked) {

        int defaultIndex = NumberScaleWithScaleBarView.DEFAULT_INDEX;
        NumberScaleWithScaleBarView view = this.view;
        // The value is the one fixed at construction, so clicks keep deriving from it until a new
        // listener is installed.
        NumberScaleValue value = this.value;
        if (!value.isEmpty()) {

            NumberScale scale = this.scale;
            // Example: minimum 0, step 0.5, value 0.3 gives max(0, -0.2) = 0.
            Float decremented = Math.max(scale.getMinimum(), value.getValue() - scale.getStep());

            NumberScaleValue newValue = value.withValue(decremented);
            view.updateValueDelayed(newValue);
        }

    }
}
