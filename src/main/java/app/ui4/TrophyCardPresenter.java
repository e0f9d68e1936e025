/*
 * Draws a trophy badge in one of four styles. NONE hides it, while DISABLED, MINT and ORANGE each
 * choose a stroke color, gradient colors and an icon color. The root gets an oval with a
 * top-to-bottom gradient and a thin stroke. The icon is the trophy drawable tinted with the
 * style's icon color. The styles are field-less shared instances, so they compare by identity.
 */
package app.ui4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.util2.DrawableUtils;
import net.dordaren.R;
import ui.binding.IconBinding;

public final class TrophyCardPresenter extends BasePresenter<IconBinding, TrophyCardPresenter.TrophyStyle> {

    public static final class TrophyStyle {
        public static final TrophyStyle NONE = new TrophyStyle();
        public static final TrophyStyle DISABLED = new TrophyStyle();
        public static final TrophyStyle MINT = new TrophyStyle();
        public static final TrophyStyle ORANGE = new TrophyStyle();
    }

    public final void applyStyle(TrophyStyle style) {
        setData(style);
        if (TrophyStyle.NONE.equals(style)) {
            hide();
            return;
        }
        // A card hidden by NONE is shown again by the next style that is not NONE.
        show();
        int[] colors;
        if (TrophyStyle.DISABLED.equals(style)) {
            // In the disabled style, both the stroke and the icon use gray.
            int disabledFg = getContext().getColor(R.color.foreground_element);
            int disabledStroke = getContext().getColor(R.color.gray);
            int disabledColor = getContext().getColor(R.color.gray);
            // plain fill: gradient top and bottom are both the foreground color
            colors = new int[]{disabledStroke, disabledFg, disabledFg, disabledColor};
        } else if (TrophyStyle.MINT.equals(style)) {
            int mintTop = getContext().getColor(R.color.predefined_mint_gradient_top);
            int mintBottom = getContext().getColor(R.color.predefined_mint_gradient_bottom);
            int mintStroke = getContext().getColor(R.color.foreground_element);
            int mintIcon = getContext().getColor(R.color.foreground_element);
            colors = new int[]{mintStroke, mintBottom, mintTop, mintIcon};
        } else {
            int orangeTop = getContext().getColor(R.color.predefined_orange_gradient_top);
            int orangeBottom = getContext().getColor(R.color.predefined_orange_gradient_bottom);
            int orangeStroke = getContext().getColor(R.color.foreground_element);
            int orangeIcon = getContext().getColor(R.color.foreground_element);
            colors = new int[]{orangeStroke, orangeBottom, orangeTop, orangeIcon};
        }
        // colors = {strokeColor, gradBottom, gradTop, iconColor}
        int strokeColor = colors[0];
        int bottom = colors[1];
        int top = colors[2];
        int iconColor = colors[3];

        // GradientDrawable takes its colors from start to end, so with TOP_BOTTOM the top color
        // must come first.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{top, bottom});
        gradientDrawable.setShape(GradientDrawable.OVAL);
        float widthDp = 1.5f;
        // Converts dp to px using the display density. Example: density 2.0 makes 1.5 dp round to 3
        // px.
        float density = getContext().getResources().getDisplayMetrics().density;
        int widthPx = Math.round(density * widthDp);
        gradientDrawable.setStroke(widthPx, strokeColor);
        // The oval replaces the root's whole background.
        binding.getRoot().setBackground(gradientDrawable);

        Context ctx = getContext();
        Drawable tinted = DrawableUtils.getTintedDrawable(R.drawable.ic_menu_trophy, iconColor, ctx);
        ((IconBinding) binding).icon.setImageDrawable(tinted);
    }
}
