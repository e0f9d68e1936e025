/*
 * Draws a fixed-size pill tag from two image views, a plus icon and a text image, whose tints and
 * fill follow a given color and the dark-mode setting. The constructor resolves both views, reads
 * whether fixed colors are wanted, builds the black-stroked rounded background and applies the
 * current theme color outside edit mode. setColorInt then recolors all three parts and relies on
 * that background staying a GradientDrawable.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.binding.UtilsHelper;

import ui.attrs.AttributeIds;

import ui.binding.SpacedTagBinding;

import net.dordaren.R;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

public class PlusTag extends LinearLayout {
    public final SpacedTagBinding binding;
    public boolean useFixedColors;

    public PlusTag(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_plus_tag, this);

        // missingId names the view being looked up, so the exception below reports the first one
        // not found.
        int missingId = R.id.plus_icon;
        ImageView plusIconView = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.plus_icon);
        if (plusIconView != null) {
            missingId = R.id.plus_text;
            ImageView plusTextView = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.plus_text);
            if (plusTextView != null) {
                binding = new SpacedTagBinding(this, plusIconView, plusTextView, 1);

                if (attrs != null) {
                    TypedArray attribute = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds9, 0, 0);
                    try {
                        // The first styleable attribute turns off the dark-mode colors; without
                        // attrs it stays false.
                        useFixedColors = attribute.getBoolean(0, false);
                    } finally {
                        attribute.recycle();
                    }
                }

                setGravity(Gravity.CENTER);
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                background.setCornerRadius(100F);
                background.setStroke(DrawableUtils.getDimensionPixels(R.dimen.stroke_width, context), context.getColor(R.color.always_black));
                this.setBackground(background);

                if (!isInEditMode()) {
                    // Skipped in edit mode, where the theme colors are not looked up.
                    setColorRes(ThemeColors.current().colorRes);
                }
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = getContext();

        int height = ViewUtils.dpToPx(21, context);
        int width = ViewUtils.dpToPx(62, context);

        // resolveSize keeps the 62×21 dp default unless the parent limits it: an AT_MOST width of
        // 50 dp gives 50 dp, an EXACTLY spec wins outright, UNSPECIFIED keeps 62 dp. Both results
        // are then forced as EXACTLY.
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setColorRes(int colorRes) {
        setColorInt(getContext().getColor(colorRes));
    }

    public void setColorInt(int colorInt) {
        Context context = getContext();
        // Fixed colors force the light scheme even in dark mode. Dark: white icon on a fill of
        // colorInt with a white text image; light: icon tinted colorInt on an always-black fill
        // with an always-white text image.
        boolean isDarkColorScheme = !useFixedColors && ViewUtils.isDarkMode(context);

        ImageView plusIcon = (ImageView) binding.container;
        plusIcon.setImageDrawable(DrawableUtils.getTintedDrawable(R.drawable.logo_tag_plus, isDarkColorScheme ? context.getColor(R.color.always_white) : colorInt, context));

        // The cast holds only while the background is the GradientDrawable set in the constructor.
        GradientDrawable background = (GradientDrawable) getBackground();
        background.setColor(isDarkColorScheme ? colorInt : context.getColor(R.color.always_black));

        ImageView plusText = (ImageView) binding.space;
        plusText.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.logo_tag_text, isDarkColorScheme ? R.color.white : R.color.always_white, context));
    }
}
