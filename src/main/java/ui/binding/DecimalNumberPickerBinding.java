/*
 * Binds an existing view tree for a two-part number picker holding a whole-part and a decimal-part
 * NumberPicker, a pickers layout, a decimal-symbol text, a unit text, a divider and a header. bind
 * takes an already inflated root, looks up each child in a fixed order, wraps the header container
 * in a TitleButtonBinding and hands everything to the constructor. The first child not found ends
 * the lookup with a NullPointerException that names its resource.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shawnlin.numberpicker.NumberPicker;

import app.ui.binding.UtilsHelper;

import androidx.viewbinding.ViewBinding;
import net.dordaren.R;

public final class DecimalNumberPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView decimalSymbol;

  @NonNull
  public final View divider;

  /**
   * A nested binding built from the layout_header container, not a view.
   */
  @NonNull
  public final TitleButtonBinding header;

  @NonNull
  public final LinearLayout pickers;

  @NonNull
  public final NumberPicker decimalPicker;

  @NonNull
  public final NumberPicker wholePicker;

  @NonNull
  public final TextView unit;

  public DecimalNumberPickerBinding(@NonNull LinearLayout root, @NonNull TextView decimalSymbol,
      @NonNull View divider, @NonNull TitleButtonBinding header, @NonNull LinearLayout pickers,
      @NonNull NumberPicker decimalPicker, @NonNull NumberPicker wholePicker,
      @NonNull TextView unit) {
    this.root = root;
    this.decimalSymbol = decimalSymbol;
    this.divider = divider;
    this.header = header;
    this.pickers = pickers;
    this.decimalPicker = decimalPicker;
    this.wholePicker = wholePicker;
    this.unit = unit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Creates no views: rootView must already contain every required ID and must itself be a
   * LinearLayout.
   */
  @NonNull
  public static DecimalNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error code, with id still naming
    // the view that was missing.
    missingId: {
      id = R.id.decimal_symbol;
      TextView decimalSymbol = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (decimalSymbol == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = UtilsHelper.findViewByIdRecursive(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View headerView = UtilsHelper.findViewByIdRecursive(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested binding is built only once the container is known to be non-null; if
      // TitleButtonBinding.bind throws, that exception comes from this call rather than from the
      // message below.
      TitleButtonBinding header = TitleButtonBinding.bind(headerView);

      id = R.id.layout_pickers;
      LinearLayout pickers = (LinearLayout) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (pickers == null) {
        break missingId;
      }

      id = R.id.picker_decimal_part;
      // NumberPicker here is the com.shawnlin.numberpicker widget, not the platform one; a view of
      // another type with this ID fails the cast with ClassCastException.
      NumberPicker decimalPicker = (NumberPicker) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (decimalPicker == null) {
        break missingId;
      }

      id = R.id.picker_whole_part;
      NumberPicker wholePicker = (NumberPicker) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (wholePicker == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) UtilsHelper.findViewByIdRecursive(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the tree's top view is not a LinearLayout.
      return new DecimalNumberPickerBinding((LinearLayout) rootView, decimalSymbol, divider, header,
          pickers, decimalPicker, wholePicker, unit);
    }
    // For example, if layout_pickers is absent, id is R.id.layout_pickers here and the message
    // ends with "id/layout_pickers"; the three later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
