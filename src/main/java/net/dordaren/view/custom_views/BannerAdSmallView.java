/*
 * A card-style ad banner that inflates its layout, binds five required child views into one
 * binding, and styles itself with corner radius, elevation, ripple and a white badge background
 * whose drawable is mutated first so the recolor stays local to this badge. Each resource-id
 * setter resolves its id and delegates to the matching value setter, which writes through the
 * binding.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

import core.view.databinding.ViewAdBannerSmallBinding;

import net.dordaren.R;

public class BannerAdSmallView extends MaterialCardView {

    /**
     * Assigned only after all five lookups succeed; otherwise the constructor throws, so any
     * constructed instance has a non-null binding.
     */
    public ViewAdBannerSmallBinding binding;

    public BannerAdSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this card as root attaches the layout's children here, so the lookups
        // below search them.
        inflate(context, R.layout.view_ad_banner_small, this);

        // id of the first required view that could not be found
        int missingId = R.id.background;
        RelativeLayout background = (RelativeLayout) findViewById(R.id.background);
        if (background != null) {
            // Each step updates missingId before its lookup, so if the badge is absent the
            // exception names R.id.badge rather than the background.
            missingId = R.id.badge;
            TextView badge = (TextView) findViewById(R.id.badge);
            if (badge != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) findViewById(R.id.image);
                if (image != null) {
                    missingId = R.id.layout_texts;
                    RelativeLayout layoutTexts = (RelativeLayout) findViewById(R.id.layout_texts);
                    if (layoutTexts != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) findViewById(R.id.title);
                        if (title != null) {
                            binding = new ViewAdBannerSmallBinding(this, background, badge, image, layoutTexts, title);

                            setRadius(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_normal));

                            setCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));
                            // The maximum elevation matches the resting one, so the card keeps one
                            // elevation.
                            setMaxCardElevation(context.getResources().getDimensionPixelSize(R.dimen.low_elevation));

                            setRippleColorResource(R.color.ripple);

                            // colors
                            ((GradientDrawable) binding.badge.getBackground().mutate())
                                    .setColor(ContextCompat.getColor(context, R.color.white));
                            // Returning here skips the throw; reaching it means one lookup
                            // returned null.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name of the missing view's id.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setBadgeText(int resId) {
        setBadgeText(getContext().getString(resId));
    }

    public void setImage(int resId) {
        // AppCompatResources also loads vector drawables on older platform versions.
        setImage(AppCompatResources.getDrawable(getContext(), resId));
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    public void setBadgeText(String badgeText) {
        binding.badge.setText(badgeText);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setImage(Drawable drawable) {
        binding.image.setImageDrawable(drawable);
    }

}
