/*
 * Binds a LinearLayout holding a single NumberPicker, which bind finds under the id value and
 * stores in the picker field.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import net.dordaren.R;

public final class ValuePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NumberPicker picker;

  public ValuePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker picker) {
    this.rootView = rootView;
    this.picker = picker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Succeeds only when a view with id value exists below rootView and rootView is a LinearLayout;
   * a found view of another type than NumberPicker fails at the assignment with
   * ClassCastException.
   */
  @NonNull
  public static ValuePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.value;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      return new ValuePickerBinding((LinearLayout) rootView, picker);
    }
    // Reached only when value is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
