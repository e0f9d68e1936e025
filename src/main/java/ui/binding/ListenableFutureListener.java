package ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.RectangleButton;

/**
 * The binding of a card whose root, a MaterialCardView, is kept in target.
 */
public final class ListenableFutureListener implements ViewBinding {
    public final Object target;

    public ListenableFutureListener(MaterialCardView target, RectangleButton binding, ScaleBinding listener) {
        this.target = target;
    }

    @Override
    public View getRoot() {
        return (MaterialCardView) target;
    }

}
