/*
 * Builds a circular button from an inflated layout and keeps its look in plain fields: icon,
 * colours, size class, elevation, padding and clickability. initViews fills the fields from the
 * overridable getDefault* getters, then from XML attributes, and calls refresh. Each setter
 * changes a field and calls refresh again, which rebuilds the oval background and recomputes
 * padding and child sizes. Subclasses change the defaults only through those getters, which run
 * inside the constructor.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.callbacks2.DrawableFactory;

import com.google.gson.internal.ErrorLogger;

import app.ui.binding.UtilsHelper;

import ui.attrs.AttributeIds;

import ui.binding.CircleButtonItemBinding;

import net.dordaren.R;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;

import app.analytics.ErrorReporter;

public class CircleButton extends RelativeLayout {

    /**
     * Size classes stored in size. Each picks a set of full, visible and ripple dimensions in
     * refresh; any other value is reported through ErrorReporter and drawn as SIZE_MEDIUM.
     */
    public static final int SIZE_SMALL = 0;
    public static final int SIZE_MEDIUM = 1;
    public static final int SIZE_LARGE = 2;
    public static final int SIZE_VERY_LARGE = 3;
    public static final int SIZE_HUGE = 4;

    public CircleButtonItemBinding binding;

    /**
     * Drawable resource for the icon; 0 makes refresh leave whatever image the icon already shows.
     */
    public int iconRes;
    /**
     * A resolved colour int, not a resource id; 0 makes refresh clear the icon image.
     */
    public int iconColor;

    public int size;
    public int backgroundColor;
    public int strokeColor;
    /**
     * Pixels, applied to the four child views rather than this layout; a non-zero value also
     * widens the size-derived padding to at least twice its value.
     */
    public float elevation;

    /**
     * -1 means no explicit padding, so refresh derives it from the size class; any other value is
     * applied on every side of the container.
     */
    public int padding;

    /**
     * refresh copies this to the superclass on every call, so it decides both clickability and
     * whether the divider is visible.
     */
    public boolean clickable;

    /**
     * Does not call initViews, so binding stays null and no child views exist.
     */
    public CircleButton(Context context) {
        super(context);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    /**
     * Requires four children, background, clickable, icon and ripple, found recursively after
     * inflating R.layout.view_button_circle; the first absent one aborts with a
     * NullPointerException. Getter defaults, then attribute overrides, then one refresh follow, in
     * that order.
     */
    public final void initViews(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_button_circle, this);
        // Tracks the id being searched; each success moves it to the next, so after the nested
        // checks it names the first missing view.
        int missingId = R.id.background;
        View background = UtilsHelper.findViewByIdRecursive(this, R.id.background);
        if (background != null) {
            missingId = R.id.clickable;
            RelativeLayout clickableLayout = (RelativeLayout) UtilsHelper.findViewByIdRecursive(this, R.id.clickable);
            if (clickableLayout != null) {
                missingId = R.id.icon;
                ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.icon);
                if (icon != null) {
                    missingId = R.id.ripple;
                    View ripple = UtilsHelper.findViewByIdRecursive(this, R.id.ripple);
                    if (ripple != null) {
                        this.binding = new CircleButtonItemBinding(this, background, clickableLayout, icon, ripple);

                        // Only the icon colour is resolved without a 0 check, so
                        // getDefaultIconColor has to return a real colour resource.
                        iconColor = context.getColor(getDefaultIconColor());
                        iconRes = getDefaultIconRes();
                        size = getDefaultSize();
                        // A default resource id of 0 means transparent; any other id is resolved
                        // to a colour int.
                        backgroundColor = getDefaultBackgroundColor() == 0 ? Color.TRANSPARENT : context.getColor(getDefaultBackgroundColor());
                        strokeColor = getDefaultStrokeColor() == 0 ? Color.TRANSPARENT : context.getColor(getDefaultStrokeColor());
                        elevation = 0;
                        padding = -1;

                        if (attrs != null) {
                            Theme theme = context.getTheme();
                            // The numeric indices below are positions in AttributeIds.attrIds3
                            // and must follow that array's order.
                            TypedArray typedArray = theme.obtainStyledAttributes(attrs, AttributeIds.attrIds3, 0, 0);

                            try {
                                iconColor = typedArray.getColor(5, iconColor);
                                iconRes = typedArray.getResourceId(4, getDefaultIconRes());
                                size = typedArray.getInt(6, getDefaultSize());
                                backgroundColor = typedArray.getColor(3, backgroundColor);
                                strokeColor = typedArray.getColor(7, strokeColor);
                                // Read as a pixel size but stored as a float; an absent value
                                // gives 0, which means no elevation.
                                elevation = typedArray.getDimensionPixelSize(2, 0);
                                padding = typedArray.getDimensionPixelSize(1, -1);

                                setId(typedArray.getResourceId(0, NO_ID));
                            } finally {
                                typedArray.recycle();
                            }
                        }

                        refresh();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Pushes every field onto the child views and rebuilds the oval background each time, so
     * repeated calls give the same result; it needs binding to exist.
     */
    public final void refresh() {
        if (iconRes != 0) {
            if (iconColor != 0) {
                binding.icon.setImageDrawable(DrawableUtils.getTintedDrawable(iconRes, iconColor, getContext()));
            } else {
                binding.icon.setImageDrawable(null);
            }
        }

        GradientDrawable drawableBackground = DrawableFactory.createGradient(GradientDrawable.OVAL);
        drawableBackground.setColor(backgroundColor);
        binding.overlay.setBackground(drawableBackground);

        int visibleSize;
        int rippleSize;

        if (strokeColor != 0) {
            drawableBackground.setStroke(DrawableUtils.getDimensionPixels(R.dimen.stroke_width, getContext()), strokeColor);
        } else {
            drawableBackground.setStroke(0, 0);
        }

        binding.container.setElevation(elevation);
        binding.overlay.setElevation(elevation);
        binding.icon.setElevation(elevation);
        binding.divider.setElevation(elevation);

        binding.container.setClipToPadding(false);
        // Calls the superclass directly because this class's own four-argument setPadding does
        // nothing. The outer layout always ends with zero padding, and the spacing lives on the
        // container instead.
        super.setPadding(0, 0, 0, 0);

        if (-1 != padding) {
            binding.container.setPadding(padding, padding, padding, padding);
        } else {
            // Without an explicit padding the ripple is centred within the full button size.
            int customPadding;
            // Half the difference between full and ripple size centres the ripple. For example, a
            // full size of 48 px and a ripple size of 40 px give (48 - 40) / 2 = 4 px on each
            // side.
            if (SIZE_SMALL == size) {
                customPadding = (DrawableUtils.getDimensionPixels(R.dimen.button_circle_full_size_small, getContext()) -
                        getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_small)) / 2;
            } else if (SIZE_MEDIUM == size) {
                customPadding = (DrawableUtils.getDimensionPixels(R.dimen.button_circle_full_size_medium, getContext()) -
                        getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_medium)) / 2;
            } else if (SIZE_LARGE == size) {
                customPadding = (DrawableUtils.getDimensionPixels(R.dimen.button_circle_full_size_large, getContext()) -
                        getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_large)) / 2;
            } else if (SIZE_VERY_LARGE == size) {
                customPadding = (DrawableUtils.getDimensionPixels(R.dimen.button_circle_full_size_very_large, getContext()) -
                        getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_very_large)) / 2;
            } else if (SIZE_HUGE == size) {
                customPadding = (DrawableUtils.getDimensionPixels(R.dimen.button_circle_full_size_huge, getContext()) -
                        getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_huge)) / 2;
            } else {
                ErrorReporter.report(new RuntimeException("Unknown size attribute!"));

                customPadding = (DrawableUtils.getDimensionPixels(R.dimen.button_circle_full_size_medium, getContext()) -
                        getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_medium)) / 2;
            }

            // Leaves room for the shadow: with 4 px from the size and an elevation of 6, the
            // padding becomes max(4, 12) = 12 px. The float product is cast back to int.
            if (elevation != 0) {
                customPadding = (int) Math.max(customPadding, elevation * 2);
            }

            binding.container.setPadding(customPadding, customPadding, customPadding, customPadding);
        }


        // The same size class picks the overlay's visible diameter and the divider's ripple
        // diameter; an unknown size is reported a second time here.
        if (SIZE_SMALL == size) {
            visibleSize = DrawableUtils.getDimensionPixels(R.dimen.button_circle_visible_size_small, getContext());
            rippleSize = getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_small);
        } else if (SIZE_MEDIUM == size) {
            visibleSize = DrawableUtils.getDimensionPixels(R.dimen.button_circle_visible_size_medium, getContext());
            rippleSize = getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_medium);
        } else if (SIZE_LARGE == size) {
            visibleSize = DrawableUtils.getDimensionPixels(R.dimen.button_circle_visible_size_large, getContext());
            rippleSize = getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_large);
        } else if (SIZE_VERY_LARGE == size) {
            visibleSize = DrawableUtils.getDimensionPixels(R.dimen.button_circle_visible_size_very_large, getContext());
            rippleSize = getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_very_large);
        } else if (SIZE_HUGE == size) {
            visibleSize = DrawableUtils.getDimensionPixels(R.dimen.button_circle_visible_size_huge, getContext());
            rippleSize = getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_huge);
        } else {
            ErrorReporter.report(new RuntimeException("Unknown size attribute!"));

            visibleSize = DrawableUtils.getDimensionPixels(R.dimen.button_circle_visible_size_medium, getContext());
            rippleSize = getResources().getDimensionPixelSize(R.dimen.button_circle_ripple_size_medium);
        }

        ViewGroup.LayoutParams overlayLayoutParams = binding.overlay.getLayoutParams();
        overlayLayoutParams.height = visibleSize;
        overlayLayoutParams.width = visibleSize;
        binding.overlay.setLayoutParams(overlayLayoutParams);

        ViewGroup.LayoutParams dividerLayoutParams = binding.divider.getLayoutParams();
        dividerLayoutParams.height = rippleSize;
        dividerLayoutParams.width = rippleSize;
        binding.divider.setLayoutParams(dividerLayoutParams);

        super.setClickable(clickable);

        binding.divider.setVisibility(clickable ? VISIBLE : INVISIBLE);
    }

    /**
     * Returns a colour resource id, not a colour. In the layout editor a fixed resource replaces
     * the one from ThemeColors.current().
     */
    public int getDefaultIconColor() {
        if (isInEditMode()) {
            return R.color.default_color;
        }
        return ThemeColors.current().colorRes;
    }

    public int getDefaultIconRes() {
        return 0;
    }

    public int getDefaultSize() {
        return SIZE_SMALL;
    }

    public int getDefaultBackgroundColor() {
        return R.color.transparent;
    }

    public int getDefaultStrokeColor() {
        return 0;
    }

    /**
     * Any int is accepted; values outside the SIZE_ constants fall back to medium in refresh, with
     * an error report.
     */
    public void setSize(int size) {
        this.size = size;

        refresh();
    }

    public final void setIconResWithColor(int resId, int colorResId) {
        int color = getContext().getColor(colorResId);

        setIconAndColor(resId, color);
    }

    public final void setIconAndColor(int resId, int color) {
        iconColor = color;
        iconRes = resId;

        refresh();
    }

    /**
     * Changing the background this way also resets the stroke to the subclass default.
     */
    public void setBackgroundCircleColor(int backgroundColorResId) {
        setBackgroundColors(backgroundColorResId, getDefaultStrokeColor());
    }

    /**
     * Both arguments are colour resource ids. A background id of 0 keeps the current background
     * colour, while a stroke id of 0 removes the stroke, so the two zeros mean different things.
     */
    public final void setBackgroundColors(int backgroundColorResId, int strokeColorResId) {
        if (backgroundColorResId != 0) {
            backgroundColor = getContext().getColor(backgroundColorResId);
        }
        strokeColor = strokeColorResId == 0 ? 0 : getContext().getColor(strokeColorResId);

        refresh();
    }

    public void setBackgroundCircleColorInt(int backgroundColor) {
        this.backgroundColor = backgroundColor;

        refresh();
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;

        // Guard for calls made before initViews has built the binding, which refresh dereferences.
        if (binding != null) {
            refresh();
        }
    }

    @Override
    public void setElevation(float elevation) {
        this.elevation = elevation;

        if (binding != null) {
            refresh();
        }
    }

    /**
     * Four-argument padding is never applied and is only passed to ErrorLogger.log. Use setPadding(int)
     * instead.
     */
    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        ErrorLogger.log("Settings padding programmatically is not supported!");
    }

    public void setPadding(int padding) {
        this.padding = padding;
        refresh();
    }
}
