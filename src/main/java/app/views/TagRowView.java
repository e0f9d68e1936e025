package app.views;

import android.content.Context;
import android.widget.RelativeLayout;

import ui.binding.ValueAndTrendBinding;

public final class TagRowView extends RelativeLayout {
    public ValueAndTrendBinding binding;
    public int counter;


    /**
     * Nothing is inflated here, so binding stays null until something assigns it.
     */
    public TagRowView(Context context) {
        super(context);
    }
}
