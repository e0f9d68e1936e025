/*
 * Presents a row with a name, a description and an icon, built in two steps. bindViews stores the
 * binding, hides the three views and prepares two reusable backgrounds. bindModel then fills in
 * the texts and switches the row between a clickable style, with the icon, click listeners and the
 * ripple background, and a passive style with none of them. Rebinding swaps only what differs, so
 * the same presenter can be bound repeatedly with different models.
 */
package app.ui4;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import java.util.Arrays;

import app.callbacks2.DrawableFactory;
import app.listeners.DebugClickListener2;
import app.listeners.NavigationClickListener3;
import app.util2.DrawableUtils;
import net.dordaren.R;
import ui.binding.IconPickerBinding;

public final class ListItemSection extends BasePresenter<IconPickerBinding, ListItemSection.ListItemModel> {
    /**
     * Immutable row data; textColor is a resolved color value that is applied to the description
     * text only.
     */
    public static final class ListItemModel {
        public final int textColor;
        public final String primaryText;
        public final String secondaryText;
        public final boolean clickable;

        public ListItemModel(int textColor, String primaryText, String secondaryText, boolean clickable) {
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.textColor = textColor;
            this.clickable = clickable;
        }
    }

    public interface ItemClickListener { void onItemClick(); }

    public final ItemClickListener callback;
    /**
     * Null until bindViews runs.
     */
    public RippleDrawable rippleBackground;
    public GradientDrawable plainBackground;

    public ListItemSection(ItemClickListener callback) {
        this.callback = callback;
    }

    /**
     * All three views start INVISIBLE. Until bindModel runs, the row keeps its space but shows
     * nothing.
     */
    public final void bindViews(IconPickerBinding binding) {
        this.binding = binding;
        binding.textDescription.setVisibility(View.INVISIBLE);
        binding.textName.setVisibility(View.INVISIBLE);
        binding.iconPicker.setVisibility(View.INVISIBLE);

        // Clickable rows get a ripple over an outlined shape, other rows a plain gray fill.
        float[] radii = new float[8];
        // RoundRectShape takes eight values, an x and y radius for each of the four corners, so
        // filling all of them gives every corner the same small radius.
        Arrays.fill(radii, DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, getContext()));
        // With null inset and inner radii, this is a solid rounded shape, and as the ripple's mask
        // it keeps the ripple inside the rounded corners.
        ShapeDrawable mask = new ShapeDrawable(new RoundRectShape(radii, null, null));
        GradientDrawable outlined = DrawableFactory.createGradient(0);
        outlined.setColor(getContext().getColor(R.color.transparent));
        outlined.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, getContext()));
        outlined.setStroke(DrawableUtils.getDimensionPixels(R.dimen.stroke_width, getContext()), getContext().getColor(R.color.gray));
        // Both backgrounds are built once here and shared by every later bindModel call. bindViews
        // must run before bindModel.
        rippleBackground = new RippleDrawable(ColorStateList.valueOf(getContext().getColor(R.color.ripple)), outlined, mask);

        GradientDrawable plain = DrawableFactory.createGradient(0);
        plain.setColor(getContext().getColor(R.color.paper_gray));
        plain.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, getContext()));
        plainBackground = plain;
    }

    /**
     * The description is made visible even when secondaryText is null or empty.
     */
    public final void bindModel(ListItemModel item) {
        setData(item);
        this.binding.textDescription.setVisibility(View.VISIBLE);
        ((IconPickerBinding) this.binding).textName.setVisibility(View.VISIBLE);
        ((IconPickerBinding) this.binding).textName.setText(item.primaryText);
        this.binding.textDescription.setText(item.secondaryText);
        this.binding.textDescription.setTextColor(item.textColor);
        // Only clickable rows show the icon; before the first bindModel it stays INVISIBLE from
        // bindViews.
        if (item.clickable) {
            this.binding.iconPicker.setVisibility(View.VISIBLE);
            // The icon and the whole row get the same kind of listener, so either one triggers the
            // row action.
            this.binding.iconPicker.setOnClickListener(new DebugClickListener2(4, this));
            this.binding.getRoot().setOnClickListener(new DebugClickListener2(4, this));
            Drawable background = this.binding.getRoot().getBackground();
            // Comparing by reference avoids setting the same drawable again when a row is rebound
            // in the same style.
            if (background != rippleBackground) {
                this.binding.getRoot().setBackground(rippleBackground);
            }
        } else {
            // GONE rather than INVISIBLE, so a passive row gives up the icon's space.
            this.binding.iconPicker.setVisibility(View.GONE);
            this.binding.iconPicker.setOnClickListener(null);
            // Clearing both listeners stops a row that was clickable under an earlier model from
            // reacting to taps.
            this.binding.getRoot().setOnClickListener(null);
            Drawable background = this.binding.getRoot().getBackground();
            if (background != plainBackground) {
                this.binding.getRoot().setBackground(plainBackground);
            }
        }
    }

}
