/*
 * A store card built on ColoredCardView. The constructor inflates view_store_card_big, checks each
 * required view and wraps them in StoreCardBinding. It then sets the card's background color,
 * corner radius, elevation and ripple, hides the footer and tints the price badge with the current
 * theme color. Callers fill the views through getBinding. setPlusTagVisible shows or hides the
 * footer, and on show it also sets the tinted logo images and a black badge background.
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

import app.ui.binding.UtilsHelper;

import ui.binding.StoreCardBinding;

import net.dordaren.R;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;

import app.views.ColoredCardView;

public class StoreBigCardView extends ColoredCardView
{
    public final StoreCardBinding binding;

    public StoreBigCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        View.inflate(context, R.layout.view_store_card_big, this);

        // A missing ID throws a NullPointerException naming the resource; a view of another type
        // throws ClassCastException at its cast.
        CircleButton addIcon = (CircleButton) UtilsHelper.findViewByIdRecursive(this, R.id.add_icon);
        if (addIcon == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.add_icon)));
        }
        LinearLayout addLayout = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.add_layout);
        if (addLayout == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.add_layout)));
        }
        TextView addText = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.add_text);
        if (addText == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.add_text)));
        }
        RelativeLayout backgroundBadge = (RelativeLayout) UtilsHelper.findViewByIdRecursive(this, R.id.background_badge);
        if (backgroundBadge == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.background_badge)));
        }
        TextView badge = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.badge);
        if (badge == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.badge)));
        }
        TextView description = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.description);
        if (description == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.description)));
        }
        ImageView image = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image);
        if (image == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image)));
        }
        ImageView imagePlus = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image_plus);
        if (imagePlus == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image_plus)));
        }
        ImageView imageText = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image_text);
        if (imageText == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image_text)));
        }
        LinearLayout layoutPlusTag = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.layout_plus_tag);
        if (layoutPlusTag == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.layout_plus_tag)));
        }
        TextView title = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.title);
        if (title == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.title)));
        }

        // Built only after every lookup above has passed.
        binding = new StoreCardBinding(this, addIcon, addLayout, addText, backgroundBadge, badge, description, image, imagePlus, imageText, layoutPlusTag, title);

        setCardBackgroundColor(context.getColor(R.color.foreground_element));

        setRadius(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_normal));

        setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
        // The maximum elevation equals the resting elevation; both come from low_elevation.
        setMaxCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));

        setRippleColor(getStrokeColors(context));

        // Stays hidden until setPlusTagVisible(true).
        binding.footer.setVisibility(GONE);

        // mutate gives this card its own drawable state, so recoloring it does not carry over to
        // other drawables from the same resource. The cast requires a GradientDrawable.
        GradientDrawable badgeBrackground_plues = (GradientDrawable) binding.priceText.getBackground()
                .mutate();
        // colorRes is a color resource, turned into a color int through getColor.
        badgeBrackground_plues.setColor(getContext().getColor(ThemeColors.current().colorRes));
        binding.priceText.setBackground(badgeBrackground_plues);
    }

    public StoreCardBinding getBinding()
    {
        return binding;
    }

    /**
     * Hiding only changes visibility, so the images and badge color from the last show stay set.
     * Each show loads both tinted logos again.
     */
    public void setPlusTagVisible(boolean visible)
    {
        binding.footer.setVisibility(visible ? VISIBLE : GONE);
        if (visible)
        {
            // The text logo is tinted white, and the plus logo below is tinted with the theme
            // color.
            binding.image3.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.logo_tag_text, R.color.always_white, getContext()));
            binding.image2.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.logo_tag_plus, ThemeColors.current().colorRes, getContext()));
            // The badge layout's background must be a GradientDrawable; it is recolored black in
            // place.
            GradientDrawable badgeBackground = (GradientDrawable) binding.badgeLayout.getBackground();
            Context context = getContext();
            ThemeColors.current();
            badgeBackground.setColor(context.getColor(R.color.always_black));
        }
    }
}
