/*
 * Styles a single-text card in one colour: the text gets the colour itself, and the background
 * gets a blend of that colour with white and rounded top corners.
 */
package app.ui4;

import android.graphics.drawable.GradientDrawable;

import net.dordaren.R;

import app.util2.DrawableUtils;

import color.ColorBlender;

import ui.binding.SingleTextBinding;

public final class CardStylePresenter extends BasePresenter<SingleTextBinding, CardStylePresenter.ColorState> {
    public final void bind(ColorState colorState) {
        setData(colorState);
        ((SingleTextBinding) this.binding).textView.setTextColor(colorState.color);
        // Mixes the model colour with white at ratio 0.8 to get the background tint.
        int blend = ColorBlender.blend(0.8f, colorState.color, getContext().getColor(R.color.white));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(blend);
        // setCornerRadii takes four x,y pairs: top-left, top-right, bottom-right, bottom-left.
        float f = DrawableUtils.getDimensionPixels(R.dimen.corner_radius_normal, getContext());
        // Only the top corners are rounded.
        gradientDrawable.setCornerRadii(new float[]{f, f, f, f, 0.0f, 0.0f, 0.0f, 0.0f});
        // A new drawable is made on each bind, so no background state carries over between
        // colours.
        this.binding.getRoot().setBackground(gradientDrawable);
    }

    public static final class ColorState {
        public final int color;

        public ColorState(int color) {
            this.color = color;
        }
    }
}
