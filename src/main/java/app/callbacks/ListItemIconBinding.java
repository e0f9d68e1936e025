package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of an icon cell of the icon picker: the icon and, under it, its id as a label.
 * labelShown records whether the cell was made with its label visible.
 */
public final class ListItemIconBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView iconLabel;
    public final boolean labelShown;

    public ListItemIconBinding(View root, ImageView icon, TextView iconLabel, boolean labelShown) {
        this.root = root;
        this.icon = icon;
        this.iconLabel = iconLabel;
        this.labelShown = labelShown;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
