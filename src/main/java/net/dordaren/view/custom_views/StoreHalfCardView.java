/*
 * Builds a half-width store card. It inflates its layout into itself, finds each required child by
 * id and wraps them in a binding, which callers reach through the public field or getBinding().
 * The constructor then styles the card, hides the plus-tag footer and tints the title background
 * with the default theme color. setPlusTagVisible later shows or hides that footer, and when
 * showing it tints the footer's logo images and fills its background black. If any required child
 * is absent, construction throws an exception naming the first missing id.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ui.binding.StoreHalfCardBinding;

import app.ui.binding.UtilsHelper;

import net.dordaren.R;

import app.util2.DrawableUtils;
import app.util2.ThemeColors;

import app.views.ColoredCardView;

public class StoreHalfCardView extends ColoredCardView {

    /**
     * Assigned only on the constructor's success path. Every other path throws, so a constructed
     * card always has a non-null binding.
     */
    public final StoreHalfCardBinding binding;

    public StoreHalfCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_store_card_half, this);

        // missingId is advanced to each id just before that id is looked up, so it already names
        // the view whose lookup returned null. For example, if add_icon and background_badge are
        // found but badge is not, it holds R.id.badge when the exception is built.
        int missingId = R.id.add_icon;
        CircleButton addIcon = (CircleButton) UtilsHelper.findViewByIdRecursive(this, R.id.add_icon);
        if (addIcon != null) {
            missingId = R.id.background_badge;
            RelativeLayout backgroundBadge = (RelativeLayout) UtilsHelper.findViewByIdRecursive(this, R.id.background_badge);
            if (backgroundBadge != null) {
                missingId = R.id.badge;
                TextView badge = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.badge);
                if (badge != null) {
                    missingId = R.id.image;
                    ImageView image = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image);
                    if (image != null) {
                        missingId = R.id.image_plus;
                        ImageView imagePlus = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image_plus);
                        if (imagePlus != null) {
                            missingId = R.id.image_text;
                            ImageView imageText = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image_text);
                            if (imageText != null) {
                                missingId = R.id.layout_plus_tag;
                                LinearLayout layoutPlusTag = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.layout_plus_tag);
                                if (layoutPlusTag != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.title);
                                    if (title != null) {
                                        // Reached only after all eight lookups returned non-null
                                        // views, so every binding field below is populated.
                                        binding = new StoreHalfCardBinding(this, addIcon, backgroundBadge, badge, image,
                                                imagePlus, imageText, layoutPlusTag, title);

                                        setCardBackgroundColor(context.getColor(R.color.foreground_element));
                                        setRadius(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_normal));
                                        setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                                        setMaxCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                                        // The ripple reuses the card's stroke colors from the
                                        // ColoredCardView parent rather than a fixed ripple color.
                                        setRippleColor(getStrokeColors(context));

                                        // The footer starts hidden; setPlusTagVisible(true) is the
                                        // only shown way to reveal it.
                                        binding.footer.setVisibility(View.GONE);

                                        // mutate() gives this view its own drawable state, so
                                        // recoloring the title background does not alter other
                                        // views inflated from the same drawable resource.
                                        GradientDrawable bg = (GradientDrawable) binding.title.getBackground().mutate();
                                        ThemeColors themeColors = ThemeColors.getDefault();
                                        bg.setColor(getContext().getColor(themeColors.colorRes));
                                        binding.title.setBackground(bg);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name turns the numeric id into a
        // readable name for the error message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public StoreHalfCardBinding getBinding() {
        return binding;
    }

    public void setPlusTagVisible(boolean visible) {
        // Calling this before the constructor has finished would find binding unset, but a
        // constructed card always has it.
        binding.footer.setVisibility(visible ? View.VISIBLE : View.GONE);

        // Tinting happens only when showing. Hiding just changes visibility, so the drawables set
        // by an earlier call stay in place.
        if(visible) {
            binding.icon3.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.logo_tag_text, R.color.always_white, getContext()));
            binding.icon2.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.logo_tag_plus, ThemeColors.getDefault().colorRes, getContext()));

            // Unlike the title background, this drawable is not mutated, so the color change
            // applies to the drawable instance as it is shared.
            GradientDrawable b3 = (GradientDrawable) binding.content.getBackground();
            ThemeColors.getDefault();
            b3.setColor(getContext().getColor(R.color.always_black));
        }
    }
}
