/*
 * Binds a title and value row. bind looks up two icons and two texts below a RelativeLayout root,
 * casts each to its type, and returns a binding or throws naming the first missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class ItemTitleValueBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final ImageView iconEdit;
    public final TextView textTitle;
    public final TextView textValue;

    public ItemTitleValueBinding(
        RelativeLayout root,
        ImageView icon,
        ImageView iconEdit,
        TextView textTitle,
        TextView textValue
    ) {
        this.root = root;
        this.icon = icon;
        this.iconEdit = iconEdit;
        this.textTitle = textTitle;
        this.textValue = textValue;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The lookup order is icon, icon_edit, text_title, text_value. If only text_value is absent,
     * three lookups succeed, id ends as R.id.text_value, and the exception names it. icon and
     * iconEdit are both ImageViews, so a view with either id passes its cast.
     */
    public static ItemTitleValueBinding bind(View view) {
        int id;
        missingId: {
        id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            // No view found
            break missingId;
        }

        id = R.id.icon_edit;
        ImageView iconEdit = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iconEdit == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_title;
        TextView textTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (textTitle == null) {
            // No view found
            break missingId;
        }

        id = R.id.text_value;
        TextView textValue = (TextView) ViewBindings.findChildViewById(view, id);
        if (textValue == null) {
            // No view found
            break missingId;
        }

        // Reached only when all four children are present. The root cast can still throw
        // ClassCastException if view is not a RelativeLayout.
        return new ItemTitleValueBinding(
            (RelativeLayout) view,
            icon,
            iconEdit,
            textTitle,
            textValue
        );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
