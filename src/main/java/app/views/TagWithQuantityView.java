/*
 * Displays a tag with a count badge and an optional trend, shown as a difference text and an up or
 * down arrow. The constructor inflates the layout, requires each child view and gives the badge a
 * stroked background with white text. bind then tints that background, the icon and the trend
 * parts from its arguments.
 */
package app.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.ActionCallback;
import app.ui.binding.UtilsHelper;
import app.util2.DrawableUtils;

import graphics.DrawableLoader;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;

import ui.binding.ImageTextBinding;

public final class TagWithQuantityView extends RelativeLayout
{
    public final ImageTextBinding binding;
    /**
     * Last applied colour resource; 0 means none yet, so the first bind always tints the badge.
     */
    public int colorRes = 0;

    public int iconResId;

    public TagWithQuantityView(Context context) {
        super(context);
        inflate(getContext(), R.layout.view_tag_with_quantity, this);
        int id;

        // Each missing child throws with its resource name, so a layout mismatch fails at
        // construction.
        id = R.id.icon;
        ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(this, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.icon_arrow;
        ImageView arrow = (ImageView) UtilsHelper.findViewByIdRecursive(this, id);
        if (arrow == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.icon_root;
        RelativeLayout iconRoot = (RelativeLayout) UtilsHelper.findViewByIdRecursive(this, id);
        if (iconRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.name;
        TextView name = (TextView) UtilsHelper.findViewByIdRecursive(this, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.text_diff;
        TextView textDiff = (TextView) UtilsHelper.findViewByIdRecursive(this, id);
        if (textDiff == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.text_quantity;
        TextView textQuantity = (TextView) UtilsHelper.findViewByIdRecursive(this, id);
        if (textQuantity == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        binding = new ImageTextBinding(this,
                icon,
                arrow,
                name,
                textDiff,
                textQuantity);

        // Set the background with appropriate stroke and color
        GradientDrawable strokeDrawable = (GradientDrawable) DrawableLoader.getDrawable(
                R.drawable.background_tag_with_quantity,
                context
        );

        // Set the stroke width and color
        strokeDrawable.setStroke(
                DrawableUtils.getDimensionPixels(R.dimen.tag_circle_stroke_width, context),
                context.getColor(R.color.foreground_element)
        );

        // Apply the drawable to the text background
        binding.text3.setBackground(strokeDrawable);
        binding.text3.setTextColor(context.getColor(R.color.white));
    }

    public final void bind(int colorRes, Tag tag, int count, Integer trendDiff, Boolean trendUp) {
        // The badge background is the GradientDrawable set in the constructor, and it is refilled
        // only when the colour changes.
        if (this.colorRes != colorRes) {
            this.colorRes = colorRes;
            int color = getContext().getColor(colorRes);

            ((GradientDrawable) binding.text3.getBackground()).setColor(color);
        }

        iconResId = tag.getIconResId();
        binding.text1.setText(tag.getName());

        // Only negatives are clamped: -3 shows 0, while 120 shows 120 because there is no upper
        // bound.
        count = Math.max(count, 0);
        binding.text3.setVisibility(View.VISIBLE);
        binding.text3.setText(String.valueOf(count));

        // The icon is tinted with colorRes directly, so it is redrawn on every bind even when the
        // badge colour is unchanged.
        binding.image1.setImageDrawable(
                DrawableUtils.getTintedDrawable(
                        iconResId,
                        colorRes,
                        getContext()));

        if (trendDiff != null) {
            binding.text2.setVisibility(View.VISIBLE);
            // Positive values get a plus sign and the positive colour, so 4 shows "+4". Zero shows
            // "0" and -2 shows "-2", both in the negative colour.
            binding.text2.setText(trendDiff > 0 ? "+" + trendDiff : String.valueOf(trendDiff));
            binding.text2.setTextColor(getContext().getColor(trendDiff > 0 ? R.color.positive : R.color.negative));
        } else {
            binding.text2.setVisibility(View.GONE);
        }

        // A null trendUp hides the arrow. Otherwise true shows the filled up icon in the positive
        // colour, and false shows the down icon in the negative colour.
        if (trendUp != null) {
            binding.image2.setVisibility(View.VISIBLE);
            binding.image2.setImageDrawable(
                    DrawableUtils.getTintedDrawable(
                            trendUp ? R.drawable.ic_16_up_filled : R.drawable.ic_16_down_filled,
                            trendUp ? R.color.positive : R.color.negative,
                            getContext()));
        } else {
            binding.image2.setVisibility(View.GONE);
        }
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, attaching a listener that wraps the
     * action to the root view.
     */
    public void setOnClickListener(ActionCallback action) {
        binding.getRoot().setOnClickListener(new com.google.android.material.datepicker.WeightDateClickListeners(7, action));
    }
}
