package handlers;

import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;
import net.dordaren.view.custom_views.ScaleBarView;

/**
 * Drag on the scale bar of a number scale: the bar position becomes the new value, applied the
 * same way as the plus and minus buttons (redrawn at once, reported debounced).
 */
public final class ScaleBarValueListener implements ScaleBarView.OnValueChangedListener {
    public final NumberScaleWithScaleBarView view;
    public final NumberScaleValue value;

    public ScaleBarValueListener(NumberScaleWithScaleBarView view, NumberScaleValue value) {
        this.view = view;
        this.value = value;
    }

    @Override
    public final void onValueChanged(float newValue) {
        this.view.updateValueDelayed(this.value.withValue(newValue));
    }
}
