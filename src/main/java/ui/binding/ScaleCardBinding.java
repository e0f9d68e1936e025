package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ScaleCardBinding implements ViewBinding {
    public final IconBadgeBinding tab3;
    public final View divider;
    public final LinearLayout root;
    public final View shadow;

    /**
     * Parameter order differs from field declaration order: divider and shadow come before
     * tab3. Follow the parameter list.
     */
    public ScaleCardBinding(LinearLayout rootView, View divider, View shadow, IconBadgeBinding tab3) {
        this.root = rootView;
        this.divider = divider;
        this.shadow = shadow;
        this.tab3 = tab3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
