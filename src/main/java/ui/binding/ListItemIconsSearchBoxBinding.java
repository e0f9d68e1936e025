package ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the icon picker's search row: the text field and the cross that clears it.
 */
public final class ListItemIconsSearchBoxBinding implements ViewBinding {
    public final View root;
    public final EditText editText;
    public final View iconCross;

    public ListItemIconsSearchBoxBinding(View root, EditText editText, View iconCross) {
        this.root = root;
        this.editText = editText;
        this.iconCross = iconCross;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
