/*
 * Groups a RelativeLayout root with a MaterialCardView and an inner RelativeLayout passed in by
 * the caller. getRoot returns the outer layout, not the card.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialCardView card;
    public final RelativeLayout layout;

    public CardLayoutBinding(
        RelativeLayout root,
        MaterialCardView card,
        RelativeLayout layout
    ) {
        this.root = root;
        this.card = card;
        this.layout = layout;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
