/*
 * Holds a RelativeLayout root and the RectangleButton inside it for view binding. The constructor
 * stores both without any lookup or null check, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.RectangleButton;

public final class AnalyticsLogger implements ViewBinding {
    public final RelativeLayout root;
    public final RectangleButton button;

    public AnalyticsLogger(RelativeLayout rootView, RectangleButton button) {
        this.root = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
