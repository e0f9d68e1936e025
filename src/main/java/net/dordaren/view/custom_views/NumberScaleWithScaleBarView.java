/*
 * Shows one numeric scale value as a pill-shaped chip with cross, keyboard, minus and plus icons
 * and, for scales whose maximum is at most 300, a scale bar. The constructor resolves every child
 * view and throws, naming the resource, if one is missing. bindValue restyles the chip and
 * reattaches every click and scale-bar listener with the scale and value it was given, so each
 * bind replaces the previous actions. updateValueDelayed rebinds at once and defers a posted
 * action through a main-thread handler. onMeasure caps the value text's width from its neighbours'
 * measured widths.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks2.DrawableFactory;

import app.ui.binding.UtilsHelper;

import app.ui3.DispatchingClickListener;
import handlers.ScaleBarValueListener;

import java.util.Arrays;
import java.util.HashMap;

import ui.binding.NumberScaleBinding;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;

import app.util2.LocaleUtils;
import app.util2.DrawableUtils;

import app.views.NumberScaleDecrementListener;
import app.views.NumberScaleIncrementListener;
import app.views.NumberScaleResetListener;
import app.views.NumberScaleSelectListener;
import app.views.ActionRunnable;

public class NumberScaleWithScaleBarView extends LinearLayout {
  public static final int DEFAULT_INDEX = 0;
  public ValueChangeListener valueChangeListener;
  public NumberScale scale;
  public KeyboardListener keyboardListener;

  public final NumberScaleBinding binding;
  /**
   * Bound to the main looper, so posted actions run on the UI thread whatever thread calls
   * updateValueDelayed.
   */
  public final Handler handler;

  /**
   * Keyed by the resolved color int, so scales that share a color reuse one background drawable
   * instead of building a new ripple on each bind.
   */
  public final HashMap<Integer, Drawable> drawableCache;

  public NumberScaleWithScaleBarView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(getContext(), R.layout.view_number_scale_with_scale_bar, this);

    // missingId is advanced before each lookup, so when a lookup returns null the exception below
    // names exactly that view's resource.
    int missingId = R.id.chip;
    LinearLayout chip = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.chip);
    if (chip != null) {
      missingId = R.id.icon_cross;
      ImageView iconCross = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.icon_cross);
      if (iconCross != null) {
        missingId = R.id.icon_keyboard;
        ImageView iconKeyboard = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.icon_keyboard);
        if (iconKeyboard != null) {
          missingId = R.id.icon_minus;
          CircleButton iconMinus = (CircleButton) UtilsHelper.findViewByIdRecursive(this, R.id.icon_minus);
          if (iconMinus != null) {
            missingId = R.id.icon_plus;
            CircleButton iconPlus = (CircleButton) UtilsHelper.findViewByIdRecursive(this, R.id.icon_plus);
            if (iconPlus != null) {
              missingId = R.id.scale_bar;
              ScaleBarView scaleBar = (ScaleBarView) UtilsHelper.findViewByIdRecursive(this, R.id.scale_bar);
              if (scaleBar != null) {
                missingId = R.id.text;
                TextView text = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text);
                if (text != null) {
                  binding =
                      new NumberScaleBinding(
                          this, chip, iconCross, iconKeyboard, iconMinus, iconPlus, scaleBar, this, text);
                  // leftButton and rightButton are made visible once here; bindValue only gives
                  // them listeners and never changes their visibility.
                  binding.leftButton.setVisibility(View.VISIBLE);
                  binding.rightButton.setVisibility(View.VISIBLE);

                  handler = new Handler(Looper.getMainLooper());
                  drawableCache = new HashMap<>();
                  return;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; the final fields are still unassigned, so the constructor
    // has to throw.
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public void setValueChangeListener(ValueChangeListener valueChangeListener) {
    this.valueChangeListener = valueChangeListener;
  }

  public void setKeyboardListener(KeyboardListener keyboardListener) {
    this.keyboardListener = keyboardListener;
  }

  /**
   * Rebinds with the stored scale so the display updates immediately; the scale field must already
   * be set by an earlier bindValue call.
   */
  public final void updateValueDelayed(NumberScaleValue numberScaleValue) {
    bindValue(scale, numberScaleValue);

    if (valueChangeListener != null) {
      // Clears every pending callback on this handler before posting, so a burst of calls leaves
      // only the last value's action; e.g. three calls 5 ms apart leave one runnable, firing 16 ms
      // after the third.
      handler.removeCallbacksAndMessages(null);
      Runnable valueChangedAction = new ActionRunnable(0, this, numberScaleValue);
      handler.postDelayed(valueChangedAction, 16);
    }
  }

  public final void bindValue(NumberScale scale, NumberScaleValue value) {
    // The bar has no listener while it is reconfigured below; a fresh one is attached only when
    // the bar is shown, so a hidden bar keeps none.
    binding.scaleBar.setListener(null);

    // Compared with equals, so the bar is reconfigured only when a different scale arrives, not on
    // every value change; the scale argument must not be null.
    if (!scale.equals(this.scale)) {
      this.scale = scale;
      binding.scaleBar.setNumberScale(scale);
    }

    // An empty value shows the enter-value prompt in dark gray and hides the left icon with
    // INVISIBLE, which keeps its space so the text does not shift.
    boolean isInEmptyState = value.isEmpty();

    binding.value.setTextColor(
        getContext().getColor(isInEmptyState ? R.color.dark_gray : scale.getColor().colorRes));

    binding.leftIcon.setVisibility(isInEmptyState ? INVISIBLE : VISIBLE);
    if (isInEmptyState == false) {
      // Replaced only when a value is present; in the empty state the icon is invisible and takes
      // no clicks.
      binding.leftIcon.setOnClickListener(new NumberScaleResetListener(this, scale));
    }

    String valueText =
        isInEmptyState ? getContext().getString(R.string.enter_value) :
                scale.toDisplayStringWithUnit(value.getValue(), getContext(), LocaleUtils.getLocale());
    binding.value.setText(valueText);

    binding.value.setTextColor(
        getContext().getColor(isInEmptyState ? R.color.dark_gray : scale.getColor().colorRes));

    // Every listener below captures the scale and value of this call, so the view must be rebound
    // whenever either changes or the actions would use stale data.
    binding.container.setOnClickListener(new NumberScaleSelectListener(this, scale));

    Drawable backgroundDrawable = binding.container.getBackground();
    int color = getContext().getColor(scale.getColor().colorRes);
    Drawable newBackground = drawableCache.get(color);

    if (newBackground == null) {
      // Eight radii cover the x and y of all four corners, giving the ripple mask the same rounded
      // ends as the stroked background.
      float[] corners = new float[8];
      Arrays.fill(corners, 100F);
      ShapeDrawable clickAreaDrawable = new ShapeDrawable(new RoundRectShape(corners, null, null));

      GradientDrawable drawable = DrawableFactory.createGradient(GradientDrawable.RECTANGLE);

      drawable.setColor(getContext().getColor(R.color.transparent));
      drawable.setCornerRadius(100F);
      // Only the outline takes the scale color; the fill stays transparent.
      drawable.setStroke(DrawableUtils.getDimensionPixels(R.dimen.stroke_width, getContext()), color);

      newBackground =
          new RippleDrawable(
              ColorStateList.valueOf(getContext().getColor(R.color.ripple)),
              drawable,
              clickAreaDrawable);

      drawableCache.put(color, newBackground);
    }

    // Drawable does not override equals, so this is an identity check: the background is set again
    // only when the cached instance differs, e.g. after the scale color changes.
    if (newBackground.equals(backgroundDrawable) == false) {
      binding.container.setBackground(newBackground);
    }

    // A maximum of 10 shows the bar; a maximum of 1000 hides it with GONE and attaches no bar
    // listener.
    if (scale.getMaximum() <= 300) {
      if (isInEmptyState) {
        // An empty value puts the bar in its empty state at 0 rather than giving it a value.
        binding.scaleBar.setEmptyValue(0F);
      } else {
        binding.scaleBar.setValue(value.getValue());
      }

      binding.scaleBar.setListener(new ScaleBarValueListener(this, value));
      binding.scaleBar.setVisibility(View.VISIBLE);
    } else {
      binding.scaleBar.setVisibility(View.GONE);
    }

    binding.leftButton.setOnClickListener(new NumberScaleDecrementListener(this, scale, value));

    binding.rightButton.setOnClickListener(new NumberScaleIncrementListener(this, scale, value));

    // Unlike the step buttons, rightIcon's listener receives only the scale, not the value.
    binding.rightIcon.setOnClickListener(new DispatchingClickListener(2, this, scale));
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Runs after super.onMeasure because it reads the children's measured widths, and only while
    // the value text has a zero min or max width.
    if (binding.value.getMinWidth() == 0 || binding.value.getMaxWidth() == 0) {
      Context context = getContext();

      // Width left for the text: container width minus twice leftButton's width, two normal
      // margins and both icons; e.g. 360 - (2×48 + 2×16 + 24 + 24) = 184 px.
      int value =
          binding.secondNumberScale.getMeasuredWidth()
              - (binding.leftButton.getMeasuredWidth() * 2
              + 2 * DrawableUtils.getDimensionPixels(R.dimen.normal_margin, context)
              + binding.rightIcon.getMeasuredWidth()
              + binding.leftIcon.getMeasuredWidth());

      binding.value.setMaxWidth(value);
    }
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // Intercepts every touch while disabled, so no child control reacts; when enabled, touches
    // pass through to the children.
    return !isEnabled();
  }

  public interface ValueChangeListener {
  }

  public interface KeyboardListener {
  }
}
