/*
 * Holds the views of a store card whose root is a StoreSmallCardView: a circle button, title and
 * subtitle texts, a main image with a gradient image, two further icons, a content layout, a
 * divider and a title. getRoot returns the card itself, and every field is final once the
 * constructor runs.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.GradientImageView;
import net.dordaren.view.custom_views.StoreSmallCardView;

public final class StoreSmallCardBinding2 implements ViewBinding {
    public final StoreSmallCardView root;
    public final CircleButton button;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final ImageView image;
    public final GradientImageView imageGradient;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final LinearLayout layoutContent;
    /**
     * Typed as plain View, so any view class can be stored here.
     */
    public final View divider;
    /**
     * A third TextView besides textTitle and textSubtitle, so the same ordering caution applies to
     * all three.
     */
    public final TextView title;

    /**
     * Eleven views are taken in field order and stored without checks. image, iconSecond and
     * iconThird are all ImageViews, so a swapped order still compiles.
     */
    public StoreSmallCardBinding2(
        StoreSmallCardView root,
        CircleButton button,
        TextView textTitle,
        TextView textSubtitle,
        ImageView image,
        GradientImageView imageGradient,
        ImageView iconSecond,
        ImageView iconThird,
        LinearLayout layoutContent,
        View divider,
        TextView title
    ) {
        this.root = root;
        this.button = button;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.image = image;
        this.imageGradient = imageGradient;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.layoutContent = layoutContent;
        this.divider = divider;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
