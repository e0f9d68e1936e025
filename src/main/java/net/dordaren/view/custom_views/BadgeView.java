/*
 * Shows a badge made of three stacked ImageViews from view_badge: a gradient-filled background, an
 * optional icon and an optional tinted stroke. The constructor checks that all three views exist
 * and wraps them in the binding. It then reads the icon size, the icon resource and two gradient
 * colors from XML and applies them through setIcon, setBackgroundColors and setStroke. Those
 * setters can be called again later, and they reach the views only through binding.
 */
package net.dordaren.view.custom_views;

import layouts.CreateGoalSuggestionItemBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.ui.binding.UtilsHelper;

import graphics.DrawableLoader;

import ui.attrs.AttributeIds;

import net.dordaren.R;

import app.util2.DrawableUtils;

public class BadgeView extends RelativeLayout {

    public final CreateGoalSuggestionItemBinding binding;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_badge, this);
        // missingId is moved forward before each lookup, so the exception at the end names the
        // first required view that could not be found.
        int missingId = R.id.background;
        ImageView background = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.background);
        if (background != null) {
            missingId = R.id.icon;
            ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.icon);
            if (icon != null) {
                missingId = R.id.stroke;
                ImageView stroke = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.stroke);
                if (stroke != null) {
                    binding = new CreateGoalSuggestionItemBinding(this, background, icon, stroke, 2);

                    // These hold pixel sizes from getDimensionPixelSize. When attrs is null or an
                    // attribute is unset they stay WRAP_CONTENT, so the icon sizes itself to its
                    // drawable.
                    int widthResId = ViewGroup.LayoutParams.WRAP_CONTENT;
                    int heightResId = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // Zero counts as unset: setIcon then hides the icon, and setBackgroundColors
                    // leaves the background alone.
                    int iconResId = 0;
                    int startGradientAlwaysColor = 0;
                    int endGradientAlwaysColor = 0;
                    if (attrs != null) {
                        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds1, 0, 0);
                        try {
                            // The indices are positions in the AttributeIds.attrIds1 array, so they
                            // must follow its order.
                            widthResId = a.getDimensionPixelSize(4, ViewGroup.LayoutParams.WRAP_CONTENT);
                            heightResId = a.getDimensionPixelSize(3, ViewGroup.LayoutParams.WRAP_CONTENT);

                            iconResId = a.getResourceId(2, 0);

                            startGradientAlwaysColor = a.getColor(1, 0);
                            endGradientAlwaysColor = a.getColor(0, 0);
                        } finally {
                            a.recycle();
                        }
                    }

                    // Only the icon is resized; the background and stroke keep their sizes from
                    // the layout.
                    ViewGroup.LayoutParams layoutParams = ((ImageView) binding.icon).getLayoutParams();
                    layoutParams.width = widthResId;
                    layoutParams.height = heightResId;
                    ((ImageView) binding.icon).setLayoutParams(layoutParams);

                    setIcon(iconResId);
                    setBackgroundColors(startGradientAlwaysColor, endGradientAlwaysColor);
                    // A zero color hides the stroke, so a new badge has none until setStroke gets
                    // a color.
                    setStroke(0);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both colors must be nonzero before anything changes. For example, setBackgroundColors(red,
     * 0) keeps the previous drawable. When both are set, the pic_achi_fill shape is rendered as a
     * gradient bitmap from the start color to the end color.
     */
    public final void setBackgroundColors(@ColorInt int startGradientColor, @ColorInt int endGradientColor) {
        if (startGradientColor != 0 && endGradientColor != 0) {
            ((ImageView) binding.background).setImageDrawable(DrawableUtils.createGradientBitmap(getContext(), R.drawable.pic_achi_fill, startGradientColor, endGradientColor));
        }
    }

    public void setIcon(@DrawableRes int iconResId) {
        // Resource id 0 becomes a null drawable, which the overload below treats as hiding the
        // icon.
        Drawable icon = iconResId == 0 ? null : DrawableLoader.getDrawable(iconResId, getContext());
        setIcon(icon);
    }

    public void setIcon(@Nullable Drawable icon) {
        if (icon != null) {
            ((ImageView) binding.icon).setVisibility(View.VISIBLE);
            ((ImageView) binding.icon).setImageDrawable(icon);
        } else {
            ((ImageView) binding.icon).setVisibility(View.GONE);
        }
    }

    public void setStroke(@ColorInt int strokeColor) {
        // Zero uses INVISIBLE, which keeps the stroke's layout space, unlike GONE in setIcon. Any
        // other color tints the same pic_achi_fill shape the background uses.
        if (strokeColor != 0) {
            ((ImageView) binding.stroke).setVisibility(View.VISIBLE);
            ((ImageView) binding.stroke).setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.pic_achi_fill, strokeColor, getContext()));
        } else {
            ((ImageView) binding.stroke).setVisibility(View.INVISIBLE);
        }
    }
}
