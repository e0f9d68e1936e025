/*
 * Wraps a single value, either a LinearLayout root or an AtomicBoolean made from a boolean, chosen
 * by which constructor is used.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SimpleViewHolderBinding implements ViewBinding {
    public final Object value;

    public SimpleViewHolderBinding(LinearLayout rootView) {
        this.value = rootView;
    }

    public SimpleViewHolderBinding(boolean bool) {
        this.value = new AtomicBoolean(bool);
    }

    @Override
    public View getRoot() {
        // Works only for the LinearLayout constructor; a binding built from a boolean makes this
        // cast throw ClassCastException.
        return (LinearLayout) this.value;
    }
}
