/*
 * Binds a LinearLayout root holding two TextViews, an emoji text and a no-data message. bind looks
 * up text_emoji and then text_no_data under the given view, and builds the binding only when both
 * exist.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

public final class NoDataBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textEmoji;
    public final TextView textNoData;

    public NoDataBinding(LinearLayout rootView, TextView textEmoji, TextView textNoData) {
        this.root = rootView;
        this.textEmoji = textEmoji;
        this.textNoData = textNoData;
    }

    public static NoDataBinding bind(View view) {
        int id = R.id.text_emoji;
        TextView textEmoji = (TextView) ViewBindings.findChildViewById(view, id);
        if (textEmoji != null) {
            id = R.id.text_no_data;
            TextView textNoData = (TextView) ViewBindings.findChildViewById(view, id);
            if (textNoData != null) {
                return new NoDataBinding((LinearLayout) view, textEmoji, textNoData);
            }
        }
        // id tracks the last lookup, so a missing text_emoji names R.id.text_emoji. With the emoji
        // found, a missing text_no_data names R.id.text_no_data.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
