/*
 * Binds chip layouts of two shapes. bind looks up a meal-time card and its icons and text inside a
 * RelativeLayout root and wraps them in a CardImagesBinding; bindDot finds only a dot view. Each
 * factory throws NullPointerException naming the first missing ID. Each one also tags its result
 * with a layoutType, which getRoot reads to cast the root.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;

// Shared by several layouts; layoutType tells which kind of root view is held.
public final class ChipBinding implements ViewBinding {
  /**
   * getRoot treats 0 as a LinearLayout root and every other value as RelativeLayout; bind sets 1
   * and bindDot sets 2.
   */
  public final int layoutType;

  public final ViewGroup rootView;

  /**
   * Holds a CardImagesBinding after bind and the dot View after bindDot; callers must cast it
   * according to layoutType.
   */
  public final Object content;

  public ChipBinding(ViewGroup rootView, Object content, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public View getRoot() {
    // The cast throws ClassCastException if layoutType disagrees with the root actually passed,
    // for example 0 with a RelativeLayout.
    switch (layoutType) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (RelativeLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  public static ChipBinding bind(View rootView) {
    View mealTime;
    // The card is searched from the root; the icons and text below are searched only inside this
    // card.
    mealTime = UtilsHelper.findViewByIdRecursive(rootView, R.id.chip_meal_time);
    if (mealTime == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.chip_meal_time)));
    }
    ImageView iconLeft;
    iconLeft = (ImageView) UtilsHelper.findViewByIdRecursive(mealTime, R.id.chip_icon);
    if (iconLeft == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          mealTime.getResources().getResourceName(R.id.chip_icon)));
    }
    ImageView iconRightSec;
    iconRightSec = (ImageView) UtilsHelper.findViewByIdRecursive(mealTime, R.id.chip_icon_down);
    if (iconRightSec == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          mealTime.getResources().getResourceName(R.id.chip_icon_down)));
    }
    TextView textPrimary;
    textPrimary = (TextView) UtilsHelper.findViewByIdRecursive(mealTime, R.id.chip_text);
    if (textPrimary == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          mealTime.getResources().getResourceName(R.id.chip_text)));
    }
    // This cast requires the chip_meal_time view to be a MaterialCardView.
    CardImagesBinding mealTimeBinding = new CardImagesBinding((MaterialCardView) mealTime, iconLeft, iconRightSec, textPrimary);
    return new ChipBinding((RelativeLayout) rootView, mealTimeBinding, 1);
  }

  public static ChipBinding bindDot(View rootView) {
    View dot;
    dot = UtilsHelper.findViewByIdRecursive(rootView, R.id.view_dot);
    if (dot == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.view_dot)));
    }
    // The dot is kept as a plain View, without a cast.
    return new ChipBinding((RelativeLayout) rootView, dot, 2);
  }
}
