/*
 * Shows a text scale as a chip plus a scale bar. bindValue stores the scale definition, updates
 * the chip's label, icon and outlined ripple background, and moves the bar to the selected index
 * or to the default index when nothing is selected. The bar's listener is cleared while this
 * happens and is attached again only if a value-change listener has been set. Chip backgrounds are
 * cached per resolved color so that rebinding with the same color reuses one drawable. The view
 * blocks touches to its children while disabled and caps the label's width after measuring.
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

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import app.callbacks2.DrawableFactory;

import app.listeners.ScreenNavigationClickListener;

import app.ui.binding.UtilsHelper;

import app.ui3.ScaleBarListener;

import java.util.Arrays;
import java.util.HashMap;

import ui.binding.ScaleInputBinding;

import net.dordaren.R;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;

import app.util2.ThemeColors;
import app.util2.DrawableUtils;

import app.views.ScaleValueClickListener;

public class TextScaleWithScaleBarView extends LinearLayout {

  public static final int DEFAULT_INDEX = 0;

  
  public final ScaleInputBinding binding;

  /**
   * The last scale set handed to the bar; bindValue compares against it so an equal set is not
   * pushed to the bar again.
   */
  public TextScaleWithValues values;

  public final Handler mainHandler;
  /**
   * Keys are resolved color ints (boxed) and values are the ripple drawables built for them.
   * Entries are never removed, so the cache holds one drawable per distinct color seen.
   */
  public final HashMap drawableCache;

  public ValueChangeListener valueChangeListener;

  /** Hears taps on the value chip; while none is set a tap does nothing. */
  public Listener listener;

  public TextScaleWithScaleBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(getContext(), R.layout.view_text_scale_with_scale_bar, this);

    int missingId = R.id.chip;
    LinearLayout chip = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.chip);
    if (chip != null) {
      missingId = R.id.icon_cross;
      ImageView iconCross = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.icon_cross);
      if (iconCross != null) {
        missingId = R.id.layout_chip;
        LinearLayout layoutChip = (LinearLayout) UtilsHelper.findViewByIdRecursive(this, R.id.layout_chip);
        if (layoutChip != null) {
          missingId = R.id.scale_bar;
          ScaleBarView scaleBar = (ScaleBarView) UtilsHelper.findViewByIdRecursive(this, R.id.scale_bar);
          if (scaleBar != null) {
            missingId = R.id.space;
            View space = UtilsHelper.findViewByIdRecursive(this, R.id.space);
            if (space != null) {
              missingId = R.id.text;
              TextView text = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.text);
              if (text != null) {
                // The view itself is passed for two binding slots, so one binding field refers
                // back to this view.
                binding = new ScaleInputBinding(this, chip, iconCross, layoutChip, scaleBar, this, space, text);

                mainHandler = new Handler(Looper.getMainLooper());
                drawableCache = new HashMap();

                binding.container.setOnClickListener(new ScreenNavigationClickListener(7, this));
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

  public void setChipVisible(boolean visible) {
    // INVISIBLE rather than GONE, so hiding the chip keeps its space in the layout.
    binding.sideContainer.setVisibility(visible ? VISIBLE : INVISIBLE);
  }
  
  public final void bindValue(TextScaleWithValues values, TextScaleValueId valueId) {
    // Detaching first means the bar updates below run with no listener attached; the bar gets a
    // listener again only at the end, and only when valueChangeListener is set.
    binding.scaleBar.setListener(null);
    if (!values.equals(this.values)) {
      this.values = values;
      binding.scaleBar.setTextScaleWithValues(values);
    }
    // Runs on every bind, even when the values are unchanged, because the selected id can change
    // on its own.
    updateChip(values, valueId);
    // An empty id puts the bar in its empty state at the default index; otherwise the id is mapped
    // to its position in the set.
    if (valueId.isEmpty()) {
      binding.scaleBar.setEmptyValue(TextScaleWithValues.getDefaultScaleIndex());
    } else {
      binding.scaleBar.setValue(values.getIndexById(valueId));
    }
    if (valueChangeListener != null) {
      binding.scaleBar.setListener(new ScaleBarListener(this, values));
    }
  }

  public final void updateChip(TextScaleWithValues values, TextScaleValueId valueId) {
    boolean isEmptyValue = valueId.isEmpty();
    @ColorRes int labelColor = isEmptyValue ? R.color.dark_gray : values.getColor().colorRes;
    binding.label.setTextColor(getContext().getColor(labelColor));
    // INVISIBLE keeps the icon's space, so the label does not shift when a value is cleared.
    binding.icon.setVisibility(isEmptyValue ? INVISIBLE : VISIBLE);
    if (!isEmptyValue) {
      // Set only for a non-empty value; when the value is empty the icon keeps any listener from
      // an earlier bind but is invisible.
      binding.icon.setOnClickListener(new ScaleValueClickListener(this, values));
    }
    binding.label.setText(
        isEmptyValue ? getContext().getString(R.string.select_point)
            : values.getValueById(valueId).getName());
    binding.label.setTextColor(getContext().getColor(labelColor));
    Drawable oldDrawable = binding.container.getBackground();
    // The outline color comes from the scale's own color even when the value is empty; only the
    // label turns gray in that case.
    @ColorInt int color = getContext().getColor(values.getColor().colorRes);
    Drawable drawable = (Drawable) drawableCache.get(color);
    if (drawable == null) {
      // Eight radii of 100 px each give the ripple mask rounded corners on all four sides,
      // matching the 100 px corner radius of the outlined shape.
      float[] r = new float[8];
      java.util.Arrays.fill(r, 100);
      ShapeDrawable mask = new ShapeDrawable(new RoundRectShape(r, null, null));
      GradientDrawable gradDr =
          DrawableFactory.createGradient(0);
      gradDr.setColor(getContext().getColor(R.color.transparent));
      gradDr.setCornerRadius(100);
      gradDr.setStroke(DrawableUtils.getDimensionPixels(R.dimen.stroke_width, getContext()), color);
      drawable = new RippleDrawable(ColorStateList.valueOf(getContext().getColor(R.color.ripple)),
          gradDr, mask);
      drawableCache.put(color, drawable);
    }
    // A cache hit returns the same instance already set, so the background is replaced only when
    // the color changed.
    if (!drawable.equals(oldDrawable)) {
      binding.container.setBackground(drawable);
    }
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // Children get no touches while the view is disabled
    return !isEnabled();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // After the normal measure, the label is limited to the secondary area's width minus the icon
    // and divider. For example, 300 - 24 - 1 gives a maximum of 275 px.
    if (binding.label.getMinWidth() == 0 || binding.label.getMaxWidth() == 0) {
      int maxWidth = binding.secondaryTextScale.getMeasuredWidth() - binding.icon.getMeasuredWidth()
          - binding.divider.getMeasuredWidth();
      binding.label.setMaxWidth(maxWidth);
    }
  }

  public void setValueChangeListener(ValueChangeListener listener) {
    this.valueChangeListener = listener;
  }

  /**
   * Callback for changes made on the scale bar; bindValue uses it only to decide whether to attach
   * the bar's listener.
   */
  public interface ValueChangeListener {

    void onValueSelected(TextScaleValueId valueId);

    void onCleared();

  }

  /** Told when the value chip is tapped. */
  public interface Listener {

    void onScaleClick();

  }

}
