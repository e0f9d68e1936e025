/*
 * Holds an icon plus title and value texts under a LinearLayout root. textTitle and textValue are
 * both TextViews, so the constructor relies on argument order to keep them apart.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemImageTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView textTitle;
    public final TextView textValue;

    public ItemImageTextBinding(
        LinearLayout root,
        ImageView icon,
        TextView textTitle,
        TextView textValue
    ) {
        this.root = root;
        this.icon = icon;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
