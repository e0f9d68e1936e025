/*
 * Redraws the four indicator dots from scratch. Each dot gets a fresh oval drawable, either filled
 * with filledColor or drawn as a transparent ring stroked in that same color. All three fields
 * must be set before fillDots runs, and PinDotsView sets them.
 */
package app.pinlock;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callbacks2.DrawableFactory;

import java.util.HashMap;

import net.dordaren.R;

import app.util2.DrawableUtils;

// Paints the four PIN dots
public final class DotsRenderer {

    public ViewGroup dotsContainer;

    public HashMap<Integer, ImageView> dotViews;

    public int filledColor;

    // fills the first {count} dots; the rest are drawn as transparent rings
    public final void fillDots(int count) {
        ViewGroup parent = this.dotsContainer;
        HashMap<Integer, ImageView> dotsMap = this.dotViews;
        int color = this.filledColor;
        // Keys 0-3 are the dot positions, and a missing view is skipped. For count 2, dots 0 and 1
        // are filled and dots 2 and 3 are rings.
        for (int i = 0; i < 4; i++) {
            ImageView dot = dotsMap.get(i);
            if (dot != null) {
                GradientDrawable dotDrawable = DrawableFactory.createGradient(GradientDrawable.OVAL);
                if (count > i) {
                    dotDrawable.setColor(color);
                } else {
                    dotDrawable.setColor(parent.getContext().getColor(R.color.transparent));
                    int strokeWidth = DrawableUtils.getDimensionPixels(R.dimen.stroke_width, parent.getContext());
                    dotDrawable.setStroke(strokeWidth, color);
                }
                dot.setImageDrawable(dotDrawable);
            }
        }
    }
}
