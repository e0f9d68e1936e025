/*
 * Keeps a ScaleBarPartialLineView with label and value texts under a LinearLayout root. The fields
 * are final and set once by the constructor in argument order, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.ScaleBarPartialLineView;

public final class ItemScaleBinding implements ViewBinding {
    public final LinearLayout root;
    public final ScaleBarPartialLineView scale;
    public final TextView textLabel;
    public final TextView textValue;

    public ItemScaleBinding(
        LinearLayout root,
        ScaleBarPartialLineView scale,
        TextView textLabel,
        TextView textValue
    ) {
        this.root = root;
        this.scale = scale;
        this.textLabel = textLabel;
        this.textValue = textValue;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
