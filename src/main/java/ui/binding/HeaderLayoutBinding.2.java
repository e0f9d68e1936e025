package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

/**
 * getRoot returns the RelativeLayout root. layout is a separate LinearLayout, so code adding
 * children should use layout.
 */
public final class HeaderLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout layout;
    public final HeaderView header;

    public HeaderLayoutBinding(RelativeLayout rootView, LinearLayout layout, HeaderView header) {
        this.root = rootView;
        this.layout = layout;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
