/*
 * Holds a RelativeLayout root and five TextViews numbered text1 to text5. The constructor takes
 * them in that numeric order. Since all five share one type, swapped arguments compile and only
 * show up as text in the wrong place.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FiveTextBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;

    public FiveTextBinding(RelativeLayout rootView, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
        this.root = rootView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
