/*
 * Bundles an item's icon, title and value with top, bottom and extra LinearLayouts under a
 * LinearLayout root that getRoot returns. Four constructor parameters are LinearLayouts and two
 * are TextViews, so argument order is the only thing that ties each view to its field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemIconTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layoutTop;
    public final ImageView icon;
    public final TextView textTitle;
    public final LinearLayout layoutBottom;
    public final LinearLayout layoutExtra;
    public final TextView textValue;

    public ItemIconTextBinding(
        LinearLayout root,
        LinearLayout layoutTop,
        ImageView icon,
        TextView textTitle,
        LinearLayout layoutBottom,
        LinearLayout layoutExtra,
        TextView textValue
    ) {
        this.root = root;
        this.layoutTop = layoutTop;
        this.icon = icon;
        this.textTitle = textTitle;
        this.layoutBottom = layoutBottom;
        this.layoutExtra = layoutExtra;
        this.textValue = textValue;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
