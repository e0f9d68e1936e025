/*
 * Pairs a HeaderView with a LinearLayout under a LinearLayout root. The constructor stores them as
 * given, and getRoot returns the outer root, not layout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

public final class HeaderLinesBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layout;
    public final HeaderView header;

    public HeaderLinesBinding(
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
