/*
 * Keeps a MaterialCardView root together with its menu button, title text and scale chart. The
 * constructor assigns each stored argument straight to its final field, so the binding never
 * changes after construction and getRoot always returns the same card.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.ContextMenuButton;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;

public final class CardMenuBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ContextMenuButton buttonMenu;
    public final TextView textTitle;
    public final NumberScaleWithScaleBarView chart;

    public CardMenuBinding(
        MaterialCardView root,
        ContextMenuButton buttonMenu,
        TextView textTitle,
        View divider,
        NumberScaleWithScaleBarView chart
    ) {
        this.root = root;
        this.buttonMenu = buttonMenu;
        this.textTitle = textTitle;
        this.chart = chart;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
