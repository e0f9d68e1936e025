/*
 * Shows an ad-style card built on MaterialCardView from view_ad_banner_medium. The constructor
 * checks that six named views exist and binds five of them. It then applies corner radius,
 * elevation and ripple, and gives titleText a white background. Setters for badge text,
 * description, image, title, badge color and background gradient each write to one bound view. The
 * resource-based overloads resolve the value through the view's context and delegate to the direct
 * overloads.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;

import graphics.DrawableLoader;

import ui.binding.BannerAdMediumCardBinding;

import app.util2.DrawableUtils;

public class BannerAdMediumView extends MaterialCardView {

    public final BannerAdMediumCardBinding binding;

    public BannerAdMediumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_ad_banner_medium, this);
        // Before each lookup missingId is set to the id being sought, so a missing view is
        // reported by its resource name.
        int missingId = R.id.background;
        RelativeLayout background = (RelativeLayout) UtilsHelper.findViewByIdRecursive(this, R.id.background);
        if (background != null) {
            missingId = R.id.badge;
            TextView badge = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.badge);
            if (badge != null) {
                missingId = R.id.description;
                TextView description = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.description);
                if (description != null) {
                    missingId = R.id.image;
                    ImageView image = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.image);
                    if (image != null) {
                        missingId = R.id.layout_texts;
                        // layout_texts is only checked for presence and is not passed to the
                        // binding.
                        if (UtilsHelper.findViewByIdRecursive(this, R.id.layout_texts) != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.title);
                            if (title != null) {
                                binding = new BannerAdMediumCardBinding(this, background, badge, description, image, title);

                                setRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_normal, context));
                                setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                                setMaxCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                                setRippleColorResource(R.color.ripple);

                                TextView targetTextView = binding.titleText;
                                // mutate gives this view its own drawable state, so recoloring
                                // does not reach other views that share the same drawable from
                                // resources. The cast needs titleText to have a non-null
                                // GradientDrawable background in the layout.
                                Drawable newBackground = targetTextView.getBackground().mutate();
                                ((GradientDrawable) newBackground).setColor(context.getColor(R.color.white));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * colorRes only sets the text color. The background is recolored to always_white whatever the
     * argument, and the mutated drawable is set back on the view.
     */
    public final void setBadgeColor(@ColorRes int colorRes) {
        TextView targetTextView = binding.titleText;
        targetTextView.setTextColor(getContext().getColor(colorRes));

        Drawable newBackground = targetTextView.getBackground().mutate();
        ((GradientDrawable) newBackground).setColor(getContext().getColor(R.color.always_white));
        targetTextView.setBackground(newBackground);
    }

    /**
     * The gradient runs left to right from the start color to the end color. It uses the small
     * corner radius rather than the card's normal one, and each call replaces the container's
     * background.
     */
    public final void setBackgroundGradient(@ColorRes int gradientStartColorRes, @ColorRes int gradientEndColorRes) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{getContext().getColor(gradientStartColorRes), getContext().getColor(gradientEndColorRes)});
        gradientDrawable.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, getContext()));

        binding.container.setBackground(gradientDrawable);
    }

    /**
     * Resolves the string with the view's context; behaviour changes belong in the String
     * overload, which every text path goes through.
     */
    public void setBadgeText(@StringRes int titleRes) {
        setBadgeText(getContext().getString(titleRes));
    }

    public void setBadgeText(@NonNull String title) {
        binding.titleText.setText(title);
    }

    public void setDescription(@StringRes int descriptionRes) {
        setDescription(getContext().getString(descriptionRes));
    }

    public void setDescription(@NonNull String description) {
        binding.subtitleText.setText(description);
    }

    /**
     * The drawable comes from DrawableLoader and is passed on to the Drawable overload, which
     * writes to binding.icon.
     */
    public void setImage(@DrawableRes int imageRes) {
        Drawable image = DrawableLoader.getDrawable(imageRes, getContext());
        setImage(image);
    }

    public void setImage(@NonNull Drawable image) {
        binding.icon.setImageDrawable(image);
    }

    public void setTitle(@StringRes int actionTextRes) {
        setTitle(getContext().getString(actionTextRes));
    }

    public void setTitle(@NonNull String actionText) {
        binding.actionText.setText(actionText);
    }
}
