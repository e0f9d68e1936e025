/*
 * Holds a MaterialCardView root with an icon ImageView and a TextView. The constructor stores the
 * three views unchecked, and getRoot returns the card.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardWithIconBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView icon;
    public final TextView text;

    public CardWithIconBinding(MaterialCardView rootView, ImageView icon, TextView text) {
        this.root = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
