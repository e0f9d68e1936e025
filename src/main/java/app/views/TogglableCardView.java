/*
 * Checkable card holding a switch and a plus tag from a GradientToggleBinding; checking the card
 * also sets the switch so the two match.
 */
package app.views;

import android.content.Context;
import android.util.AttributeSet;

import ui.binding.GradientToggleBinding;

public final class TogglableCardView extends ColoredCardView {
    public GradientToggleBinding binding;

    public GradientToggleBinding getBinding() {
        return this.binding;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // binding has to be assigned before any setChecked call, or this line throws
        // NullPointerException.
        this.binding.switchToggle.setChecked(checked);
    }

    public void setPlusTagVisible(boolean isVisible) {
        this.binding.tag.setVisibility(isVisible ? 0 : 8);
    }

    public TogglableCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
