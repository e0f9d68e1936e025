/*
 * Holds a HeaderView and an inner LinearLayout under a LinearLayout root, with the same fields and
 * types as HeaderLinesBinding. root and layout share a type, so the constructor accepts them
 * swapped.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

public final class HeaderListBinding5 implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layout;
    public final HeaderView header;

    public HeaderListBinding5(
        LinearLayout root,
        LinearLayout layout,
        HeaderView header
    ) {
        this.root = root;
        this.layout = layout;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
