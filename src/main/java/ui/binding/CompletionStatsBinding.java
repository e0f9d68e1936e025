/*
 * Binds a stats block whose LinearLayout root holds a completion sub-layout, a type capsule
 * sub-layout and five TextViews for main, description and placeholder text. bind searches for each
 * child in a fixed order. It first descends into the completion and capsule sub-layouts to build
 * their own TwoTextBinding and TextRowBinding, then looks up the remaining TextViews under the
 * root. Any missing view stops the chain with a NullPointerException that names the resource of
 * the id last tried.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dordaren.R;

public final class CompletionStatsBinding implements ViewBinding {
    /**
     * Nested binding for the completion sub-layout, built in bind from its text_completion and
     * text_percentage TextViews.
     */
    public final TwoTextBinding completionBlock;
    public final LinearLayout root;
    public final TextView textDescription;
    public final TextView textDescriptionSubtle;
    public final TextView textMain;
    public final TextView textPlaceholder;
    public final TextView textPlaceholderSubtle;
    /**
     * Nested binding for the capsule sub-layout, holding its single text view.
     */
    public final TextRowBinding typeCapsule;

    public CompletionStatsBinding(LinearLayout rootView, TwoTextBinding completionBlock, TextRowBinding typeCapsule, TextView textDescription, TextView textDescriptionSubtle, TextView textMain, TextView textPlaceholder, TextView textPlaceholderSubtle) {
        this.root = rootView;
        this.completionBlock = completionBlock;
        this.typeCapsule = typeCapsule;
        this.textDescription = textDescription;
        this.textDescriptionSubtle = textDescriptionSubtle;
        this.textMain = textMain;
        this.textPlaceholder = textPlaceholder;
        this.textPlaceholderSubtle = textPlaceholderSubtle;
    }

    public static CompletionStatsBinding bind(View view) {
        int id = R.id.layout_completion;
        // layout_completion is searched under the root. Its two TextViews are then searched under
        // completionView rather than the root, so they resolve to the completion block's own
        // views.
        View completionView = ViewBindings.findChildViewById(view, id);
        if (completionView != null) {
            id = R.id.text_completion;
            TextView textCompletion = (TextView) ViewBindings.findChildViewById(completionView, id);
            if (textCompletion != null) {
                id = R.id.text_percentage;
                TextView textPercentage = (TextView) ViewBindings.findChildViewById(completionView, id);
                if (textPercentage != null) {
                    // The cast requires the completion sub-layout to be a LinearLayout; the same
                    // holds for capsuleView at the TextRowBinding below.
                    TwoTextBinding twoTextBinding = new TwoTextBinding((LinearLayout) completionView, textCompletion, textPercentage);
                    id = R.id.layout_type_capsule;
                    View capsuleView = ViewBindings.findChildViewById(view, id);
                    if (capsuleView != null) {
                        // textId is kept apart from id, and a missing capsule text throws at once,
                        // naming R.id.text rather than the capsule layout.
                        int textId = R.id.text;
                        TextView capsuleText = (TextView) ViewBindings.findChildViewById(capsuleView, textId);
                        if (capsuleText == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(capsuleView.getResources().getResourceName(textId)));
                        }
                        TextRowBinding textRowBinding = new TextRowBinding((LinearLayout) capsuleView, capsuleText);
                        id = R.id.text_description;
                        TextView textDescription = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textDescription != null) {
                            id = R.id.text_description_subtle;
                            TextView textDescriptionSubtle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textDescriptionSubtle != null) {
                                id = R.id.text_main;
                                TextView textMain = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textMain != null) {
                                    id = R.id.text_placeholder;
                                    TextView textPlaceholder = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textPlaceholder != null) {
                                        id = R.id.text_placeholder_subtle;
                                        TextView textPlaceholderSubtle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textPlaceholderSubtle != null) {
                                            return new CompletionStatsBinding((LinearLayout) view, twoTextBinding, textRowBinding, textDescription, textDescriptionSubtle, textMain, textPlaceholder, textPlaceholderSubtle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Every failure after the TwoTextBinding is built ends here, from
                    // layout_type_capsule through text_placeholder_subtle. For example, if
                    // text_main is absent, id was last set to R.id.text_main and the message names
                    // it.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }
                // Reached when text_percentage is missing from the completion sub-layout.
                throw new NullPointerException("Missing required view with ID: ".concat(completionView.getResources().getResourceName(id)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(completionView.getResources().getResourceName(id)));
        }
        // Reached only when layout_completion itself is missing, the one case where id still holds
        // its first value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
