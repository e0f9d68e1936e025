/*
 * Builds a small store card. It inflates its layout, checks that ten required children exist and
 * wraps all but one of them in a binding exposed through the public field and getBinding(). Once
 * every child is found, the constructor hides the gradient image, the plus-tag content and the
 * subtitle, styles the card and tints the title background with the default theme color.
 * setPlusTagVisible toggles the plus-tag content and, when showing it, tints the two tag logos and
 * fills the content background black. A missing child aborts construction with an exception naming
 * the first absent id.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.StoreSmallCardBinding2;

import app.ui.binding.UtilsHelper;

import net.dordaren.R;

import app.util2.DrawableUtils;
import app.util2.ThemeColors;

import app.views.ColoredCardView;

public class StoreSmallCardView extends ColoredCardView {

    /**
     * Final and set only where the constructor returns normally; every other path throws, so
     * instances never hold a null binding.
     */
    public final StoreSmallCardBinding2 binding;

    public StoreSmallCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_store_card_small, this);

        // Each lookup first records its id in missingId, so the value at the throw is exactly the
        // id of the first null lookup.
        int missingId = R.id.add_icon;
        CircleButton addIcon = (CircleButton) UtilsHelper.findViewByIdRecursive(this, R.id.add_icon);
        if (addIcon != null) {
            missingId = R.id.badge;
            TextView badge = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.badge);
            if (badge != null) {
                missingId = R.id.description;
                TextView description = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.description);
                if (description != null) {
                    missingId = R.id.image;
                    ImageView image = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image);
                    if (image != null) {
                        missingId = R.id.image_gradient;
                        GradientImageView imageGradient = (GradientImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image_gradient);
                        if (imageGradient != null) {
                            missingId = R.id.image_plus;
                            ImageView imagePlus = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image_plus);
                            if (imagePlus != null) {
                                missingId = R.id.image_text;
                                ImageView imageText = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image_text);
                                if (imageText != null) {
                                    missingId = R.id.layout_image;
                                    // layout_image is only checked for presence; the found view is
                                    // not kept or passed to the binding.
                                    if ((RoundedRelativeLayout) UtilsHelper.findViewByIdRecursive(this, R.id.layout_image) != null) {
                                        missingId = R.id.layout_plus_tag;
                                        LinearLayout layoutPlusTag = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.layout_plus_tag);
                                        if (layoutPlusTag != null) {
                                            missingId = R.id.reorder_handle;
                                            View reorderHandle = UtilsHelper.findViewByIdRecursive(this, R.id.reorder_handle);
                                            if (reorderHandle != null) {
                                                missingId = R.id.title;
                                                TextView title = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.title);
                                                if (title != null) {
                                                    // Built only once all ten checks have passed; the
                                                    // order of arguments must match the binding's
                                                    // constructor.
                                                    binding = new StoreSmallCardBinding2(this, addIcon, badge, description,
                                                            image, imageGradient, imagePlus, imageText, layoutPlusTag,
                                                            reorderHandle, title);

                                                    // The gradient overlay starts hidden, and nothing
                                                    // shown here makes it visible again.
                                                    binding.imageGradient.setVisibility(View.GONE);

                                                    setCardBackgroundColor(context.getColor(R.color.foreground_element));
                                                    setRadius(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_normal));
                                                    setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                                                    setMaxCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                                                    setRippleColor(getStrokeColors(context));

                                                    // The plus-tag content starts hidden until
                                                    // setPlusTagVisible(true) is called.
                                                    binding.layoutContent.setVisibility(View.GONE);

                                                    // mutate() detaches this background from other users
                                                    // of the same drawable resource before it is
                                                    // recolored.
                                                    GradientDrawable bg = (GradientDrawable) binding.textTitle.getBackground().mutate();
                                                    ThemeColors themeColors = ThemeColors.getDefault();
                                                    bg.setColor(getContext().getColor(themeColors.colorRes));
                                                    binding.textTitle.setBackground(bg);

                                                    // The subtitle is hidden for every small card and is
                                                    // not re-shown by any method here.
                                                    binding.textSubtitle.setVisibility(GONE);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception message carries the resource name, for example the name of
        // R.id.reorder_handle if only that view is missing.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public StoreSmallCardBinding2 getBinding() {
        return binding;
    }

    public void setPlusTagVisible(boolean visible) {
        // The same view is both toggled here and, when shown, recolored below.
        binding.layoutContent.setVisibility(visible ? View.VISIBLE : View.GONE);

        // Only the visible case re-tints; hiding leaves the previous drawables and background
        // color untouched.
        if(visible) {
            binding.iconThird.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.logo_tag_text, R.color.always_white, getContext()));
            binding.iconSecond.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.logo_tag_plus, ThemeColors.getDefault().colorRes, getContext()));

            // Not mutated, so the black fill is applied to the background drawable instance this
            // view currently holds.
            GradientDrawable b3 = (GradientDrawable) binding.layoutContent.getBackground();
            ThemeColors.getDefault();
            b3.setColor(getContext().getColor(R.color.always_black));
        }
    }
}
