/*
 * Inflates the list_item_header_subtle layout and binds its FrameLayout root and header TextView.
 * inflate requires both the header and an icon_reorder_handle view to be present, but only the
 * header is kept as a field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

public final class SubtleHeaderBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView header;

    public SubtleHeaderBinding(FrameLayout rootView, TextView header) {
        this.root = rootView;
        this.header = header;
    }

    public static SubtleHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the view is not added to viewGroup here. The parent only
        // supplies layout parameters, and the caller adds the root itself.
        View view = layoutInflater.inflate(R.layout.list_item_header_subtle, viewGroup, false);
        int id = R.id.header;
        TextView header = (TextView) ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = R.id.icon_reorder_handle;
            if (ViewBindings.findChildViewById(view, id) != null) {
                return new SubtleHeaderBinding((FrameLayout) view, header);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
