/*
 * Inflates a menu row, checks for twelve required children and binds nine of them plus a red-dot
 * chip. It then sets title, description, icon, gradient, switch and divider from XML attributes.
 * Each setter afterwards changes one part, but visibility is shared. The icon and progressLayout
 * appear only through setIconGradient. setPlusTagVisible hides the switch and restores it only
 * when checkable is set. setOnClickListener stores its listener instead of registering it on the
 * root view.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.listeners.CaloriesGoalClickListener;

import androidx.viewbinding.ViewBindings;

import ui.binding.ChipBinding;
import ui.binding.MenuItemSwitchBinding;

import net.dordaren.R;

import app.util2.ThemeColors;

import app.views.MenuItemCheckUpdater;

import app.analytics.ErrorReporter;

import ui.attrs.AttributeIds;

public class MenuItemView extends RelativeLayout {
    /**
     * Passed as defStyleAttr to obtainStyledAttributes; 0 means no default style attribute from
     * the theme is consulted.
     */
    public static final int DEFAULT_STATE = 0;

    public MenuItemSwitchBinding binding;
    public OnClickListener clickListener;
    public OnClickListener premiumClickListener;
    /**
     * Mirrors the last setCheckable value, so setPlusTagVisible(false) knows whether to bring the
     * switch back.
     */
    public boolean checkable;

    public MenuItemView(Context context) {
        super(context);
        // Both constructors share initViews; with a null AttributeSet all attribute handling is
        // skipped and only the defaults set after it apply.
        initViews(context, null);
    }

    public MenuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public final void initViews(Context context, @Nullable AttributeSet attrs) {
        View.inflate(context, R.layout.view_menu_item, this);

        // missingId is moved ahead of each lookup, so the exception at the end names the first
        // child not found.
        int missingId = R.id.background;
        RelativeLayout backgroundView = (RelativeLayout) ViewBindings.findChildViewById(this, R.id.background);
        if (backgroundView != null) {
            missingId = R.id.description;
            TextView descriptionView = (TextView) ViewBindings.findChildViewById(this, R.id.description);
            if (descriptionView != null) {
                missingId = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(this, R.id.divider);
                if (dividerView != null) {
                    missingId = R.id.icon;
                    GradientImageView iconView = (GradientImageView) ViewBindings.findChildViewById(this, R.id.icon);
                    if (iconView != null) {
                        missingId = R.id.layout_icon;
                        RelativeLayout layoutIconView = (RelativeLayout) ViewBindings.findChildViewById(this,
                                R.id.layout_icon);
                        if (layoutIconView != null) {
                            missingId = R.id.layout_side;
                            // layout_side and, further down, text are only checked for presence;
                            // neither is passed to the binding.
                            if ((RelativeLayout) ViewBindings.findChildViewById(this, R.id.layout_side) != null) {
                                missingId = R.id.name;
                                TextView nameView = (TextView) ViewBindings.findChildViewById(this, R.id.name);
                                if (nameView != null) {
                                    missingId = R.id.plus_tag;
                                    PlusTag plusTagView = (PlusTag) ViewBindings.findChildViewById(this, R.id.plus_tag);
                                    if (plusTagView != null) {
                                        missingId = R.id.progress;
                                        ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(this,
                                                R.id.progress);
                                        if (progressView != null) {
                                            missingId = R.id.red_dot;
                                            View redDotView = ViewBindings.findChildViewById(this, R.id.red_dot);
                                            if (redDotView != null) {
                                                // The red dot is bound through ChipBinding.bindDot,
                                                // and setRedDotVisible toggles that binding's root
                                                // view.
                                                ChipBinding redDotBinding = ChipBinding.bindDot(redDotView);
                                                missingId = R.id.switch_button;
                                                SwitchMaterial switchView = (SwitchMaterial) ViewBindings
                                                        .findChildViewById(this, R.id.switch_button);
                                                if (switchView != null) {
                                                    missingId = R.id.text;
                                                    if ((LinearLayout) ViewBindings.findChildViewById(this, R.id.text) != null) {
                                                        this.binding = new MenuItemSwitchBinding(this, backgroundView,
                                                                descriptionView, dividerView, iconView, layoutIconView,
                                                                nameView, plusTagView, progressView, redDotBinding,
                                                                switchView);

                                                        // Both start hidden and only setIconGradient shows
                                                        // them, so setIcon alone leaves the icon invisible.
                                                        binding.iconImage.setVisibility(GONE);
                                                        binding.progressLayout.setVisibility(GONE);

                                                        // Stays false when attrs is null, so such rows have
                                                        // no divider.
                                                        boolean hasBottomDivider = false;
                                                        if (attrs != null) {
                                                            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds7, DEFAULT_STATE, 0);
                                                            try {
                                                                // Indices follow AttributeIds.attrIds7: 8 title, 2
                                                                // description, 6 icon, 4 start colour, 3 end colour,
                                                                // 1 checkable, 5 divider, 0 text colour, which falls
                                                                // back to black.
                                                                String title = a.getString(8);
                                                                String description = a.getString(2);

                                                                int iconId = a.getResourceId(6, 0);

                                                                int startColorId = a.getResourceId(4, 0);
                                                                int endColorId = a.getResourceId(3, 0);

                                                                boolean checkable = a.getBoolean(1, false);

                                                                hasBottomDivider = a.getBoolean(5, false);
                                                                int textColor = a.getColor(0, context.getColor(R.color.black));

                                                                // An empty title is reported through ErrorReporter
                                                                // but does not stop construction; the layout editor
                                                                // skips the report.
                                                                if (!TextUtils.isEmpty(title)) {
                                                                    setTitle(title);
                                                                } else if (!isInEditMode()) {
                                                                    ErrorReporter.report(new RuntimeException("Title is not defined!"));
                                                                }
                                                                // The description is always passed, so a missing one
                                                                // hides its view.
                                                                setDescription(description);

                                                                setIcon(iconId);
                                                                // The gradient needs both colour ids, and applying
                                                                // it is what makes the icon and progressLayout
                                                                // visible.
                                                                if (endColorId != 0 && startColorId != 0) {
                                                                    setIconGradient(startColorId, endColorId);
                                                                }

                                                                // Runs before setPlusTagVisible(false) below, which
                                                                // reads checkable to decide whether the switch stays
                                                                // shown.
                                                                setCheckable(checkable);
                                                                setTextColor(textColor);
                                                            } finally {
                                                                a.recycle();
                                                            }
                                                        }
                                                        setHasBottomDivider(hasBottomDivider);

                                                        // The badge layout's click listener is built with 2
                                                        // and this view; setEnabled toggles whether that
                                                        // layout is clickable.
                                                        binding.badgeLayout.setOnClickListener(new CaloriesGoalClickListener(2, this));

                                                        Drawable drawable = binding.progressBar.getIndeterminateDrawable();
                                                        if (drawable != null) {
                                                            // Edit mode uses the fixed CUSTOM_20 theme colour,
                                                            // as HeaderView does.
                                                            ThemeColors themeColors = isInEditMode() ? ThemeColors.CUSTOM_20 : ThemeColors.current();
                                                            // mutate() gives this bar its own drawable state, so
                                                            // the colour filter does not spread to other
                                                            // progress bars sharing the same resource. SRC_IN
                                                            // keeps the drawable's shape and replaces its colour
                                                            // with the theme colour.
                                                            drawable.mutate().setColorFilter(context.getColor(themeColors.colorRes), PorterDuff.Mode.SRC_IN);
                                                        }
                                                        // Progress, plus tag and red dot start hidden after
                                                        // configuration; hiding the plus tag also re-shows
                                                        // the switch when checkable is true.
                                                        binding.progressBar.setVisibility(GONE);
                                                        setPlusTagVisible(false);
                                                        setRedDotVisible(false);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setIconGradient(@ColorRes int startColorId, @ColorRes int endColorId) {
        // Makes the icon and the binding's progressLayout visible, then hands the gradient to
        // GradientImageView.applyGradientBackground.
        binding.iconImage.setVisibility(VISIBLE);
        binding.progressLayout.setVisibility(VISIBLE);
        binding.iconImage.applyGradientBackground(startColorId, endColorId);
    }

    public SwitchCompat getSwitch() {
        return binding.toggleSwitch;
    }

    public void setChecked(boolean checked) {
        binding.toggleSwitch.setChecked(checked);
    }

    public final void setCheckedWithCallback(boolean isChecked, OnCheckChangedListener listener) {
        // Clearing the listener first keeps setChecked below from firing whatever listener was
        // attached before.
        binding.toggleSwitch.setOnCheckedChangeListener(null);
        binding.toggleSwitch.setChecked(isChecked);
        // The new listener goes into a MenuItemCheckUpdater posted to the switch's queue, so it
        // runs after this call returns rather than reacting to the programmatic change.
        binding.toggleSwitch.post(new MenuItemCheckUpdater(this, isChecked, listener));
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        // Sets visibility only; a later setPlusTagVisible(true) can still hide the switch.
        binding.toggleSwitch.setVisibility(checkable ? VISIBLE : GONE);
    }

    public void setIcon(int iconId) {
        // Id 0 clears the image; visibility is not changed here.
        binding.iconImage.setIcon(iconId);
    }

    public void setTitle(int titleId) {
        binding.subtitleText.setText(titleId);
    }

    public void setTitle(String title) {
        binding.subtitleText.setText(title);
    }

    public void setDescription(int descriptionId) {
        // Resolves to the String overload, since getString returns a String.
        setDescription(getContext().getString(descriptionId));
    }

    public void setDescription(CharSequence description) {
        // Null or empty hides the description, and non-empty text shows and sets it; the String
        // overload below behaves the same.
        if (TextUtils.isEmpty(description)) {
            binding.titleText.setVisibility(GONE);
        } else {
            binding.titleText.setVisibility(VISIBLE);
            binding.titleText.setText(description);
        }
    }

    public void setDescription(String description) {
        if (TextUtils.isEmpty(description)) {
            binding.titleText.setVisibility(GONE);
        } else {
            binding.titleText.setVisibility(VISIBLE);
            binding.titleText.setText(description);
        }
    }

    public void setDescriptionMaxLines(int maxLines) {
        binding.titleText.setMaxLines(maxLines);
    }

    public void setPlusTagVisible(boolean visible) {
        binding.plusTag.setVisibility(visible ? VISIBLE : GONE);
        // A visible plus tag takes the switch's place. Hiding it brings the switch back only for
        // checkable rows and otherwise leaves the switch as it is.
        if (visible) {
            binding.toggleSwitch.setVisibility(GONE);
        } else if (checkable) {
            binding.toggleSwitch.setVisibility(VISIBLE);
        }
    }

    public void setProgressVisible(boolean visible) {
        binding.progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Toggles the root of the red-dot chip binding, cast to RelativeLayout.
     */
    public void setRedDotVisible(boolean visible) {
        ((RelativeLayout) binding.valueBinding.rootView).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTextColor(@ColorInt int textColor) {
        binding.subtitleText.setTextColor(textColor);
    }

    public void setHasBottomDivider(boolean hasDivider) {
        binding.divider.setVisibility(hasDivider ? VISIBLE : GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // Does not call super, so the root view gets no click listener from this call; the
        // listener is only stored.
        this.clickListener = clickListener;
    }

    public void setOnPremiumClickListener(OnClickListener premiumClickListener) {
        this.premiumClickListener = premiumClickListener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled changes only this view's own state, so the badge layout's clickability
        // and the switch are set here as well.
        binding.badgeLayout.setClickable(enabled);
        binding.toggleSwitch.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public interface OnCheckChangedListener {
        void onCheckedChanged(boolean isChecked);
    }
}
