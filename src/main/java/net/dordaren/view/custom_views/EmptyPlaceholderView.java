/*
 * Shows an empty-state placeholder made of an optional icon, a title and a description, each
 * filled from XML attributes when the view is inflated with them. initViews builds the binding and
 * applies the attributes through the public setters. Those setters hide a text view whose value is
 * null or empty and show it otherwise. The setters need the binding, which only the two-argument
 * constructor creates.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.ViewClickListener;

import app.ui.binding.UtilsHelper;

import graphics.DrawableLoader;

import ui.attrs.AttributeIds;

import ui.binding.EmptyPlaceholderBinding;

import net.dordaren.R;

public class EmptyPlaceholderView extends LinearLayout {
    public EmptyPlaceholderBinding binding;

    /**
     * Does not call initViews, so binding stays null.
     */
    public EmptyPlaceholderView(Context context) {
        super(context);
    }

    public EmptyPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * Inflates R.layout.view_empty_placeholder. Description and title are required, and a missing
     * one ends in a NullPointerException naming it; a missing icon only skips the icon steps.
     */
    public final void initViews(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_empty_placeholder, this);
        int missingId = R.id.description;
        TextView description = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.description);
        if (description != null) {
            // The icon is optional in the layout.
            ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.icon);
            TextView title = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.title);
            if (title != null) {
                this.binding = new EmptyPlaceholderBinding(this, description, icon, title);

                if (attrs != null) {
                    Theme theme = context.getTheme();
                    TypedArray typedArray = theme.obtainStyledAttributes(attrs, AttributeIds.attrIds4, 0, 0);

                    try {
                        // The indices are positions in AttributeIds.attrIds4. An
                        // absent title or description reads as null, which hides that text.
                        setTitle(typedArray.getString(4));
                        setDescription(typedArray.getString(0));
                        // Without an icon attribute, R.drawable.pic_placeholder_apple is shown.
                        setIcon(typedArray.getResourceId(1, R.drawable.pic_placeholder_apple));

                        // Absent dimensions default to WRAP_CONTENT, so the icon then sizes to its
                        // drawable. The width is read from index 3 and the height from index 2.
                        int iconWidth = typedArray.getDimensionPixelSize(3, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int iconHeight = typedArray.getDimensionPixelSize(2, ViewGroup.LayoutParams.WRAP_CONTENT);

                        if (binding.icon != null) {
                            ViewGroup.LayoutParams layoutParams = binding.icon.getLayoutParams();
                            layoutParams.width = iconWidth;
                            layoutParams.height = iconHeight;
                            binding.icon.setLayoutParams(layoutParams);
                        }
                    } finally {
                        typedArray.recycle();
                    }
                }

                // Installed whether or not attributes were given, but only when the layout has an
                // icon.
                if (binding.icon != null) {
                    binding.icon.setOnClickListener(new ViewClickListener(4, this));
                }
                return;
            }
            // Set only after the description was found, so the exception names the title.
            missingId = R.id.title;
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resolves the string resource and delegates; getString throws if the id does not exist.
     */
    public void setDescription(int descriptionStringResId) {
        setDescription(getContext().getString(descriptionStringResId));
    }

    /**
     * binding.text holds the description. It becomes GONE rather than just empty when the value is
     * null or empty, so it takes no space.
     */
    public void setDescription(CharSequence description) {
        if (TextUtils.isEmpty(description)) {
            binding.text.setVisibility(View.GONE);
        } else {
            binding.text.setVisibility(View.VISIBLE);
            binding.text.setText(description);
        }
    }

    /**
     * Does nothing when the layout has no icon; the drawable comes from
     * DrawableLoader.getDrawable.
     */
    public void setIcon(int iconResId) {
        ImageView icon = (ImageView) binding.icon;
        if (icon != null) {
            icon.setImageDrawable(DrawableLoader.getDrawable(iconResId, getContext()));
        }
    }

    public void setTitle(int descriptionStringResId) {
        setTitle(getContext().getString(descriptionStringResId));
    }

    /**
     * Follows the same rule as setDescription, applied to binding.secondaryView, which is cast to
     * TextView to set the text.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            binding.secondaryView.setVisibility(View.GONE);
        } else {
            binding.secondaryView.setVisibility(View.VISIBLE);
            ((TextView) binding.secondaryView).setText(title);
        }
    }
}
