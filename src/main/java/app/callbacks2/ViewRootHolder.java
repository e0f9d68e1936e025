/*
 * View binding whose root is the first view passed in. It is returned as a LinearLayout for kind 1
 * and as a ScaleBarView otherwise, and the other three values are only held.
 */
package app.callbacks2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.ScaleBarView;

public final class ViewRootHolder implements ViewBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ViewRootHolder(ViewGroup viewGroup, View view, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = viewGroup;
        this.second = view;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final View getRoot() {
        // Each branch casts first, so a root of the wrong class for the kind fails here with
        // ClassCastException.
        switch (this.kind) {
            case 1:
                return (LinearLayout) this.first;
            default:
                return (ScaleBarView) this.first;
        }
    }
}
