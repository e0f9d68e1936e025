/*
 * Bundles the views of a scale card under a MaterialCardView root that getRoot returns: an icon, a
 * circle button, a scale bar between start and end layouts, and title and value texts. Every field
 * is final and set once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.ScaleBarLineView;

public final class CardScaleBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView icon;
    public final CircleButton button;
    public final LinearLayout layoutStart;
    public final LinearLayout layoutEnd;
    public final ScaleBarLineView scaleBar;
    public final TextView textTitle;
    public final TextView textValue;

    /**
     * layoutStart and layoutEnd share a type, as do textTitle and textValue, so passing either
     * pair in swapped order compiles and silently binds the wrong view.
     */
    public CardScaleBinding(
        MaterialCardView root,
        ImageView icon,
        CircleButton button,
        LinearLayout layoutStart,
        LinearLayout layoutEnd,
        ScaleBarLineView scaleBar,
        TextView textTitle,
        TextView textValue
    ) {
        this.root = root;
        this.icon = icon;
        this.button = button;
        this.layoutStart = layoutStart;
        this.layoutEnd = layoutEnd;
        this.scaleBar = scaleBar;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
