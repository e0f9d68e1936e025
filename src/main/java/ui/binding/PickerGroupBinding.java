/*
 * Binds a LinearLayout holding three NumberPickers together with a decimal symbol, two unit labels
 * and the layouts wrapping the first and third picker. bind looks up nine children by id in a
 * fixed order, each of which must exist; the first absent id ends the search and is reported in a
 * NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import net.dordaren.R;

public final class PickerGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView decimalSymbol;

  @NonNull
  public final LinearLayout layoutPicker1;

  @NonNull
  public final LinearLayout layoutPicker3;

  @NonNull
  public final NumberPicker picker1;

  @NonNull
  public final NumberPicker picker2;

  @NonNull
  public final NumberPicker picker3;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  /**
   * picker1 to picker3 share the NumberPicker type and unit1 and unit2 share TextView, so within
   * each group the argument order alone decides which field gets which view.
   */
  public PickerGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView decimalSymbol,
      @NonNull LinearLayout layoutPicker1, @NonNull LinearLayout layoutPicker3,
      @NonNull NumberPicker picker1, @NonNull NumberPicker picker2, @NonNull NumberPicker picker3,
      @NonNull TextView unit1, @NonNull TextView unit2) {
    this.rootView = rootView;
    this.decimalSymbol = decimalSymbol;
    this.layoutPicker1 = layoutPicker1;
    this.layoutPicker3 = layoutPicker3;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.picker3 = picker3;
    this.unit1 = unit1;
    this.unit2 = unit2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout for the final cast; each lookup searches below rootView
   * through ViewBindings.findChildViewById, which returns null when the id is absent.
   */
  @NonNull
  public static PickerGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.decimal_symbol;
      TextView decimalSymbol = ViewBindings.findChildViewById(rootView, id);
      if (decimalSymbol == null) {
        break missingId;
      }

      id = R.id.layout_picker_1;
      LinearLayout layoutPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicker1 == null) {
        break missingId;
      }

      id = R.id.layout_picker_3;
      LinearLayout layoutPicker3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicker3 == null) {
        break missingId;
      }

      // A missing layout_pickers view makes bind throw, just like the views that become fields.
      id = R.id.layout_pickers;
      LinearLayout layoutPickers = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickers == null) {
        break missingId;
      }

      id = R.id.picker_1;
      NumberPicker picker1 = ViewBindings.findChildViewById(rootView, id);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.picker_2;
      NumberPicker picker2 = ViewBindings.findChildViewById(rootView, id);
      if (picker2 == null) {
        break missingId;
      }

      id = R.id.picker_3;
      NumberPicker picker3 = ViewBindings.findChildViewById(rootView, id);
      if (picker3 == null) {
        break missingId;
      }

      id = R.id.unit_1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit_2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view exception.
      return new PickerGroupBinding((LinearLayout) rootView, decimalSymbol, layoutPicker1,
          layoutPicker3, picker1, picker2, picker3, unit1, unit2);
    }
    // Example: if decimal_symbol through picker_2 are found but picker_3 is not, id still equals
    // R.id.picker_3 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
