package app.views;

import android.content.Context;
import android.widget.RelativeLayout;

import ui.binding.ValueAndTrendBinding;

public final class TagRowView extends RelativeLayout {
    public ValueAndTrendBinding binding;
    /** The colour resource the quantity badge is tinted with; 0 until the first tint. */
    public int colorResId;


    /**
     * Nothing is inflated here, so binding stays null until something assigns it.
     */
    public TagRowView(Context context) {
        super(context);
    }
}
