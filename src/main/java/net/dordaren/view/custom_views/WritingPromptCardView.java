/*
 * Builds a material card for a writing prompt. It inflates its layout, checks that four children
 * exist and binds three of them. On success it sets the card's background color, corner radius,
 * elevation and ripple color. If any child is missing, construction throws an exception naming the
 * first missing id.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.ui.binding.UtilsHelper;

import ui.binding.WritingPromptBinding;

import net.dordaren.R;

public class WritingPromptCardView extends MaterialCardView {

    /**
     * Final and assigned only on the success path, so a constructed card always has a non-null
     * binding.
     */
    public final WritingPromptBinding binding;

    public WritingPromptCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_store_writing_prompt, this);

        // missingId is set before each lookup, so when a lookup returns null it names that view;
        // it is R.id.title if only the title is absent.
        int missingId = R.id.add_icon;
        CircleButton addIcon = (CircleButton) UtilsHelper.findViewByIdRecursive(this, R.id.add_icon);
        if (addIcon != null) {
            missingId = R.id.description;
            TextView description = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.description);
            if (description != null) {
                missingId = R.id.root;
                // root is only checked for presence; it is not stored in the binding.
                if ((RelativeLayout) UtilsHelper.findViewByIdRecursive(this, R.id.root) != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.title);
                    if (title != null) {
                        binding = new WritingPromptBinding(this, addIcon, description, title);

                        setCardBackgroundColor(context.getColor(R.color.foreground_element));
                        setRadius(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_normal));
                        setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                        // The maximum elevation equals the resting elevation, both read from the
                        // same low-elevation dimension.
                        setMaxCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                        // Unlike the store cards, which take their ripple from the stroke colors,
                        // this card uses a fixed ripple color resource.
                        setRippleColorResource(R.color.ripple);
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public WritingPromptBinding getBinding() {
        return binding;
    }
}
