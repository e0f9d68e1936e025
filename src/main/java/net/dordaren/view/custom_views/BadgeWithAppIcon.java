/*
 * Shows a hexagon badge that gets a fixed mint gradient once, in the constructor. The constructor
 * requires badge_icon and hexagon to exist in view_badge_with_app_icon. Only hexagon is kept in
 * the binding, and nothing recolors it afterwards.
 */
package net.dordaren.view.custom_views;

import binding.BadgeWithAppIconBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import app.ui.binding.UtilsHelper;

import net.dordaren.R;

import app.util2.DrawableUtils;

public class BadgeWithAppIcon extends RelativeLayout {

    public final BadgeWithAppIconBinding binding;

    public BadgeWithAppIcon(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_badge_with_app_icon, this);
        // missingId always holds the id being checked, so the exception below names the first view
        // that is absent.
        int missingId = R.id.badge_icon;
        if (UtilsHelper.findViewByIdRecursive(this, R.id.badge_icon) != null) {
            missingId = R.id.hexagon;
            ImageView hexagon = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.hexagon);
            if (hexagon != null) {
                binding = new BadgeWithAppIconBinding(this, hexagon);

                @ColorInt int gradientStartColor = getContext().getColor(R.color.predefined_mint_gradient_top);
                @ColorInt int gradientEndColor = getContext().getColor(R.color.predefined_mint_gradient_bottom);
                // In the layout editor preview both ends use default_color, which gives a flat
                // fill instead of the gradient.
                if (isInEditMode()) {
                    gradientStartColor = context.getColor(R.color.default_color);
                    gradientEndColor = context.getColor(R.color.default_color);
                }
                ((ImageView) binding.hexagon).setImageDrawable(DrawableUtils.createGradientBitmap(getContext(), R.drawable.pic_achi_fill, gradientStartColor, gradientEndColor));
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
