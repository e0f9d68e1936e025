/*
 * Holds left, center and right TextViews under a LinearLayout root. All three share one type, so
 * only the constructor's argument order decides which text goes to which field.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemThreeTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textLeft;
    public final TextView textCenter;
    public final TextView textRight;

    public ItemThreeTextBinding(
        LinearLayout root,
        TextView textLeft,
        TextView textCenter,
        TextView textRight
    ) {
        this.root = root;
        this.textLeft = textLeft;
        this.textCenter = textCenter;
        this.textRight = textRight;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
