/*
 * Image view that can show a white-tinted icon on a rounded top-to-bottom gradient background, set
 * either from XML attributes at construction or through its two public methods.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ui.attrs.AttributeIds;

import net.dordaren.R;

import app.util2.DrawableUtils;

public class GradientImageView extends AppCompatImageView {
    public GradientImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds5, 0, 0);
            try {
                // Styled index 0 is the icon, 1 the end colour and 2 the start colour. These
                // indices follow the order of AttributeIds.attrIds5.
                int iconResId = a.getResourceId(0, 0);
                // A missing icon attribute yields 0, which setIcon treats as clearing the image.
                setIcon(iconResId);

                int endColorId = a.getResourceId(1, 0);
                int startColorId = a.getResourceId(2, 0);
                // The gradient is applied only when both colour attributes are present; with only
                // one set, the background is left as it is.
                if (startColorId != 0 && endColorId != 0) {
                    applyGradientBackground(startColorId, endColorId);
                }
            } finally {
                // Recycling in finally returns the TypedArray even if a resource lookup throws.
                a.recycle();
            }
        }
    }

    public final void applyGradientBackground(@ColorRes int startColorId, @ColorRes int endColorId) {
        int[] colors = new int[]{getContext().getColor(startColorId), getContext().getColor(endColorId)};
        // TOP_BOTTOM puts the start colour at the top and the end colour at the bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, getContext()));
        setBackground(gradientDrawable);
    }

    public void setIcon(int iconId) {
        // Resource id 0 clears the drawable; any other id is loaded and tinted with the white
        // colour resource.
        if (iconId == 0) {
            setImageDrawable(null);
        } else {
            setImageDrawable(DrawableUtils.getTintedDrawableByResId(iconId, R.color.white, getContext()));
        }
    }
}
