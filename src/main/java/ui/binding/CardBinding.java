/*
 * Binds a card layout whose LinearLayout root holds three text rows and a title. The static bind
 * looks up each child by id under the given view and builds the binding only when all four are
 * found. The constructor can also be called directly with views already in hand.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

public final class CardBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textRow1;
    public final TextView textRow2;
    public final TextView textRow3;
    public final TextView title;

    public CardBinding(LinearLayout rootView, TextView textRow1, TextView textRow2, TextView textRow3, TextView title) {
        this.root = rootView;
        this.textRow1 = textRow1;
        this.textRow2 = textRow2;
        this.textRow3 = textRow3;
        this.title = title;
    }

    public static CardBinding bind(View view) {
        // id always holds the id just tried, so the single throw at the end names the first
        // missing view; if text_row_3 is absent, id is R.id.text_row_3 and the message names that
        // resource.
        int id = R.id.text_row_1;
        TextView textRow1 = (TextView) ViewBindings.findChildViewById(view, id);
        if (textRow1 != null) {
            id = R.id.text_row_2;
            TextView textRow2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textRow2 != null) {
                id = R.id.text_row_3;
                TextView textRow3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textRow3 != null) {
                    id = R.id.text_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // The cast throws ClassCastException if the bound view is not a
                        // LinearLayout, even when all four children were found.
                        return new CardBinding((LinearLayout) view, textRow1, textRow2, textRow3, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
