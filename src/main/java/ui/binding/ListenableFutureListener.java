package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.RectangleButton;

import app.ui.binding.UtilsHelper;

/**
 * The binding of a card whose root, a MaterialCardView, is kept in target: the drinks scale of a
 * day (layout list_item_drinks_container) with a button under it.
 */
public final class ListenableFutureListener implements ViewBinding {
    public final Object target;
    public RectangleButton button;
    public ScaleBinding scale;

    public ListenableFutureListener(MaterialCardView target, RectangleButton binding, ScaleBinding listener) {
        this.target = target;
        this.button = binding;
        this.scale = listener;
    }

    @Override
    public View getRoot() {
        return (MaterialCardView) target;
    }

    /** Inflates list_item_drinks_container below parent without attaching it. */
    public static ListenableFutureListener inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.list_item_drinks_container, parent, false));
    }

    /** Looks up the button and the included scale of an inflated card; a missing one throws. */
    public static ListenableFutureListener bind(View rootView) {
        int id = R.id.button_details;
        RectangleButton button = (RectangleButton) UtilsHelper.findViewByIdRecursive(rootView, id);
        if (button != null) {
            id = R.id.layout_scale;
            View scaleView = UtilsHelper.findViewByIdRecursive(rootView, id);
            if (scaleView != null) {
                return new ListenableFutureListener((MaterialCardView) rootView, button, ScaleBinding.bind(scaleView));
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
