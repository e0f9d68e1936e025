/*
 * Binds a meal row under a LinearLayout root: an icon, a texts container, and text views for the
 * meal name, a no-data message, a scale value name and the value. The static bind resolves all six
 * children by ID in a fixed order. It either returns a complete binding or throws naming the first
 * missing ID, so a returned binding has no null fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class MealScaleBinding implements ViewBinding {
  public final ImageView icon;

  public final TextView mealName;

  public final TextView noData;

  public final TextView scaleValueName;

  public final LinearLayout textsContainer;

  public final TextView value;

  public final LinearLayout root;

  public MealScaleBinding(LinearLayout root, ImageView icon, LinearLayout textsContainer,
                           TextView mealName, TextView noData, TextView scaleValueName,
                           TextView value) {
    this.root = root;
    this.icon = icon;
    this.textsContainer = textsContainer;
    this.mealName = mealName;
    this.noData = noData;
    this.scaleValueName = scaleValueName;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The lookups run in the order icon, layout_texts, text_meal_name, text_no_data,
   * text_scale_value_name, text_value. Each is cast to its expected type, so a view found under
   * the right ID but of the wrong class throws ClassCastException rather than the missing-view
   * error.
   */
  public static MealScaleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_texts;
      LinearLayout textsContainer = (LinearLayout) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.layout_texts);
      if (textsContainer == null) {
        break missingId;
      }

      id = R.id.text_meal_name;
      TextView mealName = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text_meal_name);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView noData = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text_no_data);
      if (noData == null) {
        break missingId;
      }

      id = R.id.text_scale_value_name;
      TextView scaleValueName = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text_scale_value_name);
      if (scaleValueName == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView value = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text_value);
      if (value == null) {
        break missingId;
      }

      // Reached only when all six views were found. rootView must itself be a LinearLayout, or
      // this cast throws.
      return new MealScaleBinding((LinearLayout) rootView, icon, textsContainer, mealName, noData,
              scaleValueName, value);
    }
    // For example, if text_no_data is absent, id was last set to R.id.text_no_data.
    // getResourceName then turns it into its package:type/entry form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
