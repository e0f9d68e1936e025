/*
 * Wraps a RelativeLayout root and the LinearLayout containerLines, both set once by the
 * constructor. getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemLinesBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout containerLines;

    public ItemLinesBinding(
        RelativeLayout root,
        LinearLayout containerLines
    ) {
        this.root = root;
        this.containerLines = containerLines;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
