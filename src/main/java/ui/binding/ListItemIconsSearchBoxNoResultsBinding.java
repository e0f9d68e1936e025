package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the icon picker's no-results row, with its "report a missing icon" text.
 */
public final class ListItemIconsSearchBoxNoResultsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textReportMissingIcon;

    public ListItemIconsSearchBoxNoResultsBinding(LinearLayout root, TextView textReportMissingIcon) {
        this.root = root;
        this.textReportMissingIcon = textReportMissingIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
