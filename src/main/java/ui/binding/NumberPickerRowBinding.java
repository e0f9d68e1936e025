/*
 * Binds a row of a NumberPicker and a text view under a LinearLayout root. The static bind finds
 * both by ID, or throws naming the first ID it could not find.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import net.dordaren.R;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class NumberPickerRowBinding implements ViewBinding {
  public final LinearLayout root;

  public final NumberPicker picker;

  public final TextView text;

  public NumberPickerRowBinding(LinearLayout root, NumberPicker picker, TextView text) {
    this.root = root;
    this.picker = picker;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * The picker is looked up under R.id.number, not an ID named after the field. A layout must use
   * that ID, or bind fails on the first check.
   */
  public static NumberPickerRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.number;
      NumberPicker picker = (NumberPicker) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.number);
      if (picker == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text);
      if (text == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for this cast.
      return new NumberPickerRowBinding((LinearLayout) rootView, picker, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
