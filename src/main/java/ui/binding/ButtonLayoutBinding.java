/*
 * Pairs a RelativeLayout root with its RectangleButton, in the same shape as AnalyticsLogger. Both
 * views arrive through the constructor unchecked, and getRoot hands back the root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.RectangleButton;

public final class ButtonLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RectangleButton button;

    public ButtonLayoutBinding(RelativeLayout rootView, RectangleButton button) {
        this.root = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
