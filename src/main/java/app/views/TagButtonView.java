/*
 * Shows a tag as a tappable chip with an icon, a name, a quantity badge and a cross, and reports
 * quantity changes to a list adapter row. The constructor inflates the layout, checks that each
 * required child exists, wraps the children in a binding and prepares the badge and cross
 * backgrounds once. bind stores the colour, icon, name and callback, then calls updateQuantity.
 * updateQuantity redraws the badge and icon, recomputes the style through updateState and posts
 * the new quantity to the adapter row. The fields selected, dimmed, quantity and currentColorRes
 * carry state between these calls.
 */
package app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks2.DrawableFactory;
import app.listeners.OnClickDispatcher;
import app.ui.binding.UtilsHelper;
import app.ui3.CameraSessionCallback;
import app.ui3.FormAdapter;
import app.ui3.TagQuantityUpdater;
import app.ui4.TrophyCardPresenter;
import app.util2.DrawableUtils;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdsWithQuantities;

import ui.binding.IconBinding;
import ui.binding.MediaCardBinding;

@SuppressLint({ "ViewConstructor" })
public final class TagButtonView extends RelativeLayout
{
    public final MediaCardBinding binding;
    public final TrophyCardPresenter controller;

    public interface TagClickCallback {
    }

    // Last accepted quantity, kept within 0 to 99 by updateQuantity and left unchanged while
    // quantityAllowed is false.
    public int quantity;
    public int iconResId;
    // Colour resource for the badge, the cross and the active tile. It is 0 until the first bind,
    // and Android resource ids are never 0, so the first bind always recolours.
    public int currentColorRes = 0;
    // Checked on every updateQuantity call; when false the chip is drawn as empty and neither the
    // quantity nor the callback is touched.
    public boolean quantityAllowed;

    public TagClickCallback callback;
    // Tri-state: null selects the NONE style in updateState whatever the quantity or dimming.
    public Boolean selected;
    public boolean dimmed;

    public TagButtonView(Context context)
    {
        super(context);
        inflate(getContext(), R.layout.view_tag_button, this);
        int id;

        // Each lookup below throws with the missing id's resource name, so a layout lacking one of
        // these children fails at construction instead of on first use.
        id = R.id.clickableMinusOne;
        View clickableMinusOne = UtilsHelper.findViewByIdRecursive(this, id);
        if (clickableMinusOne == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.clickablePlusOne;
        View clickablePlusOne = UtilsHelper.findViewByIdRecursive(this, id);
        if (clickablePlusOne == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.icon;
        ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(this, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.icon_background;
        RelativeLayout iconBackground = (RelativeLayout) UtilsHelper.findViewByIdRecursive(this, id);
        if (iconBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.icon_cross;
        ImageView iconCross = (ImageView) UtilsHelper.findViewByIdRecursive(this, id);
        if (iconCross == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.icon_cross_parent;
        RelativeLayout iconCrossParent = (RelativeLayout) UtilsHelper.findViewByIdRecursive(this, id);
        if (iconCrossParent == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.icon_root;
        RelativeLayout iconRoot = (RelativeLayout) UtilsHelper.findViewByIdRecursive(this, id);
        if (iconRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.icon_trophy;
        View iconTrophy = UtilsHelper.findViewByIdRecursive(this, id);
        if (iconTrophy == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }
        IconBinding binding2 = IconBinding.bind(iconTrophy);

        id = R.id.name;
        TextView name = (TextView) UtilsHelper.findViewByIdRecursive(this, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        id = R.id.text_quantity;
        TextView textQuantity = (TextView) UtilsHelper.findViewByIdRecursive(this, id);
        if (textQuantity == null) {
            throw new NullPointerException("Missing required view with ID: " + this.getResources().getResourceName(id));
        }

        binding = new MediaCardBinding(this,
                clickableMinusOne,
                clickablePlusOne,
                icon,
                iconBackground,
                iconCross,
                iconCrossParent,
                binding2,
                name,
                textQuantity);

        quantityAllowed = true;

        // Quantity badge background
        GradientDrawable incrementBg = DrawableFactory.createGradient(1);
        incrementBg.setStroke(
                DrawableUtils.getDimensionPixels(R.dimen.tag_circle_stroke_width, context),
                context.getColor(R.color.foreground_element));
        // The badge and cross backgrounds set here are later cast to GradientDrawable and filled
        // by bind, so replacing them with another drawable type would make bind throw.
        binding.subText.setBackground(incrementBg);
        binding.subText.setTextColor(context.getColor(R.color.white));

        // Cross icon background
        GradientDrawable decrementBg = new GradientDrawable();
        decrementBg.setShape(1);
        decrementBg.setStroke(
                this.getResources().getDimensionPixelSize(R.dimen.tag_circle_stroke_width),
                context.getColor(R.color.foreground_element));
        binding.imageB.setBackground(decrementBg);
        binding.imageB.setImageDrawable(
                DrawableUtils.getTintedDrawable(
                        R.drawable.ic_16_cross,
                        R.color.white,
                        context));

        // All three listeners receive this view; the two overlays get handlers separate from the
        // root click.
        binding.highlightOverlayA.setOnClickListener(new OnClickDispatcher(7, this));
        binding.highlightOverlayB.setOnClickListener(new com.google.android.material.datepicker.BackupLogOutClickListeners(8, this));
        binding.getRoot().setOnClickListener(new com.google.android.material.datepicker.BackupRestoreClickListeners(7, this));

        // The presenter draws into the binding's photo overlay and starts hidden until updateState
        // applies a style.
        controller = new TrophyCardPresenter();
        controller.binding = binding.photoOverlayView;
        controller.hide();

        controller.hide();
    }

    // Returns a new drawable on each call, so tiles never share one mutable background; colorRes
    // must be a valid colour resource or getColor throws.
    public final GradientDrawable createRoundedBackground(int colorRes) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, this.getContext()));
        bg.setColor(getContext().getColor(colorRes));
        return bg;
    }

    public final void bind(int colorResId, Tag tag, int quantity, Boolean flag, boolean dimmed, CameraSessionCallback cb) {
        // Refills the two backgrounds only when the colour differs from the cached one, so
        // rebinding with the same colour skips the work.
        if (currentColorRes != colorResId) {
            currentColorRes = colorResId;
           int colorInt = getContext().getColor(colorResId);

            ((GradientDrawable) binding.subText.getBackground()).setColor(colorInt);
            ((GradientDrawable) binding.imageB.getBackground()).setColor(colorInt);
        }

        // The icon and callback must be set before updateQuantity, which tints iconResId and fires
        // the callback; binding therefore also reports the quantity to the adapter.
        iconResId = tag.getIconResId();
        binding.titleText.setText(tag.getName());
        callback = cb;
        updateQuantity(quantity);
        // updateQuantity has already called updateState with the previous selected and dimmed
        // values; this second call applies the new ones.
        updateState(flag, dimmed, quantity);
    }

    // For example, selected false, dimmed true and quantity 0 give DISABLED. The same with
    // quantity 3 gives ORANGE, and selected true with quantity 3 gives MINT.
    public final void updateState(Boolean selected, boolean dimmed, int quantity) {
        this.selected = selected;
        this.dimmed = dimmed;

        TrophyCardPresenter.TrophyStyle style;

        if (selected == null) {
            style = TrophyCardPresenter.TrophyStyle.NONE;
        } else {
            if (quantity <= 0 && dimmed) {
                style = TrophyCardPresenter.TrophyStyle.DISABLED;
            } else {
                style = selected ? TrophyCardPresenter.TrophyStyle.MINT : TrophyCardPresenter.TrophyStyle.ORANGE;
            }
        }

        controller.applyStyle(style);
    }

    public final void updateQuantity(int qty) {
        if (quantityAllowed) {
            // Clamps to 0..99, so -2 becomes 0 and 150 becomes 99, keeping the badge to at most
            // two digits.
            quantity = Math.min(Math.max(qty, 0), 99);

            // A positive count fills the tile with the tag colour and whitens the icon, so
            // currentColorRes must already hold a valid colour, as set by bind.
            if (quantity > 0) {
                binding.subText.setVisibility(View.VISIBLE);
                binding.subText.setText(String.valueOf(quantity));
                binding.layoutB.setVisibility(View.VISIBLE);
                binding.imageA.setImageDrawable(
                        DrawableUtils.getTintedDrawable(
                                iconResId,
                                R.color.white,
                                getContext()));
                binding.layoutA.setBackground(createRoundedBackground(currentColorRes));
            } else {
                // A zero count hides the badge and cross and shows the tag-tinted icon on a
                // neutral tile.
                binding.subText.setVisibility(View.INVISIBLE);
                binding.layoutB.setVisibility(View.INVISIBLE);
                binding.imageA.setImageDrawable(
                        DrawableUtils.getTintedDrawable(iconResId,
                                currentColorRes,
                                getContext()));
                binding.layoutA.setBackground(createRoundedBackground(R.color.foreground_element));
            }
            // This passes the raw qty, not the clamped value; both give the same style because
            // updateState only distinguishes qty <= 0 from qty > 0.
            updateState(selected, dimmed, qty);

            if (callback != null) {
                int newQuantity = quantity;
                // The callback must be a CameraSessionCallback whose fields hold a
                // TagGroupViewHolder, a group, the quantities and a tag, or these casts throw
                // ClassCastException.
                CameraSessionCallback sessionCallback = (CameraSessionCallback) callback;
                FormAdapter.TagGroupViewHolder holder = (FormAdapter.TagGroupViewHolder) sessionCallback.opener;
                TagGroupWithTags tagGroup = (TagGroupWithTags) sessionCallback.device;
                TagIdsWithQuantities quantities = (TagIdsWithQuantities) sessionCallback.outputs;
                Tag tag = (Tag) sessionCallback.config;
                // The adapter position is read now and handed to the posted update, so it refers
                // to the row this view held at call time.
                int position = holder.getBindingAdapterPosition();
                // Deliver the new quantity through the holder's root view
                holder.binding.root.post(new TagQuantityUpdater(holder, position, tagGroup, quantities, tag, newQuantity));
            }
        } else {
            // Without quantity permission the chip always looks empty, while quantity, style and
            // callback stay as they were.
            binding.subText.setVisibility(View.INVISIBLE);
            binding.layoutB.setVisibility(View.INVISIBLE);
            binding.imageA.setImageDrawable(
                    DrawableUtils.getTintedDrawable(iconResId,
                            currentColorRes,
                            getContext()));
            binding.layoutA.setBackground(createRoundedBackground(R.color.foreground_element));
        }
    }

    public int getQuantity() {
        return quantity;
    }

    // Keeps both overlay targets in step with the root, so disabling the chip also disables taps
    // on them.
    @Override
    public void setClickable(boolean enabled) {
        super.setClickable(enabled);
        binding.highlightOverlayA.setClickable(enabled);
        binding.highlightOverlayB.setClickable(enabled);
    }

    // Only stores the flag; the display changes on the next updateQuantity call.
    public void setQuantityAllowed(boolean enabled) {
        this.quantityAllowed = enabled;
    }
}
