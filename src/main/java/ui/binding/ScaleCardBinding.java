package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ScaleCardBinding implements ViewBinding {
    public final IconBadgeBinding badge;
    public final View firstView;
    public final LinearLayout root;
    public final View secondView;

    /**
     * Parameter order differs from field declaration order: firstView and secondView come before
     * badge. Follow the parameter list.
     */
    public ScaleCardBinding(LinearLayout rootView, View firstView, View secondView, IconBadgeBinding badge) {
        this.root = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.badge = badge;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
