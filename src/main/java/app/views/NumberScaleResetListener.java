/*
 * On click, clears a number scale row by sending the scale's empty value through the view's
 * delayed update, the same path that increment and decrement use.
 */
package app.views;

import android.view.View;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;

public final class NumberScaleResetListener implements View.OnClickListener {
    public final NumberScaleWithScaleBarView view;
    public final NumberScale scale;

    public NumberScaleResetListener(NumberScaleWithScaleBarView view, NumberScale scale) {
        this.view = view;
        this.scale = scale;
    }

    @Override
    public final void onClick(View clicked) {

        int defaultIndex = NumberScaleWithScaleBarView.DEFAULT_INDEX;
        NumberScaleWithScaleBarView view = this.view;

        NumberScale scale = this.scale;
        // Uses the scale's own empty value, so the reset does not depend on the value currently
        // shown.
        NumberScaleValue emptyValue = scale.getEmptyValue();

        view.updateValueDelayed(emptyValue);
    }
}
