package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;

/**
 * Holds a pair used in two ways: layout and text view as a view binding, or the debug screen's
 * photo selection callback with its "generate fasts" flag.
 */
public final class SavedStateRegistryHolder implements ViewBinding {
    public final Object first;
    public final Object second;

    public SavedStateRegistryHolder(LinearLayout linearLayout, TextView textView) {
        this.first = linearLayout;
        this.second = textView;
    }

    public SavedStateRegistryHolder(PhotoSelectionCallback photoSelectionCallback, Boolean bool) {
        this.first = photoSelectionCallback;
        this.second = bool;
    }

    @Override // binding.ViewBinding
    public View getRoot() {
        // Valid only for the layout-and-text-view constructor.
        return (LinearLayout) this.first;
    }
}
