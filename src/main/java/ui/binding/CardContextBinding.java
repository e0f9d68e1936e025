/*
 * Holds the views of a card whose root is a MaterialCardView, built only through the constructor,
 * which stores each argument as given with no null or type checks. getRoot hands back that card,
 * so whoever attaches the binding attaches the card and everything under it.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.ContextMenuButton;

public final class CardContextBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ContextMenuButton buttonMenu;
    public final TextView textTitle;
    /**
     * A nested binding rather than a view, so its views are reached through its own fields.
     */
    public final PhotoBinding2 chart;
    public final LinearLayout layout;
    public final TextView textSubtitle;

    public CardContextBinding(
        MaterialCardView root,
        ContextMenuButton buttonMenu,
        TextView textTitle,
        PhotoBinding2 chart,
        LinearLayout layout,
        TextView textSubtitle
    ) {
        this.root = root;
        this.buttonMenu = buttonMenu;
        this.textTitle = textTitle;
        this.chart = chart;
        this.layout = layout;
        this.textSubtitle = textSubtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
