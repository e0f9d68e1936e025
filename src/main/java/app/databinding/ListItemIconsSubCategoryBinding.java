/*
 * Holds the FrameLayout root and the TextView header of an icon picker sub-category header row.
 * getRoot returns that root view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a sub-category header of the icon picker.
 */
public final class ListItemIconsSubCategoryBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView header;

    public ListItemIconsSubCategoryBinding(FrameLayout root, TextView header) {
        this.root = root;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
