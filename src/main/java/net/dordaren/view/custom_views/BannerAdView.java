/*
 * Shows an ad card on MaterialCardView from view_ad_banner. The constructor requires six named
 * views and binds five of them. It then sets corner radius, elevation and ripple, and gives
 * titleText a white background. Unlike the medium banner, there are no color or gradient setters
 * after construction. Text and image are set through paired overloads, where the resource form
 * resolves with the view's context and calls the direct form.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;

import graphics.DrawableLoader;

import ui.binding.BannerAdCardBinding;

import app.util2.DrawableUtils;

public class BannerAdView extends MaterialCardView {

    public final BannerAdCardBinding binding;

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_ad_banner, this);
        // missingId tracks the view currently looked up, so the exception names the first absent
        // one.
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
                        // layout_texts must exist but is not kept in the binding.
                        if (UtilsHelper.findViewByIdRecursive(this, R.id.layout_texts) != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.title);
                            if (title != null) {
                                binding = new BannerAdCardBinding(this, background, badge, description, image, title);

                                setRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_normal, context));
                                setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                                setMaxCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                                setRippleColorResource(R.color.ripple);

                                TextView targetTextView = binding.titleText;
                                // The background is mutated before recoloring so the white fill
                                // stays private to this view's drawable. This requires titleText
                                // to have a GradientDrawable background in the layout.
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
     * The resource overloads here only resolve the value, so any behaviour belongs in the String
     * or Drawable forms.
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

    public void setImage(@DrawableRes int imageRes) {
        Drawable image = DrawableLoader.getDrawable(imageRes, getContext());
        setImage(image);
    }

    /**
     * Writes to binding.image, whereas the medium banner writes its image to binding.icon.
     */
    public void setImage(@NonNull Drawable image) {
        binding.image.setImageDrawable(image);
    }

    public void setTitle(@StringRes int actionTextRes) {
        setTitle(getContext().getString(actionTextRes));
    }

    public void setTitle(@NonNull String actionText) {
        binding.actionText.setText(actionText);
    }
}
