/*
 * Builds a pill-shaped button whose look is chosen by an integer type: 0 and 1 are filled with the
 * button color, 2 and 3 are outlined, and 4 has only a ripple. The type drives the background, the
 * title weight and size, the icon tint and the second icon's size, so the constructor applies text
 * and icons after the background. Color setters store the button color and rebuild the background,
 * and setEnabled rebuilds it as well so a disabled button takes a dimmed color. Listeners passed
 * to the setters are only kept in fields; the container carries the one click listener the
 * constructor sets.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks2.DrawableFactory;

import app.listeners.GoalActionClickListener;

import app.ui.binding.UtilsHelper;

import java.util.Arrays;

import ui.attrs.AttributeIds;

import ui.binding.PlusTagButtonBinding;

import net.dordaren.R;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;

import app.analytics.ErrorReporter;

import color.ColorBlender;

public class RectangleButton extends RelativeLayout {
  public static final int DEFAULT_TYPE = 0;

  /**
   * Zero means unset; getButtonColor reports it and falls back to the theme color.
   */
  public int buttonColor;
  /**
   * Zero means no explicit disabled color, so a blend with white is used instead.
   */
  public int disabledColor;
  public int textColor;
  /**
   * Written only by applyBackground; values outside 0 to 4 are reported and replaced by 0.
   */
  public int type;
  public final PlusTagButtonBinding binding;
  public OnClickListener onClickListener;
  public OnClickListener onPremiumClickListener;

  public RectangleButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.view_button_rectangle, this);

    // missingId tracks the view being looked up, so the exception below names the first missing
    // one.
    int missingId = R.id.background;
    RelativeLayout background = (RelativeLayout) UtilsHelper.findViewByIdRecursive(this, R.id.background);
    if (background != null) {
      missingId = R.id.icon;
      ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.icon);
      if (icon != null) {
        missingId = R.id.icon_text;
        ImageView iconText = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.icon_text);
        if (iconText != null) {
          missingId = R.id.plus_tag;
          PlusTag plusTag = (PlusTag) UtilsHelper.findViewByIdRecursive(this, R.id.plus_tag);
          if (plusTag != null) {
            missingId = R.id.text;
            TextView text = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text);
            if (text != null) {
              missingId = R.id.text_description;
              TextView textDescription = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text_description);
              if (textDescription != null) {
                binding =
                    new PlusTagButtonBinding(
                        this, background, icon, iconText, plusTag, text, textDescription);
                disabledColor = 0;

                if (isInEditMode() == true) {
                  textColor = context.getColor(R.color.predefined_mint_gradient_bottom);
                }

                if (attrs != null) {
                  TypedArray attribute =
                      context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds10, 0, 0);
                  try {
                    if (!isInEditMode()) {
                      // setColorInt already rebuilds the background once, using the type field's
                      // default of 0; the next line rebuilds it with the attribute's type.
                      setColor(ThemeColors.current());
                    }
                    // Must precede the text, color and icon calls below, since each of them reads
                    // the type stored here.
                    applyBackground(attribute.getInt(4, DEFAULT_TYPE), context);

                    // Filled types 0 and 1 get white text; the other types use the theme color.
                    textColor =
                        DEFAULT_TYPE == type || 1 == type
                            ? context.getColor(R.color.white)
                            : context.getColor(ThemeColors.current().colorRes);
                    setTextInternal(attribute.getText(1));
                    setTextColorInt(textColor);

                    setIcon(attribute.getResourceId(2, 0));
                    // Runs after setTextColorInt, because the second icon is tinted with
                    // textColor.
                    setIconText(attribute.getResourceId(3, 0));
                    // A default of -1 equals View.NO_ID, so without the attribute the view keeps
                    // no id.
                    setId(attribute.getResourceId(0, -1));
                  } finally {
                    attribute.recycle();
                  }
                }

                // INVISIBLE rather than GONE, so the tag keeps its layout space while hidden.
                setPlusTagVisible(false);

                binding.container.setOnClickListener(new GoalActionClickListener(2, this));
                return;
              }
            }
          }
        }
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void applyBackground(int type, Context context) {
    this.type = type;

    // Equal large radii on all eight values give the ripple mask rounded ends like the
    // background's.
    float[] r = new float[8];
    Arrays.fill(r, 300);

    ShapeDrawable clickAreaDrawable = new ShapeDrawable(new RoundRectShape(r, null, null));
    if (DEFAULT_TYPE == type || 1 == type) {
      GradientDrawable drawable = DrawableFactory.createGradient(GradientDrawable.RECTANGLE);

      drawable.setColor(getButtonColor());
      drawable.setCornerRadius(100F);

      RippleDrawable rippleDrawable =
          new RippleDrawable(
              ColorStateList.valueOf(context.getColor(R.color.ripple)),
              drawable,
              clickAreaDrawable);
      binding.container.setBackground(rippleDrawable);
    } else if (2 == type) {
      GradientDrawable drawable = DrawableFactory.createGradient(GradientDrawable.RECTANGLE);

      drawable.setColor(context.getColor(R.color.foreground_element));
      drawable.setCornerRadius(100F);

      drawable.setStroke(
          context.getResources().getDimensionPixelSize(R.dimen.stroke_width), getButtonColor());

      RippleDrawable rippleDrawable =
          new RippleDrawable(
              ColorStateList.valueOf(context.getColor(R.color.ripple)),
              drawable,
              clickAreaDrawable);
      binding.container.setBackground(rippleDrawable);
    } else if (3 == type) {
      GradientDrawable drawable = DrawableFactory.createGradient(GradientDrawable.RECTANGLE);

      drawable.setColor(context.getColor(R.color.transparent));
      drawable.setCornerRadius(100F);

      drawable.setStroke(
          context.getResources().getDimensionPixelSize(R.dimen.stroke_width), getButtonColor());

      RippleDrawable rippleDrawable =
          new RippleDrawable(
              ColorStateList.valueOf(context.getColor(R.color.ripple)),
              drawable,
              clickAreaDrawable);
      binding.container.setBackground(rippleDrawable);
    } else if (4 == type) {
      // Type 4: no content drawable, so nothing is drawn until pressed; the mask bounds the
      // ripple.
      RippleDrawable rippleDrawable =
          new RippleDrawable(
              ColorStateList.valueOf(context.getColor(R.color.ripple)), null, clickAreaDrawable);
      binding.container.setBackground(rippleDrawable);
    } else {
      String exceptionText =
          "Unknown type attribute!";
      // An unknown type is reported, not thrown, and the button falls back to type 0; the
      // recursion ends because 0 always matches the first branch.
      ErrorReporter.report(new RuntimeException(exceptionText));

      applyBackground(DEFAULT_TYPE, context);
    }
  }

  public void setColor(ThemeColors color) {
    setColorInt(getContext().getColor(color.colorRes));
  }

  public void setColorInt(int color) {
    buttonColor = color;
    // The plus tag is recolored with the button so both use buttonColor.
    binding.plusTag.setColorInt(buttonColor);
    applyBackground(type, getContext());
  }

  public void setColorRes(int color) {
    setColorInt(getContext().getColor(color));
  }

  private int getButtonColor() {
    Context context = getContext();
    // In edit mode the preview mint color is returned and no error is reported.
    if (!isInEditMode()) {
      int color = buttonColor;
      if (color == 0) {
        String exceptionText =
            "Color is not defined. Should not happen";
        ErrorReporter.report(new RuntimeException(exceptionText));

        color = context.getColor(ThemeColors.current().colorRes);
      }

      if (!isEnabled()) {
        // Disabled buttons use disabledColor when it is set; otherwise the button color is blended
        // at 0.5 with white.
        return disabledColor != 0
            ? disabledColor
            : ColorBlender.blend(0.5F, color, context.getColor(R.color.white));
      }

      return color;
    } else {
      return context.getColor(R.color.predefined_mint_gradient_bottom);
    }
  }

  public void setDisabledColorInt(int disabledColor) {
    this.disabledColor = disabledColor;

    applyBackground(type, getContext());
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    // The container carries the click listener, so it is disabled too; the rebuilt background lets
    // getButtonColor's disabled branch take effect.
    binding.container.setEnabled(enabled);

    applyBackground(type, getContext());
  }

  public void setText(int text) {
    setTextInternal(getContext().getString(text));
  }

  public void setText(CharSequence text) {
    setTextInternal(text);
  }

  private void setDescriptionInternal(CharSequence text) {
    // Null or empty text hides the subtitle with GONE, so it takes no space.
    if (TextUtils.isEmpty(text)) {
      binding.subtitleText.setVisibility(GONE);
    } else {
      binding.subtitleText.setVisibility(VISIBLE);
      binding.subtitleText.setText(text);
    }
  }

  private void setTextInternal(CharSequence text) {
    // Types 0, 1 and 2 get a bold title, 3 and 4 a normal one; type 1 also uses the small body
    // size instead of the headline size.
    int titleStyle = DEFAULT_TYPE == type || 1 == type || 2 == type ? Typeface.BOLD : Typeface.NORMAL;
    binding.titleText.setTypeface(Typeface.create(binding.titleText.getTypeface(), titleStyle), titleStyle);

    binding.titleText.setText(text);

    if (1 == type) {
      binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DrawableUtils.getDimensionPixels(R.dimen.text_body_small_size, getContext()));
    } else {
      binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DrawableUtils.getDimensionPixels(R.dimen.text_headline_size, getContext()));
    }
  }

  public void setDescription(int text) {
    setDescriptionInternal(getContext().getString(text));
  }

  public void setDescription(CharSequence text) {
    setDescriptionInternal(text);
  }

  public void setTextColorInt(int color) {
    textColor = color;

    binding.titleText.setTextColor(color);
    // The subtitle always shares the title color.
    binding.subtitleText.setTextColor(textColor);
  }

  public void setTextColorRes(int color) {
    setTextColorInt(getContext().getColor(color));
  }

  @Override
  public void setOnClickListener(OnClickListener onClickListener) {
    // Not passed to super: the listener is only kept in the field, and the container's listener
    // from the constructor stays the one that receives clicks.
    this.onClickListener = onClickListener;
  }

  public void setOnPremiumClickListener(OnClickListener onPremiumClickListener) {
    this.onPremiumClickListener = onPremiumClickListener;
  }

  public void setIcon(int icon) {
    // Resource id 0 clears the icon. Otherwise filled types 0 and 1 tint it white and the rest use
    // the theme color, chosen from the type at the time of this call.
    if (icon != 0) {
      int color =
          DEFAULT_TYPE == type || 1 == type
              ? R.color.white
              : ThemeColors.current().colorRes;
      Drawable tintedDrawableByResId =
          DrawableUtils.getTintedDrawableByResId(icon, color, getContext());
      binding.icon.setImageDrawable(tintedDrawableByResId);
    } else {
      binding.icon.setImageDrawable(null);
    }
  }

  public void setIconText(int icon) {
    if (icon != 0) {
      binding.secondIcon.setImageDrawable(
          DrawableUtils.getTintedDrawable(icon, textColor, getContext()));
      binding.secondIcon.setVisibility(VISIBLE);

      ViewGroup.LayoutParams layoutParams = binding.secondIcon.getLayoutParams();
      // Type 1 forces a square of normal_margin pixels; other types size the icon to its content.
      if (1 == type) {
        layoutParams.width =
            layoutParams.height =
                DrawableUtils.getDimensionPixels(R.dimen.normal_margin, getContext());
      } else {
        layoutParams.width = layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
      }

      binding.secondIcon.setLayoutParams(layoutParams);
    } else {
      binding.secondIcon.setVisibility(GONE);
    }
  }

  public void setPlusTagVisible(boolean isVisible) {
    binding.plusTag.setVisibility(isVisible ? VISIBLE : INVISIBLE);
  }

  public void setType(int type) {
    // Only the background and stored type change; title style, icon tint and second-icon size pick
    // up the new type on their next set call.
    applyBackground(type, getContext());
  }
}
