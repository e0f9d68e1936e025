/*
 * Material card base that lazily builds and caches a stroke color list for the enabled state,
 * using the theme's on-accent color blended with white at a fraction of 0.5.
 */
package app.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import app.util2.ThemeColors;

import color.ColorBlender;

import com.google.android.material.card.MaterialCardView;

public abstract class ColoredCardView extends MaterialCardView {
    public ColorStateList strokeColors;

    public ColoredCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final ColorStateList getStrokeColors(final Context context) {

        // Built only on the first call; later calls return the cached list even if the theme has
        // changed since.
        if (this.strokeColors == null) {

            int themeColor = context.getColor(ThemeColors.current().onAccentColorRes);

            int white = context.getColor(net.dordaren.R.color.white);

            float fraction = 0.5f;

            int color = ColorBlender.blend(fraction, white, themeColor);

            int attrs = android.R.attr.state_enabled;

            // One state set holding only state_enabled, mapped to the single blended color.
            int[][] states = new int[][]{new int[]{attrs}};

            this.strokeColors = new ColorStateList(states, new int[]{color});
        }

        return this.strokeColors;
    }

    public ColoredCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
